/*
 * Stand-in for the app's web service (the business directory behind the settings' web_service_base_url,
 * http://127.0.0.1:8089/api) and for the Uber API (uber_api_base_url, http://127.0.0.1:8089/uber/v1.2), neither of
 * which can be had here. A small program on the JDK's HttpServer, bound to 127.0.0.1, that answers every request
 * the app's mappers make from the data file beside it (data.json): it filters companies by category and text,
 * pages by start/end (end is the page size), sorts by distance when lat/lng come and by popularity otherwise,
 * answers in the language asked (lang=en|ar), decrypts the AES ids in paths and review bodies, keeps posted
 * reviews and ad clicks in memory, computes Uber products, pickup times and prices from the coordinates, and
 * serves generated PNG images for the media paths it hands out.
 *
 * Start: javac -d target/server stubs/server/*.java && java -cp target/server server.StandInServer [port]
 * (port also from -Dstandin.port; default 8089; data file from -Dstandin.data, else stubs/server/data.json
 * under the working directory or a directory above the compiled classes, else data.json beside this class).
 * In a test: HttpServer server = StandInServer.start(8089); ... server.stop(0).
 */
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URISyntaxException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

public final class StandInServer {

    public static final int DEFAULT_PORT = 8089;
    private static final int DEFAULT_PAGE_SIZE = 20;
    private static final int MAX_PAGE_SIZE = 100;

    private static volatile Directory lastDirectory;

    private final Directory directory;
    private final Uber uber;
    private final Aes aes;
    private final int port;

    private StandInServer(Map<String, Object> data, int port) {
        this.directory = new Directory(data);
        this.uber = new Uber(directory.uber);
        this.aes = new Aes(directory.aesKey);
        this.port = port;
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("standin.port", DEFAULT_PORT);
        start(port);
        System.out.println("Stand-in server on http://127.0.0.1:" + port + " (web service /api, Uber /uber/v1.2)");
    }

    /** Starts a server on 127.0.0.1:port with fresh data (no posted reviews, no clicks) and returns it. */
    @SuppressWarnings("unchecked")
    public static HttpServer start(int port) throws IOException {
        StandInServer standIn = new StandInServer((Map<String, Object>) Json.parse(readData()), port);
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", standIn::handle);
        server.setExecutor(Executors.newCachedThreadPool(runnable -> {
            Thread thread = new Thread(runnable, "stand-in-server");
            thread.setDaemon(true);
            return thread;
        }));
        server.start();
        lastDirectory = standIn.directory;
        return server;
    }

    /** Clicks counted for the ad by the server started last (for tests in the same JVM). */
    public static int adClicks(int adId) {
        return lastDirectory.adClicks(adId);
    }

