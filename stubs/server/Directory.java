/*
 * Stand-in: part of the stand-in server for the app's web service and the Uber API (see StandInServer).
 * The business directory behind the web-service endpoints: categories, companies (with the branch outlets
 * expanded from their rows), reviews (from the data file plus those posted, kept in memory), ads and ad clicks.
 * Every answer is built from data.json for the language asked; the JSON keys are those the app's parsers read.
 */
package server;

import java.text.Collator;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

final class Directory {

    private static final String[] DAYS = {"saturday", "sunday", "monday", "tuesday", "wednesday", "thursday", "friday"};
    private static final int PREVIEW_REVIEWS = 3;

    static final class Company {
        int id;
        Map<String, Object> name;
        Map<String, Object> shortDesc;
        String email;
        boolean advertiser;
        List<Integer> categories = new ArrayList<>();
        String city;
        String area;
        Map<String, Object> street;
        Map<String, Object> landMark;
        double lat;
        double lng;
        List<Map<String, Object>> phones = new ArrayList<>();
        Object workingHours;
        Map<String, Object> urls;
        Map<String, Object> media;
        final List<Review> reviews = new ArrayList<>();
        Company parent;
        final List<Company> outlets = new ArrayList<>();
        String searchText;
    }

    static final class Review {
        Map<String, Object> user;
        String token;
        float rating;
        String comments;
        String date;
        String language;
        long seq;
    }

    final String aesKey;
    final String uberToken;
    final Map<String, Object> uber;
    private final Map<String, Object> areas;
    private final Map<String, Object> cities;
    private final List<Map<String, Object>> categories = new ArrayList<>();
    private final Map<Integer, Map<String, Object>> categoryById = new HashMap<>();
    private final List<Company> companies = new ArrayList<>();
    private final Map<Integer, Company> companyById = new HashMap<>();
    private final List<Map<String, Object>> ads = new ArrayList<>();
    private final Map<Integer, Integer> adClicks = new HashMap<>();
    private long reviewSeq;

    @SuppressWarnings("unchecked")
    Directory(Map<String, Object> data) {
        Map<String, Object> config = (Map<String, Object>) data.get("config");
        aesKey = System.getProperty("standin.aesKey", (String) config.get("aesKey"));
        uberToken = System.getProperty("standin.uberToken", (String) config.get("uberServerToken"));
        uber = (Map<String, Object>) data.get("uber");
        areas = (Map<String, Object>) data.get("areas");
        cities = (Map<String, Object>) data.get("cities");
        for (Object o : (List<Object>) data.get("categories")) {
            Map<String, Object> category = (Map<String, Object>) o;
            categories.add(category);
            categoryById.put(num(category.get("id")).intValue(), category);
        }
        for (Object o : (List<Object>) data.get("companies")) {
            Map<String, Object> row = (Map<String, Object>) o;
            Company company = companyFromRow(row);
            add(company);
            Object outlets = row.get("outlets");
            if (outlets != null) {
                for (Object r : (List<Object>) outlets) {
                    Company outlet = outletFromRow(company, (Map<String, Object>) r);
                    company.outlets.add(outlet);
                    add(outlet);
                }
            }
        }
        for (Object o : (List<Object>) data.get("ads")) {
            ads.add((Map<String, Object>) o);
        }
        for (Company company : companies) {
            company.searchText = searchText(company);
        }
    }

    private void add(Company company) {
        companies.add(company);
        companyById.put(company.id, company);
    }

