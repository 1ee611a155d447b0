/*
 * Stand-in for the Obsalio push SDK (com.obsalio.mobile.ObsalioPushInboxDataController): the
 * Obsalio push service is not served here. Reads and changes the push inbox kept on the device.
 */
package com.obsalio.mobile;

import android.os.Handler;
import android.os.Looper;

import java.util.List;

public class ObsalioPushInboxDataController {

    /**
     * Reads the inbox on a worker thread and answers on the main looper, oldest push first.
     */
    public static void getUserRelatedPushNotificationsInBackground(ObsalioCache.CacheType cacheType,
                                                                   final ObsalioCallback<List<ObsalioRichPushObject>> callback) {
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    final List<ObsalioRichPushObject> pushes = ObsalioPushInboxDatabase.get().findAll();
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onSuccess(pushes);
                        }
                    });
                } catch (final ObsalioException e) {
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onFail(e);
                        }
                    });
                }
            }
        }).start();
    }

    public static void markPushAsRead(String... notificationIds) throws ObsalioException {
        ObsalioPushInboxDatabase.get().setStatus(ObsalioPushObject.PushStatus.READ, notificationIds);
    }

    public static void markPushAsUnread(String... notificationIds) throws ObsalioException {
        ObsalioPushInboxDatabase.get().setStatus(ObsalioPushObject.PushStatus.NEW, notificationIds);
    }

    public static void markPushAsDeleted(String... notificationIds) throws ObsalioException {
        ObsalioPushInboxDatabase.get().delete(notificationIds);
    }
}
