package com.caldador.eg.Utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;

/**
 * Screen orientation. Contexts that are not activities (or none) are ignored.
 */
public class Sensor {

    public static void unlockSensor(Context context) {
        if (context instanceof Activity) {
            ((Activity) context).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        }
    }
}
