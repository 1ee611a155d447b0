/*
 * Stand-in for the Obsalio push SDK (com.obsalio.mobile.ObsalioPushService): the Obsalio push
 * service is not served here. Sets up the inbox on the device and shows a push's page.
 */
package com.obsalio.mobile;

import android.app.Activity;
import android.content.Context;
import android.webkit.WebView;

public class ObsalioPushService {

    private static volatile Class<? extends Activity> sInboxActivity;

    /**
     * Opens the inbox store; the notification of each arriving push opens inboxActivity.
     */
    public static void initialize(Context context, Class<? extends Activity> inboxActivity) {
        ObsalioPushInboxDatabase.initialize(context);
        sInboxActivity = inboxActivity;
    }

    static Class<? extends Activity> getInboxActivity() {
        return sInboxActivity;
    }

    public static void handleRichPushWithId(WebView webView, String notificationId) throws ObsalioException {
        ObsalioRichPushObject push = notificationId == null ? null
                : ObsalioPushInboxDatabase.get().find(notificationId);
        if (push == null) {
            throw new ObsalioException("No push with id " + notificationId);
        }
        push.show(webView);
    }
}
