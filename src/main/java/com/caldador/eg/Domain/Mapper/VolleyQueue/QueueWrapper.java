package com.caldador.eg.Domain.Mapper.VolleyQueue;

import android.content.Context;

import com.android.volley.Request;

/**
 * Adds tagged requests to the shared Volley queue and cancels them by tag.
 */
public class QueueWrapper {

    public QueueWrapper(Context context) {
        // The shared queue is built on first use from this context.
        RequestsQueue.context = context.getApplicationContext();
    }

    public <T> void addToRequestQueue(Request<T> request, String tag) {
        request.setTag(tag);
        RequestsQueue.getRequestQueue().add(request);
    }

    public void cancelPendingRequests(String tag) {
        RequestsQueue.getRequestQueue().cancelAll(tag);
    }
}
