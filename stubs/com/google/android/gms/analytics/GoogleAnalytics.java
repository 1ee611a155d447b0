/*
 * Stand-in for Google Play services analytics (com.google.android.gms.analytics.GoogleAnalytics):
 * the analytics service is absent here. One instance per application; it makes Trackers that keep
 * what they are sent and lists them for tests.
 */
package com.google.android.gms.analytics;

import android.content.Context;
import android.content.res.XmlResourceParser;

import org.xmlpull.v1.XmlPullParser;

import java.util.ArrayList;
import java.util.List;

public class GoogleAnalytics {

    private static GoogleAnalytics sInstance;

    private final Context mContext;

    private final List<Tracker> mTrackers = new ArrayList<Tracker>();

    private GoogleAnalytics(Context context) {
        mContext = context;
    }

    public static synchronized GoogleAnalytics getInstance(Context context) {
        Context applicationContext = context.getApplicationContext();
        if (sInstance == null || sInstance.mContext != applicationContext) {
            sInstance = new GoogleAnalytics(applicationContext);
        }
        return sInstance;
    }

    /**
     * Reads the tracking id (string "ga_trackingId") from the tracker configuration XML.
     */
    public Tracker newTracker(int configResId) {
        String trackingId = null;
        XmlResourceParser parser = mContext.getResources().getXml(configResId);
        try {
            while (parser.next() != XmlPullParser.END_DOCUMENT) {
                if (parser.getEventType() == XmlPullParser.START_TAG && "string".equals(parser.getName())
                        && "ga_trackingId".equals(parser.getAttributeValue(null, "name"))) {
                    trackingId = parser.nextText();
                }
            }
        } catch (Exception e) {
            throw new IllegalArgumentException("Unreadable tracker configuration " + configResId, e);
        } finally {
            parser.close();
        }
        Tracker tracker = new Tracker(trackingId);
        synchronized (mTrackers) {
            mTrackers.add(tracker);
        }
        return tracker;
    }

    /**
     * The trackers made so far (stand-in only; for tests).
     */
    public List<Tracker> getTrackers() {
        synchronized (mTrackers) {
            return new ArrayList<Tracker>(mTrackers);
        }
    }
}
