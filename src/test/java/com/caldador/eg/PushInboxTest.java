package com.caldador.eg;

import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.obsalio.mobile.ObsalioIntentService;
import com.obsalio.pushinbox.ObsalioPushInboxActivity;
import com.obsalio.pushinbox.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PushInboxTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void twoPushesThatArriveAreListedUnreadNewestFirst() {
        arrive("a", "First");
        arrive("b", "Second");

        NotificationManager notifications = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = shadowOf(notifications).getAllNotifications().get(0);
        Intent opens = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(ObsalioPushInboxActivity.class.getName(), opens.getComponent().getClassName());
        assertEquals("fromNotification", opens.getStringExtra("where"));

        ListView list = openList(new Intent(context, ObsalioPushInboxActivity.class));
        assertEquals("Second", rowText(list, 0));
        assertEquals("First", rowText(list, 1));
        assertEquals(Color.WHITE, rowColor(list, 0));
        assertEquals(Color.WHITE, rowColor(list, 1));
    }

    private void arrive(String id, String message) {
        Intent push = new Intent(context, ObsalioIntentService.class)
                .putExtra(ObsalioIntentService.EXTRA_NOTIFICATION_ID, id)
                .putExtra(ObsalioIntentService.EXTRA_MESSAGE, message)
                .putExtra(ObsalioIntentService.EXTRA_RICH_PUSH_HTML, "<p>" + message + "</p>");
        Robolectric.buildIntentService(ObsalioIntentService.class, push).create().handleIntent();
    }

    private ListView openList(Intent intent) {
        ObsalioPushInboxActivity activity = Robolectric.buildActivity(ObsalioPushInboxActivity.class, intent).setup().get();
        ListView list = activity.findViewById(R.id.obsalioListView1);
        TestSupport.waitUntil("the inbox list", () -> list.getChildCount() > 0);
        return list;
    }

    private static String rowText(ListView list, int position) {
        return ((TextView) list.getChildAt(position).findViewById(R.id.code)).getText().toString();
    }

    private static int rowColor(ListView list, int position) {
        return ((ColorDrawable) list.getChildAt(position).getBackground()).getColor();
    }
}
