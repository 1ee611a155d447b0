/*
 * Stand-in for Google Play services analytics (com.google.android.gms.analytics.HitBuilders): the
 * analytics service is absent here. Builds hits as maps of Measurement Protocol parameters.
 */
package com.google.android.gms.analytics;

import java.util.HashMap;
import java.util.Map;

/**
 * Each builder starts its map with the hit type under "&t"; each setter adds one Measurement
 * Protocol key and returns the builder, and build() returns a copy.
 */
public class HitBuilders {

    public static class EventBuilder {

        private final Map<String, String> mParams = new HashMap<String, String>();

        public EventBuilder() {
            mParams.put("&t", "event");
        }

        public EventBuilder setCategory(String category) {
            mParams.put("&ec", category);
            return this;
        }

        public EventBuilder setAction(String action) {
            mParams.put("&ea", action);
            return this;
        }

        public EventBuilder setLabel(String label) {
            mParams.put("&el", label);
            return this;
        }

        public EventBuilder setValue(long value) {
            mParams.put("&ev", Long.toString(value));
            return this;
        }

        public Map<String, String> build() {
            return new HashMap<String, String>(mParams);
        }
    }

    public static class ExceptionBuilder {

        private final Map<String, String> mParams = new HashMap<String, String>();

        public ExceptionBuilder() {
            mParams.put("&t", "exception");
        }

        public ExceptionBuilder setDescription(String description) {
            mParams.put("&exd", description);
            return this;
        }

        public ExceptionBuilder setFatal(boolean fatal) {
            mParams.put("&exf", fatal ? "1" : "0");
            return this;
        }

        public Map<String, String> build() {
            return new HashMap<String, String>(mParams);
        }
    }
}