    @SuppressWarnings("unchecked")
    private Company companyFromRow(Map<String, Object> row) {
        Company c = new Company();
        c.id = num(row.get("id")).intValue();
        c.name = (Map<String, Object>) row.get("name");
        c.shortDesc = (Map<String, Object>) row.get("shortDesc");
        c.email = (String) row.get("email");
        c.advertiser = Boolean.TRUE.equals(row.get("advertiser"));
        for (Object id : (List<Object>) row.get("categories")) {
            c.categories.add(num(id).intValue());
        }
        Map<String, Object> address = (Map<String, Object>) row.get("address");
        c.city = (String) address.get("city");
        c.area = (String) address.get("area");
        c.street = (Map<String, Object>) address.get("street");
        c.landMark = (Map<String, Object>) address.get("landMark");
        c.lat = num(row.get("lat")).doubleValue();
        c.lng = num(row.get("lng")).doubleValue();
        for (Object p : (List<Object>) row.get("phones")) {
            c.phones.add((Map<String, Object>) p);
        }
        c.workingHours = row.get("workingHours");
        c.urls = (Map<String, Object>) row.get("urls");
        c.media = (Map<String, Object>) row.get("media");
        Object reviews = row.get("reviews");
        if (reviews != null) {
            for (Object r : (List<Object>) reviews) {
                Map<String, Object> m = (Map<String, Object>) r;
                Review review = new Review();
                review.user = (Map<String, Object>) m.get("user");
                review.rating = m.get("rating") == null ? 0f : num(m.get("rating")).floatValue();
                review.comments = (String) m.get("comments");
                review.date = (String) m.get("date");
                review.language = (String) m.get("language");
                review.seq = reviewSeq++;
                c.reviews.add(review);
            }
        }
        return c;
    }

    /** A branch outlet: its own id, area, street, position and phone; everything else from its company. */
    @SuppressWarnings("unchecked")
    private Company outletFromRow(Company parent, Map<String, Object> row) {
        Company c = new Company();
        c.parent = parent;
        c.id = num(row.get("id")).intValue();
        c.area = (String) row.get("area");
        c.city = row.get("city") != null ? (String) row.get("city") : parent.city;
        Map<String, Object> name = new LinkedHashMap<>();
        Map<String, Object> areaName = (Map<String, Object>) areas.get(c.area);
        for (String lang : new String[] {"en", "ar"}) {
            name.put(lang, text(parent.name, lang) + " - " + text(areaName, lang));
        }
        c.name = name;
        c.shortDesc = parent.shortDesc;
        c.email = parent.email;
        c.advertiser = parent.advertiser;
        c.categories.addAll(parent.categories);
        c.street = (Map<String, Object>) row.get("street");
        c.lat = num(row.get("lat")).doubleValue();
        c.lng = num(row.get("lng")).doubleValue();
        for (Map<String, Object> phone : parent.phones) {
            if ("6".equals(phone.get("type"))) {
                c.phones.add(phone);
            }
        }
        Map<String, Object> tel = new LinkedHashMap<>();
        tel.put("type", "1");
        tel.put("areaCode", "02");
        tel.put("number", row.get("phone"));
        c.phones.add(tel);
        c.workingHours = parent.workingHours;
        c.urls = parent.urls;
        Map<String, Object> media = new LinkedHashMap<>();
        if (parent.media != null && parent.media.get("logos") != null) {
            media.put("logos", parent.media.get("logos"));
        }
        c.media = media;
        return c;
    }

    // ---------------------------------------------------------------------------------------------
    // Categories

    List<Object> topCategories(String lang, String base) {
        List<Map<String, Object>> home = new ArrayList<>();
        for (Map<String, Object> category : categories) {
            if (category.get("home") != null) {
                home.add(category);
            }
        }
        home.sort(Comparator.comparingLong(c -> num(homeOf(c).get("position")).longValue()));
        List<Object> result = new ArrayList<>();
        for (Map<String, Object> category : home) {
            int id = num(category.get("id")).intValue();
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", id);
            m.put("name", text(category.get("name"), lang));
            m.put("iconImage", base + "/media/category/" + id + "/icon.png");
            m.put("backgroundImage", base + "/media/category/" + id + "/background.png");
            m.put("direction", homeOf(category).get("direction"));
            m.put("position", num(homeOf(category).get("position")));
            result.add(m);
        }
        return result;
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> homeOf(Map<String, Object> category) {
        return (Map<String, Object>) category.get("home");
    }

    /** "All Categories" first, then the others by name in the language's order. */
    List<Object> allCategories(String lang) {
        List<Map<String, Object>> sorted = new ArrayList<>(categories);
        Collator collator = Collator.getInstance(new Locale(lang));
        sorted.sort((a, b) -> {
            boolean allA = Boolean.TRUE.equals(a.get("all"));
            boolean allB = Boolean.TRUE.equals(b.get("all"));
            if (allA != allB) {
                return allA ? -1 : 1;
            }
            return collator.compare(text(a.get("name"), lang), text(b.get("name"), lang));
        });
        List<Object> result = new ArrayList<>();
        for (Map<String, Object> category : sorted) {
            result.add(category(category, lang));
        }
        return result;
    }

    /** One category as {id, name}, or null when unknown. */
    Map<String, Object> category(int id, String lang) {
        Map<String, Object> category = categoryById.get(id);
        return category == null ? null : category(category, lang);
    }

    private static Map<String, Object> category(Map<String, Object> category, String lang) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", num(category.get("id")).intValue());
        m.put("name", text(category.get("name"), lang));
        return m;
    }