    private static String readData() throws IOException {
        String property = System.getProperty("standin.data");
        File file = property != null ? new File(property) : findDataFile();
        if (file.isFile()) {
            return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
        }
        try (InputStream in = StandInServer.class.getResourceAsStream("data.json")) {
            if (in == null) {
                throw new IOException("data file not found: " + file.getAbsolutePath());
            }
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** stubs/server/data.json under the working directory, else under a directory above the compiled classes. */
    private static File findDataFile() {
        File file = new File("stubs/server/data.json");
        if (file.isFile()) {
            return file;
        }
        try {
            File dir = new File(StandInServer.class.getProtectionDomain().getCodeSource().getLocation().toURI());
            for (int i = 0; dir != null && i < 4; i++, dir = dir.getParentFile()) {
                File candidate = new File(dir, "stubs/server/data.json");
                if (candidate.isFile()) {
                    return candidate;
                }
            }
        } catch (RuntimeException | URISyntaxException e) {
            // no code source: keep the working-directory path
        }
        return file;
    }

    // ---------------------------------------------------------------------------------------------

    private static final class HttpError extends Exception {
        final int status;
        final String code;

        HttpError(int status, String message) {
            this(status, message, null);
        }

        HttpError(int status, String message, String code) {
            super(message);
            this.status = status;
            this.code = code;
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            List<String> path = new ArrayList<>();
            for (String segment : exchange.getRequestURI().getRawPath().split("/")) {
                if (!segment.isEmpty()) {
                    path.add(percentDecode(segment));
                }
            }
            Map<String, String> query = parseQuery(exchange.getRequestURI().getRawQuery());
            String host = exchange.getRequestHeaders().getFirst("Host");
            String base = "http://" + (host != null ? host : "127.0.0.1:" + port);
            String method = exchange.getRequestMethod();

            if (path.size() >= 1 && path.get(0).equals("api")) {
                Object answer = web(method, path.subList(1, path.size()), query, exchange, base);
                send(exchange, 200, "application/json; charset=utf-8", Json.write(answer).getBytes(StandardCharsets.UTF_8));
            } else if (path.size() >= 2 && path.get(0).equals("uber") && path.get(1).equals("v1.2")) {
                Object answer = uber(method, path.subList(2, path.size()), query, exchange, base);
                send(exchange, 200, "application/json; charset=utf-8", Json.write(answer).getBytes(StandardCharsets.UTF_8));
            } else if (path.size() >= 2 && path.get(0).equals("media") && method.equals("GET")) {
                send(exchange, 200, "image/png", png(String.join("/", path)));
            } else {
                throw new HttpError(404, "No such resource");
            }
        } catch (HttpError e) {
            sendError(exchange, e.status, e.getMessage(), e.code);
        } catch (RuntimeException e) {
            sendError(exchange, 500, String.valueOf(e), null);
        } finally {
            exchange.close();
        }
    }

    // ---------------------------------------------------------------------------------------------
    // The app's web service

    private Object web(String method, List<String> path, Map<String, String> query, HttpExchange exchange, String base)
            throws HttpError, IOException {
        String lang = "ar".equals(query.get("lang")) ? "ar" : "en";
        String resource = path.isEmpty() ? "" : path.get(0);
        int size = path.size();

        if (resource.equals("category") && method.equals("GET")) {
            if (size == 1) {
                return directory.allCategories(lang);
            }
            if (size == 2 && path.get(1).equals("top-categories")) {
                return directory.topCategories(lang, base);
            }
            if (size == 2) {
                Map<String, Object> category = directory.category(intParam(path.get(1), "category id"), lang);
                if (category == null) {
                    throw new HttpError(404, "No such category");
                }
                return category;
            }
        }

        if (resource.equals("company") && method.equals("GET")) {
            Double lat = doubleParam(query, "lat");
            Double lng = doubleParam(query, "lng");
            if (lat == null || lng == null) {
                lat = null;
                lng = null;
            }
            if (size == 1) {
                Integer categoryId = query.containsKey("categoryId") ? intParam(query.get("categoryId"), "categoryId") : null;
                int start = query.containsKey("start") ? intParam(query.get("start"), "start") : 0;
                int pageSize = query.containsKey("end") ? intParam(query.get("end"), "end") : DEFAULT_PAGE_SIZE;
                if (start < 0 || pageSize < 0) {
                    throw new HttpError(400, "start and end must not be negative");
                }
                return directory.search(categoryId, categoryId == null ? query.get("query") : null, start,
                        Math.min(pageSize, MAX_PAGE_SIZE), lat, lng, lang, base);
            }
            if (size == 2) {
                Map<String, Object> page = directory.companyPage(decryptId(path.get(1)), lat, lng, lang, base);
                if (page == null) {
                    throw new HttpError(404, "No such company");
                }
                return page;
            }
        }

        if (resource.equals("review") && size == 2) {
            int companyId = decryptId(path.get(1));
            if (!directory.hasCompany(companyId)) {
                throw new HttpError(404, "No such company");
            }
            if (method.equals("GET")) {
                int start = query.containsKey("start") ? intParam(query.get("start"), "start") : 0;
                Integer pageSize = query.containsKey("end") ? intParam(query.get("end"), "end") : null;
                if (start < 0 || pageSize != null && pageSize < 0) {
                    throw new HttpError(400, "start and end must not be negative");
                }
                return directory.reviews(companyId, start, pageSize, lang);
            }
            if (method.equals("POST")) {
                return List.of(postReview(companyId, readBody(exchange), lang));
            }
            throw new HttpError(405, "Method not allowed");
        }

        if (resource.equals("autocomplete") && size == 1 && method.equals("GET")) {
            return directory.suggestions(query.get("query"), lang);
        }

        if (resource.equals("ad") && size == 3 && path.get(2).equals("click")) {
            if (!method.equals("POST")) {
                throw new HttpError(405, "Method not allowed");
            }
            int adId = decryptId(path.get(1));
            int clicks = directory.clickAd(adId);
            if (clicks < 0) {
                throw new HttpError(404, "No such ad");
            }
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("id", adId);
            answer.put("clicks", clicks);
            return answer;
        }

        throw new HttpError(404, "No such resource");
    }

    /** Review body: a JSON object whose values are each encrypted; companyId and token required. */
    @SuppressWarnings("unchecked")
    private Map<String, Object> postReview(int companyId, String body, String lang) throws HttpError {
        Object parsed;
        try {
            parsed = Json.parse(body);
        } catch (RuntimeException e) {
            throw new HttpError(400, "Body is not JSON");
        }
        if (!(parsed instanceof Map)) {
            throw new HttpError(400, "Body must be a JSON object");
        }
        Map<String, String> fields = new HashMap<>();
        for (Map.Entry<String, Object> entry : ((Map<String, Object>) parsed).entrySet()) {
            if (!(entry.getValue() instanceof String)) {
                throw new HttpError(400, "Field " + entry.getKey() + " is not an encrypted string");
            }
            String plain = aes.decrypt((String) entry.getValue());
            if (plain == null) {
                throw new HttpError(400, "Field " + entry.getKey() + " cannot be decrypted");
            }
            fields.put(entry.getKey(), plain);
        }
        if (!String.valueOf(companyId).equals(fields.get("companyId"))) {
            throw new HttpError(400, "companyId in the body does not match the path");
        }
        String token = fields.get("token") != null ? fields.get("token") : fields.get("user");
        if (token == null || token.isEmpty()) {
            throw new HttpError(401, "Sign-in token required");
        }
        float rating = 0;
        if (fields.containsKey("ratingNumber")) {
            try {
                rating = Float.parseFloat(fields.get("ratingNumber"));
            } catch (NumberFormatException e) {
                throw new HttpError(400, "ratingNumber is not a number");
            }
            if (!(rating >= 1 && rating <= 5)) {
                throw new HttpError(400, "ratingNumber must be from 1 to 5");
            }
        }
        String comments = fields.get("comments");
        if (comments != null && comments.trim().isEmpty()) {
            comments = null;
        }
        if (comments == null && rating == 0) {
            throw new HttpError(400, "A review needs comments or a rating");
        }
        return directory.postReview(companyId, token, comments, rating, fields.get("language"), lang);
    }

    private int decryptId(String encrypted) throws HttpError {
        String plain = aes.decrypt(encrypted);
        if (plain == null) {
            throw new HttpError(400, "Id cannot be decrypted");
        }
        return intParam(plain, "decrypted id");
    }

    // ---------------------------------------------------------------------------------------------
    // Uber

    private Object uber(String method, List<String> path, Map<String, String> query, HttpExchange exchange, String base)
            throws HttpError {
        String authorization = exchange.getRequestHeaders().getFirst("Authorization");
        // Only the one server token from data.json is accepted, and only in the "Token <token>"
        // form; the Uber API also accepts "Bearer" OAuth access tokens on these endpoints, and any
        // such header gets this 401 here.
        if (!("Token " + directory.uberToken).equals(authorization)) {
            throw new HttpError(401, "Invalid OAuth 2.0 credentials provided.", "unauthorized");
        }
        if (!method.equals("GET")) {
            throw new HttpError(405, "Method not allowed");
        }
        String resource = String.join("/", path);
        // Only products, estimates/time and estimates/price are answered. Other Uber v1.2
        // resources, such as me, history and requests, fall through to the 404 below. Query
        // parameters other than the coordinates, such as product_id on estimates/time, are
        // ignored.
        if (resource.equals("products")) {
            return uber.products(uberCoordinate(query, "latitude"), uberCoordinate(query, "longitude"), base);
        }
        if (resource.equals("estimates/time")) {
            return uber.times(uberCoordinate(query, "start_latitude"), uberCoordinate(query, "start_longitude"));
        }
        if (resource.equals("estimates/price")) {
            Map<String, Object> prices = uber.prices(uberCoordinate(query, "start_latitude"),
                    uberCoordinate(query, "start_longitude"), uberCoordinate(query, "end_latitude"),
                    uberCoordinate(query, "end_longitude"));
            if (prices == null) {
                throw new HttpError(422, "Distance between two points exceeds 100 miles.", "distance_exceeded");
            }
            return prices;
        }
        throw new HttpError(404, "No such resource");
    }

    private static double uberCoordinate(Map<String, String> query, String key) throws HttpError {
        Double value = doubleParam(query, key);
        if (value == null) {
            throw new HttpError(400, "Invalid request: " + key + " is required.", "validation_failed");
        }
        return value;
    }

    // ---------------------------------------------------------------------------------------------
    // HTTP helpers

    private static Map<String, String> parseQuery(String raw) {
        Map<String, String> query = new HashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                if (pair.isEmpty()) {
                    continue;
                }
                int eq = pair.indexOf('=');
                String key = eq < 0 ? pair : pair.substring(0, eq);
                String value = eq < 0 ? "" : pair.substring(eq + 1);
                query.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
            }
        }
        return query;
    }

