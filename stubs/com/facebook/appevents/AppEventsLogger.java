/*
 * Stand-in for the Facebook Android SDK (com.facebook.appevents.AppEventsLogger): Facebook's servers
 * are absent here. Keeps the events it is given, for tests to read.
 */
package com.facebook.appevents;

import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public class AppEventsLogger {

    private static final List<Bundle> sLoggedEvents = new ArrayList<Bundle>();

    private AppEventsLogger() {
    }

    public static AppEventsLogger newLogger(Context context) {
        return new AppEventsLogger();
    }

    /**
     * Kept with the event name under "_eventName".
     */
    public void logEvent(String eventName, Bundle parameters) {
        Bundle event = new Bundle(parameters);
        event.putString("_eventName", eventName);
        synchronized (sLoggedEvents) {
            sLoggedEvents.add(event);
        }
    }

    /**
     * The events logged so far (stand-in only; for tests).
     */
    public static List<Bundle> getLoggedEvents() {
        synchronized (sLoggedEvents) {
            return new ArrayList<Bundle>(sLoggedEvents);
        }
    }
}
