package com.caldador.eg.Controller;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;

import com.android.volley.NetworkError;
import com.android.volley.VolleyError;
import com.caldador.eg.Controller.Display.DisplayErrorFragment;
import com.caldador.eg.Domain.Listeners.YellowLocationDialogListener;
import com.caldador.eg.Views.YellowViews.YellowLocationDialog;
import com.caldador.eg.YellowApplication;

/**
 * Base of the controllers. A screen calls request with an action code, a request bundle and the
 * fragment that should receive the result (or null); the subclass handles it in requestHandler.
 */
public abstract class ControllerAbstract {

    protected Context mContext;

    protected int mAction;

    public ControllerAbstract(Context context) {
        this.mContext = context;
    }

    /**
     * May be called from a worker thread, so it must not touch views itself.
     */
    public void request(int action, Bundle request, Fragment fragment) {
        requestHandler(action, request, fragment);
    }

    abstract void requestHandler(int action, Bundle request, Fragment fragment);

    public void setAction(int action) {
        mAction = action;
    }

    public int getAction() {
        return mAction;
    }

    /**
     * Shows the error screen on the current activity: the connection-error fragment for a
     * NetworkError (NoConnectionError included), the service-down fragment for anything else.
     * The display touches views, so it always runs on the main thread.
     */
    public static void onErrorCalled(final VolleyError error) {
        runOnMainThread(new Runnable() {
            @Override
            public void run() {
                DisplayErrorFragment displayErrorFragment = YellowApplication.objectGraph.get(DisplayErrorFragment.class);
                if (error instanceof NetworkError) {
                    displayErrorFragment.displayConnectionErrorFragment();
                } else {
                    displayErrorFragment.displayServiceDownFragment();
                }
            }
        });
    }

    /**
     * Runs at once when already on the main thread, otherwise posts to the main looper.
     */
    static void runOnMainThread(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            new Handler(Looper.getMainLooper()).post(runnable);
        }
    }

    /**
     * Location-off prompt with the Settings and Search-by-relevance buttons. mContext must be an
     * activity.
     */
    void showSettingsAlert(YellowLocationDialogListener listener) {
        new YellowLocationDialog(mContext, listener).show();
    }
}
