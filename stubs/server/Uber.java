/*
 * Stand-in: part of the stand-in server for the app's web service and the Uber API (see StandInServer).
 * Uber's products, pickup times and price estimates, computed from the coordinates asked and the cities and
 * products of data.json: a product is offered where its city's circle holds the pickup point; the pickup time
 * grows with the distance from the city centre; the price follows the product's rates over the road distance.
 */
package server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Uber {

    /** Road distance as a multiple of the straight line. */
    private static final double ROAD_FACTOR = 1.3;
    private static final double KM_PER_MILE = 1.609344;
    /** Uber refuses estimates for trips longer than 100 miles. */
    private static final double MAX_TRIP_KM = 100 * KM_PER_MILE;

    private final Map<String, Object> data;

    Uber(Map<String, Object> data) {
        this.data = data;
    }

    /** {"products": [...]} offered at the point, empty outside every served city. */
    Map<String, Object> products(double lat, double lng, String base) {
        List<Object> products = new ArrayList<>();
        Map<String, Object> city = cityAt(lat, lng);
        if (city != null) {
            for (Map<String, Object> product : productsOf(city)) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("product_id", product.get("product_id"));
                m.put("display_name", product.get("display_name"));
                m.put("short_description", product.get("short_description"));
                m.put("description", product.get("description"));
                m.put("capacity", product.get("capacity"));
                m.put("shared", product.get("shared"));
                m.put("image", base + product.get("image"));
                Map<String, Object> price = new LinkedHashMap<>();
                price.put("base", product.get("base"));
                price.put("minimum", product.get("minimum"));
                price.put("cost_per_minute", product.get("cost_per_minute"));
                price.put("cost_per_distance", product.get("cost_per_km"));
                price.put("distance_unit", "km");
                price.put("cancellation_fee", product.get("cancellation_fee"));
                price.put("currency_code", city.get("currency"));
                m.put("price_details", price);
                products.add(m);
            }
        }
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("products", products);
        return result;
    }

    /** {"times": [...]}: seconds until a car of each product offered at the point can be there. */
    Map<String, Object> times(double lat, double lng) {
        List<Object> times = new ArrayList<>();
        Map<String, Object> city = cityAt(lat, lng);
        if (city != null) {
            double km = distanceKm(city, lat, lng);
            for (Map<String, Object> product : productsOf(city)) {
                double seconds = ((Number) product.get("eta_base")).doubleValue() + 25 * km;
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("product_id", product.get("product_id"));
                m.put("display_name", product.get("display_name"));
                m.put("estimate", (int) Math.ceil(seconds / 60) * 60);
                times.add(m);
            }
        }
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("times", times);
        return result;
    }

    /** {"prices": [...]} for a trip from the start, or null when the trip is longer than Uber allows. */
    Map<String, Object> prices(double startLat, double startLng, double endLat, double endLng) {
        double km = Directory.distanceMetres(startLat, startLng, endLat, endLng) / 1000 * ROAD_FACTOR;
        if (km > MAX_TRIP_KM) {
            return null;
        }
        List<Object> prices = new ArrayList<>();
        Map<String, Object> city = cityAt(startLat, startLng);
        if (city != null) {
            for (Map<String, Object> product : productsOf(city)) {
                double seconds = km / ((Number) product.get("speed_kmh")).doubleValue() * 3600;
                double fare = number(product, "base") + number(product, "cost_per_km") * km
                        + number(product, "cost_per_minute") * seconds / 60;
                fare = Math.max(fare, number(product, "minimum"));
                int low = (int) Math.round(fare);
                int high = (int) Math.round(fare * 1.2);
                String currency = (String) city.get("currency");
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("product_id", product.get("product_id"));
                m.put("display_name", product.get("display_name"));
                m.put("currency_code", currency);
                m.put("estimate", currency + " " + low + "-" + high);
                m.put("low_estimate", low);
                m.put("high_estimate", high);
                m.put("surge_multiplier", 1.0);
                m.put("duration", (int) Math.round(seconds));
                m.put("distance", Math.round(km / KM_PER_MILE * 100) / 100.0);
                prices.add(m);
            }
        }
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("prices", prices);
        return result;
    }

    /** The nearest served city whose circle holds the point, or null. */
    @SuppressWarnings("unchecked")
    private Map<String, Object> cityAt(double lat, double lng) {
        Map<String, Object> nearest = null;
        double nearestKm = Double.MAX_VALUE;
        for (Object o : (List<Object>) data.get("cities")) {
            Map<String, Object> city = (Map<String, Object>) o;
            double km = distanceKm(city, lat, lng);
            if (km <= number(city, "radiusKm") && km < nearestKm) {
                nearest = city;
                nearestKm = km;
            }
        }
        return nearest;
    }

    @SuppressWarnings("unchecked")
    private List<Map<String, Object>> productsOf(Map<String, Object> city) {
        List<Object> keys = (List<Object>) city.get("products");
        List<Map<String, Object>> products = new ArrayList<>();
        for (Object o : (List<Object>) data.get("products")) {
            Map<String, Object> product = (Map<String, Object>) o;
            if (keys.contains(product.get("key"))) {
                products.add(product);
            }
        }
        return products;
    }

    private static double distanceKm(Map<String, Object> city, double lat, double lng) {
        return Directory.distanceMetres(number(city, "lat"), number(city, "lng"), lat, lng) / 1000;
    }

    private static double number(Map<String, Object> m, String key) {
        return ((Number) m.get(key)).doubleValue();
    }
}
