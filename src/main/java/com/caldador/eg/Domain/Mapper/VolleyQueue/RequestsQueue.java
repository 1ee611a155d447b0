/*
 * Keeps one Volley RequestQueue for the process, built from the static context on first request.
 */
package com.caldador.eg.Domain.Mapper.VolleyQueue;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

public class RequestsQueue {
    private static RequestQueue mRequestsQueue = null;
    /**
     * Must be set before the first getRequestQueue call; later changes do not affect the queue
     * already built.
     */
    public static Context context;

    // lazily creates the shared queue on first use
    public static RequestQueue getRequestQueue() {
        if (mRequestsQueue == null)
            mRequestsQueue = Volley.newRequestQueue(context);

        return mRequestsQueue;
    }
}
