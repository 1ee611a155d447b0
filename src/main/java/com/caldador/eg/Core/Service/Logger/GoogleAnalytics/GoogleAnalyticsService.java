/*
 * Maps the app's log entities onto Google Analytics hits and sends them through the Tracker given
 * at construction. An event always carries category and action, with label and value added only
 * when present. An exception becomes an exception hit with its description and fatal flag.
 */
package com.caldador.eg.Core.Service.Logger.GoogleAnalytics;

import android.content.Context;

import com.caldador.eg.Core.Entity.EventLog;
import com.caldador.eg.Core.Entity.ExceptionLog;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

/**
 * Sends events and exceptions to Google Analytics through the shared Tracker.
 */
public class GoogleAnalyticsService {

    private Context mContext;
    private Tracker mTracker;

    public GoogleAnalyticsService(Context context, Tracker tracker) {
        this.mContext = context;
        this.mTracker = tracker;
    }

    public void sendEvent(EventLog eventLog) {
        HitBuilders.EventBuilder builder = new HitBuilders.EventBuilder()
                .setCategory(eventLog.getEventCategory())
                .setAction(eventLog.getEventAction());
        if (eventLog.getEventName() != null) {
            builder.setLabel(eventLog.getEventName());
        }
        // -1 means the event carries no value.
        if (eventLog.getEventValue() != -1) {
            builder.setValue(eventLog.getEventValue());
        }
        mTracker.send(builder.build());
    }

    public void sendException(ExceptionLog exceptionLog) {
        // String.valueOf turns the exception into text, so a null exception is sent with the
        // description "null" instead of throwing.
        mTracker.send(new HitBuilders.ExceptionBuilder()
                .setDescription(String.valueOf(exceptionLog.getException()))
                .setFatal(exceptionLog.isFatalException())
                .build());
    }
}
