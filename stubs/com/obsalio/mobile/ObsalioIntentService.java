/*
 * Stand-in for the Obsalio push SDK (com.obsalio.mobile.ObsalioIntentService): the Obsalio push
 * service is not served here. This service is where a push arrives: it is stored in the inbox on
 * the device as NEW, and a notification is shown that opens the inbox activity given to
 * ObsalioPushService.initialize, with the extras "where" = "fromNotification" and
 * "userPushActivity" = the app's launcher activity (where the inbox returns to).
 */
package com.obsalio.mobile;

import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Build;

import java.util.Date;
import java.util.UUID;

public class ObsalioIntentService extends IntentService {

    /** Extras of an arriving push; only the message is needed, a missing id is made up. */
    public static final String EXTRA_NOTIFICATION_ID = "notificationId";
    public static final String EXTRA_TITLE = "title";
    public static final String EXTRA_MESSAGE = "message";
    public static final String EXTRA_CUSTOM_DATA = "customData";
    public static final String EXTRA_PUSH_TYPE = "pushType";
    public static final String EXTRA_RICH_PUSH_HTML = "richPushHtml";
    public static final String EXTRA_INJECT_SCRIPT = "injectScript";

    private static final String CHANNEL_ID = "obsalio_push";

    private static final int NOTIFICATION_ID = 1;

    /** The last push that arrived; its notification replaces any earlier one. */
    private static volatile String sPushId;

    public ObsalioIntentService() {
        super("ObsalioIntentService");
    }

    public static String getPushId() {
        return sPushId;
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        ObsalioRichPushObject push = new ObsalioRichPushObject();
        String notificationId = intent.getStringExtra(EXTRA_NOTIFICATION_ID);
        push.setNotificationId(notificationId != null ? notificationId : UUID.randomUUID().toString());
        push.setTitle(intent.getStringExtra(EXTRA_TITLE));
        push.setMessage(intent.getStringExtra(EXTRA_MESSAGE));
        push.setCustomData(intent.getStringExtra(EXTRA_CUSTOM_DATA));
        push.setPushType(intent.getStringExtra(EXTRA_PUSH_TYPE));
        push.setRichPushHtml(intent.getStringExtra(EXTRA_RICH_PUSH_HTML));
        push.setInjectScript(intent.getStringExtra(EXTRA_INJECT_SCRIPT));
        push.setCreateDate(new Date());
        push.setPushStatus(ObsalioPushObject.PushStatus.NEW);
        try {
            ObsalioPushInboxDatabase.get().store(push);
        } catch (ObsalioException e) {
            e.printStackTrace();
            return;
        }
        sPushId = push.getNotificationId();
        showNotification(push);
    }

    private void showNotification(ObsalioRichPushObject push) {
        Intent inboxIntent = new Intent(this, ObsalioPushService.getInboxActivity());
        inboxIntent.putExtra("where", "fromNotification");
        inboxIntent.putExtra("userPushActivity",
                getPackageManager().getLaunchIntentForPackage(getPackageName()).getComponent().getClassName());
        inboxIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        PendingIntent contentIntent = PendingIntent.getActivity(this, 0, inboxIntent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        NotificationManager notificationManager =
                (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationManager.createNotificationChannel(
                    new NotificationChannel(CHANNEL_ID, "Push inbox", NotificationManager.IMPORTANCE_DEFAULT));
            builder = new Notification.Builder(this, CHANNEL_ID);
        } else {
            builder = new Notification.Builder(this);
        }
        builder.setSmallIcon(android.R.drawable.stat_notify_chat)
                .setContentTitle(push.getTitle())
                .setContentText(push.getMessage())
                .setAutoCancel(true)
                .setContentIntent(contentIntent);
        notificationManager.notify(NOTIFICATION_ID, builder.build());
    }
}