    // ---------------------------------------------------------------------------------------------
    // Search

    /**
     * Companies of a category (categoryId non-null), matching every word of a text (query non-null) or all,
     * sorted by distance when the user's position comes, else (names holding every word first, for a text) by
     * popularity: number of written reviews, then rating, then id. The page from start, size entries long, with
     * the ads of the categories searched (or of the companies found, for a text).
     */
    synchronized Map<String, Object> search(Integer categoryId, String query, int start, int size, Double lat, Double lng,
                                            String lang, String base) {
        List<Company> found = new ArrayList<>();
        Set<Integer> adCategories = new LinkedHashSet<>();
        List<String> tokens = query == null ? Collections.emptyList() : tokens(query);
        for (Company company : companies) {
            if (categoryId != null) {
                if (company.categories.contains(categoryId)) {
                    found.add(company);
                }
            } else if (matches(company, tokens)) {
                found.add(company);
                adCategories.addAll(company.categories);
            }
        }
        if (categoryId != null) {
            adCategories.add(categoryId);
        } else {
            for (Map<String, Object> category : categories) {
                if (!Boolean.TRUE.equals(category.get("all")) && !tokens.isEmpty() && matches(categoryText(category), tokens)) {
                    adCategories.add(num(category.get("id")).intValue());
                }
            }
        }

        Comparator<Company> order;
        if (lat != null && lng != null) {
            order = Comparator.comparingDouble(c -> distanceMetres(lat, lng, c.lat, c.lng));
        } else {
            order = Comparator.comparingInt((Company c) -> tokens.isEmpty() || !nameMatches(c, tokens) ? 1 : 0)
                    .thenComparing(Comparator.comparingInt((Company c) -> writtenReviews(c).size()).reversed())
                    .thenComparing(Comparator.comparingDouble((Company c) -> averageRating(c)).reversed());
        }
        found.sort(order.thenComparingInt(c -> c.id));

        List<Object> page = new ArrayList<>();
        for (int i = start; i < found.size() && i < start + size; i++) {
            page.add(company(found.get(i), lang, lat, lng, base));
        }

        Map<String, Object> result = new LinkedHashMap<>();
        result.put("companies", page);
        result.put("total", found.size());
        if (page.isEmpty()) {
            // No ads on an empty page: the app takes an empty page as the end of the results.
            return result;
        }
        Map<String, Object> adsJson = new LinkedHashMap<>();
        int listSize = page.size();
        if (start == 0) {
            Map<String, Object> sponsor = firstAd("sponsor", adCategories, 0);
            if (sponsor != null) {
                adsJson.put("sponsor", List.of(adCompany(sponsor, lang, lat, lng, base)));
                listSize++;
            }
        }
        List<Map<String, Object>> displayAds = matchingAds("displayAd", adCategories, 0);
        displayAds.sort(Comparator.comparingLong(a -> num(a.get("position")).longValue()));
        if (!displayAds.isEmpty()) {
            Map<String, Object> displayAd = new LinkedHashMap<>();
            int previous = -1;
            for (Map<String, Object> ad : displayAds) {
                // The app inserts each one at its index in key order, counting the sponsor and the ads
                // inserted before it, so an index may not pass the list's size at that moment.
                int index = Math.max(previous + 1, Math.min(num(ad.get("position")).intValue(), listSize));
                displayAd.put(String.valueOf(index), adCompany(ad, lang, lat, lng, base));
                previous = index;
                listSize++;
            }
            adsJson.put("displayAd", displayAd);
        }
        if (start == 0) {
            Map<String, Object> takeOver = firstAd("takeOver", adCategories, 0);
            if (takeOver != null) {
                adsJson.put("takeOver", List.of(adCompany(takeOver, lang, lat, lng, base)));
            }
        }
        if (!adsJson.isEmpty()) {
            result.put("ads", adsJson);
        }
        return result;
    }

