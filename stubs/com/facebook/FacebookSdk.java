/*
 * Stand-in for the Facebook Android SDK (com.facebook.FacebookSdk): Facebook's servers and app are
 * absent here. Only records that the SDK has been initialised.
 */
package com.facebook;

import android.content.Context;

public final class FacebookSdk {

    private static volatile boolean sInitialized;

    private FacebookSdk() {
    }

    public static void sdkInitialize(Context applicationContext) {
        sInitialized = true;
    }

    public static boolean isInitialized() {
        return sInitialized;
    }
}
