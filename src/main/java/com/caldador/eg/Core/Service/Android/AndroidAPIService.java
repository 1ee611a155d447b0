/*
 * Reads device identity from the Android settings through the context it is given;
 * getUniqueDeviceID returns the ANDROID_ID secure setting as a string.
 */
package com.caldador.eg.Core.Service.Android;

import android.content.Context;
import android.provider.Settings;

/**
 * Reads device facts from the Android API.
 */
public class AndroidAPIService {

    private Context mContext;

    public AndroidAPIService(Context context) {
        this.mContext = context;
    }

    public String getUniqueDeviceID() {
        return Settings.Secure.getString(mContext.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