    /**
     * One company with its recommendations and its floating banner (ads of its categories), or null when the id is
     * unknown. The landing page shows the banner of the company it receives, also after its refresh by id.
     */
    synchronized Map<String, Object> companyPage(int id, Double lat, Double lng, String lang, String base) {
        Company company = companyById.get(id);
        if (company == null) {
            return null;
        }
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("companies", List.of(company(company, lang, lat, lng, base)));
        if (!company.advertiser) {
            List<Object> recommended = new ArrayList<>();
            for (Map<String, Object> ad : matchingAds("alsoRecommended", new LinkedHashSet<>(company.categories), id)) {
                recommended.add(adCompany(ad, lang, lat, lng, base));
            }
            Map<String, Object> adsJson = new LinkedHashMap<>();
            if (!recommended.isEmpty()) {
                adsJson.put("alsoRecommended", recommended);
            }
            Map<String, Object> takeOver = firstAd("takeOver", new LinkedHashSet<>(company.categories), id);
            if (takeOver != null) {
                adsJson.put("takeOver", List.of(adCompany(takeOver, lang, lat, lng, base)));
            }
            if (!adsJson.isEmpty()) {
                result.put("ads", adsJson);
            }
        }
        return result;
    }

    private Map<String, Object> firstAd(String type, Set<Integer> adCategories, int excludedCompany) {
        List<Map<String, Object>> matching = matchingAds(type, adCategories, excludedCompany);
        return matching.isEmpty() ? null : matching.get(0);
    }

    private List<Map<String, Object>> matchingAds(String type, Set<Integer> adCategories, int excludedCompany) {
        List<Map<String, Object>> matching = new ArrayList<>();
        for (Map<String, Object> ad : ads) {
            if (!type.equals(ad.get("type")) || num(ad.get("company")).intValue() == excludedCompany) {
                continue;
            }
            for (Object id : (List<?>) ad.get("categories")) {
                if (adCategories.contains(num(id).intValue())) {
                    matching.add(ad);
                    break;
                }
            }
        }
        return matching;
    }

    private Map<String, Object> adCompany(Map<String, Object> ad, String lang, Double lat, Double lng, String base) {
        Company company = companyById.get(num(ad.get("company")).intValue());
        Map<String, Object> m = company(company, lang, lat, lng, base);
        Map<String, Object> adInfo = new LinkedHashMap<>();
        adInfo.put("id", num(ad.get("id")).intValue());
        if (ad.get("title") != null) {
            adInfo.put("title", text(ad.get("title"), lang));
        }
        if (ad.get("desc") != null) {
            adInfo.put("desc", text(ad.get("desc"), lang));
        }
        if (ad.get("image") != null) {
            adInfo.put("image", absolute((String) ad.get("image"), base));
        }
        if (ad.get("youtubeId") != null) {
            adInfo.put("youtubeId", ad.get("youtubeId"));
        }
        if (ad.get("action") != null) {
            adInfo.put("actions", List.of(ad.get("action")));
        }
        m.put("adInfo", adInfo);
        return m;
    }

    // ---------------------------------------------------------------------------------------------
    // Company JSON