    /** Percent-decoding of one path segment ('+' stays '+', as in a path). */
    private static String percentDecode(String segment) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        for (int i = 0; i < segment.length(); i++) {
            char c = segment.charAt(i);
            if (c == '%' && i + 2 < segment.length()
                    && Character.digit(segment.charAt(i + 1), 16) >= 0 && Character.digit(segment.charAt(i + 2), 16) >= 0) {
                bytes.write(Integer.parseInt(segment.substring(i + 1, i + 3), 16));
                i += 2;
            } else {
                int end = Character.isHighSurrogate(c) && i + 1 < segment.length() ? i + 2 : i + 1;
                bytes.writeBytes(segment.substring(i, end).getBytes(StandardCharsets.UTF_8));
                i = end - 1;
            }
        }
        return new String(bytes.toByteArray(), StandardCharsets.UTF_8);
    }

    private static int intParam(String value, String name) throws HttpError {
        try {
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            throw new HttpError(400, name + " is not an integer");
        }
    }

    private static Double doubleParam(Map<String, String> query, String key) throws HttpError {
        String value = query.get(key);
        if (value == null || value.isEmpty()) {
            return null;
        }
        try {
            double d = Double.parseDouble(value.trim());
            if (!Double.isFinite(d)) {
                throw new NumberFormatException();
            }
            return d;
        } catch (NumberFormatException e) {
            throw new HttpError(400, key + " is not a number");
        }
    }

    private static String readBody(HttpExchange exchange) throws IOException {
        try (InputStream in = exchange.getRequestBody()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    private static void sendError(HttpExchange exchange, int status, String message, String code) throws IOException {
        Map<String, Object> error = new LinkedHashMap<>();
        error.put("message", message);
        if (code != null) {
            error.put("code", code);
        }
        send(exchange, status, "application/json; charset=utf-8", Json.write(error).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.getResponseHeaders().set("Cache-Control", "no-cache");
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    // ---------------------------------------------------------------------------------------------
    // Images: a 96x96 PNG whose colours come from the path, so every image differs and none is stored.

    private static byte[] png(String path) throws IOException {
        int hash = path.hashCode();
        int[] fill = {64 + (hash & 0x7f), 64 + (hash >> 7 & 0x7f), 64 + (hash >> 14 & 0x7f)};
        int side = 96;
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        for (int y = 0; y < side; y++) {
            raw.write(0);
            for (int x = 0; x < side; x++) {
                boolean frame = x < 8 || y < 8 || x >= side - 8 || y >= side - 8;
                for (int c : fill) {
                    raw.write(frame ? c / 2 : c);
                }
            }
        }
        ByteArrayOutputStream compressed = new ByteArrayOutputStream();
        try (DeflaterOutputStream deflater = new DeflaterOutputStream(compressed)) {
            raw.writeTo(deflater);
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        png.write(new byte[] {(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        byte[] header = {0, 0, 0, (byte) side, 0, 0, 0, (byte) side, 8, 2, 0, 0, 0};
        chunk(png, "IHDR", header);
        chunk(png, "IDAT", compressed.toByteArray());
        chunk(png, "IEND", new byte[0]);
        return png.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream png, String type, byte[] data) throws IOException {
        byte[] typeBytes = type.getBytes(StandardCharsets.US_ASCII);
        png.write(intBytes(data.length));
        png.write(typeBytes);
        png.write(data);
        CRC32 crc = new CRC32();
        crc.update(typeBytes);
        crc.update(data);
        png.write(intBytes((int) crc.getValue()));
    }

    private static byte[] intBytes(int value) {
        return new byte[] {(byte) (value >>> 24), (byte) (value >>> 16), (byte) (value >>> 8), (byte) value};
    }
}