    @SuppressWarnings("unchecked")
    private Map<String, Object> company(Company c, String lang, Double lat, Double lng, String base) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("companyId", c.id);
        m.put("companyName", text(c.name, lang));
        List<Review> written = writtenReviews(c);
        double rating = averageRating(c);
        if (rating > 0) {
            m.put("rating", Math.round(rating * 10) / 10.0);
        }
        m.put("numberOfReviews", written.size());
        if (c.email != null) {
            m.put("email", c.email);
        }
        if (c.shortDesc != null) {
            m.put("shortDesc", text(c.shortDesc, lang));
        }
        m.put("isAdvertiser", c.advertiser);
        m.put("address", address(c, lang));

        List<Object> phones = new ArrayList<>();
        for (Map<String, Object> phone : c.phones) {
            Map<String, Object> p = new LinkedHashMap<>();
            p.put("type", phone.get("type"));
            if (phone.get("areaCode") != null) {
                p.put("areaCode", phone.get("areaCode"));
            }
            p.put("displayPhone", phone.get("number"));
            phones.add(p);
        }
        m.put("phones", phones);

        Map<String, Object> urls = new LinkedHashMap<>();
        if (c.urls != null) {
            urls.putAll(c.urls);
        }
        urls.put("landingPageWeb", base + "/" + lang + "/profile/" + c.id);
        m.put("urls", urls);

        Map<String, Object> latLng = new LinkedHashMap<>();
        latLng.put("latitude", String.valueOf(c.lat));
        latLng.put("longitude", String.valueOf(c.lng));
        if (lat != null && lng != null) {
            latLng.put("range", String.valueOf(Math.round(distanceMetres(lat, lng, c.lat, c.lng))));
        }
        m.put("latLng", latLng);

        if (c.workingHours instanceof String) {
            m.put("workingHours", "ar".equals(lang) ? "٢٤ ساعة" : "24 hours");
        } else if (c.workingHours instanceof Map) {
            Map<String, Object> hours = new LinkedHashMap<>();
            for (String day : DAYS) {
                List<Object> interval = (List<Object>) ((Map<String, Object>) c.workingHours).get(day);
                if (interval != null) {
                    Map<String, Object> d = new LinkedHashMap<>();
                    d.put("from", interval.get(0));
                    d.put("to", interval.get(1));
                    hours.put(day, d);
                }
            }
            m.put("workingHours", hours);
        }

        List<Object> categoryList = new ArrayList<>();
        for (int id : c.categories) {
            categoryList.add(category(id, lang));
        }
        m.put("categories", categoryList);

        List<Company> branches = c.parent != null ? List.of(c.parent) : c.outlets;
        if (!branches.isEmpty()) {
            List<Object> branchList = new ArrayList<>();
            for (Company branch : branches) {
                Map<String, Object> b = new LinkedHashMap<>();
                b.put("companyId", branch.id);
                b.put("companyName", text(branch.name, lang));
                b.put("address", address(branch, lang));
                branchList.add(b);
            }
            m.put("branches", branchList);
        }

        List<Object> reviews = new ArrayList<>();
        for (int i = 0; i < written.size() && i < PREVIEW_REVIEWS; i++) {
            reviews.add(review(written.get(i), lang));
        }
        if (!reviews.isEmpty()) {
            m.put("reviews", reviews);
        }

        if (c.media != null) {
            Map<String, Object> media = new LinkedHashMap<>();
            media.put("logos", absolute((List<Object>) c.media.get("logos"), base));
            media.put("coverPhotos", absolute((List<Object>) c.media.get("coverPhotos"), base));
            media.put("photos", absolute((List<Object>) c.media.get("photos"), base));
            Map<String, Object> videos = new LinkedHashMap<>();
            videos.put("youtube", absolute((List<Object>) c.media.get("youtube"), base));
            media.put("videos", videos);
            m.put("media", media);
        }
        return m;
    }

    private Map<String, Object> address(Company c, String lang) {
        Map<String, Object> a = new LinkedHashMap<>();
        String city = text(cities.get(c.city), lang);
        String area = text(areas.get(c.area), lang);
        String street = c.street == null ? null : text(c.street, lang);
        a.put("city", Map.of("name", city));
        a.put("area", Map.of("name", area));
        if (street != null) {
            a.put("address", street);
        }
        if (c.landMark != null) {
            a.put("landMark", text(c.landMark, lang));
        }
        String comma = "ar".equals(lang) ? "، " : ", ";
        a.put("displayAddress", (street != null ? street + comma : "") + area + comma + city);
        return a;
    }

    private static List<Object> absolute(List<Object> paths, String base) {
        List<Object> result = new ArrayList<>();
        if (paths != null) {
            for (Object path : paths) {
                result.add(absolute((String) path, base));
            }
        }
        return result;
    }

    private static String absolute(String path, String base) {
        return path.startsWith("/") ? base + path : path;
    }

    // ---------------------------------------------------------------------------------------------
    // Reviews

    /** Reviews with text, newest first. */
    private static List<Review> writtenReviews(Company c) {
        List<Review> written = new ArrayList<>();
        for (Review review : c.reviews) {
            if (review.comments != null) {
                written.add(review);
            }
        }
        written.sort(Comparator.comparing((Review r) -> r.date).thenComparingLong(r -> r.seq).reversed());
        return written;
    }

    private static double averageRating(Company c) {
        double sum = 0;
        int count = 0;
        for (Review review : c.reviews) {
            if (review.rating > 0) {
                sum += review.rating;
                count++;
            }
        }
        return count == 0 ? 0 : sum / count;
    }

    private Map<String, Object> review(Review review, String lang) {
        Map<String, Object> m = new LinkedHashMap<>();
        if (review.user != null) {
            m.put("user", review.user);
        } else {
            // A review posted through the app: the sign-in token names no one, so a name is derived from it.
            String tag = String.format("%04x", review.token.hashCode() & 0xffff);
            m.put("user", Map.of("username", ("ar".equals(lang) ? "مستخدم فيسبوك " : "Facebook user ") + tag));
        }
        if (review.rating > 0) {
            m.put("ratingNumber", review.rating);
        }
        if (review.comments != null) {
            m.put("comments", review.comments);
        }
        m.put("addedDate", review.date);
        if (review.language != null) {
            m.put("language", review.language);
        }
        return m;
    }

    boolean hasCompany(int id) {
        return companyById.containsKey(id);
    }

    /** The company's reviews with text, newest first, from start, at most size (all when size is null). */
    synchronized List<Object> reviews(int companyId, int start, Integer size, String lang) {
        List<Review> written = writtenReviews(companyById.get(companyId));
        List<Object> result = new ArrayList<>();
        for (int i = start; i < written.size() && (size == null || i < start + size); i++) {
            result.add(review(written.get(i), lang));
        }
        return result;
    }

    /**
     * Stores a review or a rating from the user of the token: one entry per user and company; a later post
     * replaces its text and rating where it gives them.
     */
    synchronized Map<String, Object> postReview(int companyId, String token, String comments, float rating, String language,
                                                String lang) {
        Company company = companyById.get(companyId);
        Review review = null;
        for (Review r : company.reviews) {
            if (token.equals(r.token)) {
                review = r;
            }
        }
        if (review == null) {
            review = new Review();
            review.token = token;
            company.reviews.add(review);
        }
        if (comments != null) {
            review.comments = comments;
        }
        if (rating > 0) {
            review.rating = rating;
        }
        if (language != null) {
            review.language = language;
        }
        review.date = LocalDate.now().toString();
        review.seq = reviewSeq++;
        return review(review, lang);
    }

    // ---------------------------------------------------------------------------------------------
    // Ads and suggestions

    /** Counts a click on the ad; the new count, or -1 when the ad is unknown. */
    synchronized int clickAd(int adId) {
        for (Map<String, Object> ad : ads) {
            if (num(ad.get("id")).intValue() == adId) {
                int clicks = adClicks.getOrDefault(adId, 0) + 1;
                adClicks.put(adId, clicks);
                return clicks;
            }
        }
        return -1;
    }

    synchronized int adClicks(int adId) {
        return adClicks.getOrDefault(adId, 0);
    }

    /** Names of categories and companies (not outlets) in the language containing the query, prefix matches first. */
    List<Object> suggestions(String query, String lang) {
        String q = normalize(query == null ? "" : query.trim());
        Set<String> names = new LinkedHashSet<>();
        for (Map<String, Object> category : categories) {
            if (!Boolean.TRUE.equals(category.get("all"))) {
                names.add(text(category.get("name"), lang));
            }
        }
        for (Company company : companies) {
            if (company.parent == null) {
                names.add(text(company.name, lang));
            }
        }
        List<String> matching = new ArrayList<>();
        for (String name : names) {
            if (normalize(name).contains(q)) {
                matching.add(name);
            }
        }
        Collator collator = Collator.getInstance(new Locale(lang));
        matching.sort(Comparator.comparingInt((String n) -> normalize(n).startsWith(q) ? 0 : 1).thenComparing(collator));
        List<Object> result = new ArrayList<>();
        for (String name : matching) {
            result.add(Map.of("name", name));
        }
        return result;
    }

    // ---------------------------------------------------------------------------------------------
    // Text matching

    @SuppressWarnings("unchecked")
    private String searchText(Company c) {
        StringBuilder sb = new StringBuilder();
        for (String lang : new String[] {"en", "ar"}) {
            sb.append(text(c.name, lang)).append(' ');
            if (c.shortDesc != null) {
                sb.append(text(c.shortDesc, lang)).append(' ');
            }
            if (c.street != null) {
                sb.append(text(c.street, lang)).append(' ');
            }
            sb.append(text(areas.get(c.area), lang)).append(' ');
            sb.append(text(cities.get(c.city), lang)).append(' ');
        }
        for (int id : c.categories) {
            sb.append(categoryText(categoryById.get(id))).append(' ');
        }
        return normalize(sb.toString());
    }

    @SuppressWarnings("unchecked")
    private static String categoryText(Map<String, Object> category) {
        StringBuilder sb = new StringBuilder();
        sb.append(text(category.get("name"), "en")).append(' ').append(text(category.get("name"), "ar"));
        Object keywords = category.get("keywords");
        if (keywords != null) {
            for (Object keyword : (List<Object>) keywords) {
                sb.append(' ').append(keyword);
            }
        }
        return normalize(sb.toString());
    }

    private static boolean matches(Company company, List<String> tokens) {
        return matches(company.searchText, tokens);
    }

    private static boolean matches(String text, List<String> tokens) {
        for (String token : tokens) {
            if (!text.contains(token)) {
                return false;
            }
        }
        return true;
    }

    private static boolean nameMatches(Company c, List<String> tokens) {
        return matches(normalize(text(c.name, "en")), tokens) || matches(normalize(text(c.name, "ar")), tokens);
    }

    private static List<String> tokens(String query) {
        List<String> tokens = new ArrayList<>();
        for (String token : normalize(query).split("[\\s\\p{Punct}،]+")) {
            if (!token.isEmpty()) {
                tokens.add(token);
            }
        }
        return tokens;
    }

    /** Lower case; Arabic letter forms unified, marks removed, Arabic-Indic digits as ASCII digits. */
    static String normalize(String s) {
        StringBuilder sb = new StringBuilder();
        for (char ch : s.toLowerCase(Locale.ROOT).toCharArray()) {
            if (ch >= '\u064B' && ch <= '\u0652' || ch == '\u0640') {
                continue;
            }
            if (ch == 'أ' || ch == 'إ' || ch == 'آ') {
                ch = 'ا';
            } else if (ch == 'ة') {
                ch = 'ه';
            } else if (ch == 'ى') {
                ch = 'ي';
            } else if (ch >= '\u0660' && ch <= '\u0669') {
                ch = (char) ('0' + ch - '\u0660');
            }
            sb.append(ch);
        }
        return sb.toString();
    }

    // ---------------------------------------------------------------------------------------------
    // Helpers

    @SuppressWarnings("unchecked")
    static String text(Object value, String lang) {
        if (value instanceof Map) {
            Map<String, Object> m = (Map<String, Object>) value;
            Object t = m.get(lang);
            return (String) (t != null ? t : m.get("en"));
        }
        return (String) value;
    }

    static Number num(Object value) {
        return (Number) value;
    }

    static double distanceMetres(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371000.0 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }
}
