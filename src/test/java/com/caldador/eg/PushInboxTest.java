/*
 * Exercises the push inbox under Robolectric. Each push is delivered by running the push intent
 * service directly, then the inbox activity is built from a fresh intent and its rows, counter,
 * web view and dialogs are checked. Pushes, read marks and deletions are kept in the inbox's
 * store, so a later openList call in the same test sees what an earlier activity changed. The
 * helpers build each push, recover the intent of the notification it posts, and read a row's text
 * and background colour. The tests expect new rows to be white and opened rows to be light gray.
 * Loads that finish later are awaited with TestSupport.waitUntil, which idles the main looper
 * until a time limit.
 */
package com.caldador.eg;

import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.caldador.eg.Views.Activities.FakeObsalioPushInboxActivity;
import com.caldador.eg.Views.Activities.MainActivity;
import com.obsalio.mobile.ObsalioIntentService;
import com.obsalio.pushinbox.ObsalioPushInboxActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowAlertDialog;

import java.lang.reflect.Field;
import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PushInboxTest {

    /**
     * The application context is used to build every intent and to reach the notification manager.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void twoPushesThatArriveAreListedUnreadNewestFirst() {
        // The order of arrival matters: "b" comes last, so it is the newest and is expected at row
        // 0.
        arrive("a", "First");
        arrive("b", "Second");

        // The intent is taken from the notification at index 0 of those the manager holds.
        Intent opens = notificationIntent();
        assertEquals(ObsalioPushInboxActivity.class.getName(), opens.getComponent().getClassName());
        // The notification's intent marks where the inbox was opened from with a "where" extra.
        // The notification test below relies on this to open the message directly.
        assertEquals("fromNotification", opens.getStringExtra("where"));

        ListView list = openList(new Intent(context, ObsalioPushInboxActivity.class));
        assertEquals("Second", rowText(list, 0));
        assertEquals("First", rowText(list, 1));
        // No row has been opened yet, so both rows keep the white background.
        assertEquals(Color.WHITE, rowColor(list, 0));
        assertEquals(Color.WHITE, rowColor(list, 1));
    }

    @Test
    public void openingOneMarksItReadAndNextShowsTheOther() {
        arrive("a", "First");
        arrive("b", "Second");
        ListView list = openList(new Intent(context, ObsalioPushInboxActivity.class));
        // The list's context is the activity that openList built, so the clicks and back presses
        // below reach that same instance.
        ObsalioPushInboxActivity activity = (ObsalioPushInboxActivity) list.getContext();

        // Row 0 is the newest message, so the counter reads "1 of 2" and the web view shows its
        // HTML body.
        list.performItemClick(list.getChildAt(0), 0, 0);
        assertEquals("1 of 2", text(activity, R.id.obsalioPushCounterText));
        assertEquals("<p>Second</p>", shownPage(activity));
        // Next moves to the older message. On the last message Next becomes INVISIBLE, which hides
        // it but keeps its space in the layout.
        activity.findViewById(R.id.obsalioNext).performClick();
        assertEquals("2 of 2", text(activity, R.id.obsalioPushCounterText));
        assertEquals("<p>First</p>", shownPage(activity));
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.obsalioNext).getVisibility());

        // Back from a message returns to the list inside the same activity instead of finishing
        // it.
        activity.onBackPressed();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.obsalioListLayout).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.obsalioWebLayout).getVisibility());
        // A new activity reloads from the store. Both rows are gray because both messages were
        // viewed.
        ListView again = openList(new Intent(context, ObsalioPushInboxActivity.class));
        assertEquals(Color.LTGRAY, rowColor(again, 0));
        assertEquals(Color.LTGRAY, rowColor(again, 1));
    }

    @Test
    public void deletingOneAfterConfirmingLeavesOne() {
        arrive("a", "First");
        arrive("b", "Second");
        ListView list = openList(new Intent(context, ObsalioPushInboxActivity.class));
        ObsalioPushInboxActivity activity = (ObsalioPushInboxActivity) list.getContext();

        // Only the first row (the newest) is checked for deletion.
        list.getChildAt(0).findViewById(R.id.checkBox1).performClick();
        activity.findViewById(R.id.obsalioDeleteButton).performClick();
        // The negative button cancels. Idling runs the click's posted work, and the row count
        // stays 2.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, list.getCount());
        activity.findViewById(R.id.obsalioDeleteButton).performClick();
        // Confirming deletes the checked newest row, which leaves 2 − 1 = 1.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, list.getCount());

        // A fresh activity shows that the deletion reached the store and that the older message
        // remains.
        ListView again = openList(new Intent(context, ObsalioPushInboxActivity.class));
        assertEquals(1, again.getCount());
        assertEquals("First", rowText(again, 0));
    }

    @Test
    public void drawersNotificationsItemOpensItsPage() throws Exception {
        // The main screen loads from the server, so it must be answering before the activity is
        // built.
        TestSupport.startServer();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView drawer = main.findViewById(R.id.drawerList);
        // The drawer fills later, so the test waits until all six rows are laid out before
        // clicking child 3.
        TestSupport.waitUntil("the drawer rows", () -> drawer.getChildCount() == 6);

        drawer.getChildAt(3).performClick();
        Intent opened = shadowOf(main).getNextStartedActivity();
        // The drawer starts the app's own inbox activity, not the push library's.
        assertEquals(FakeObsalioPushInboxActivity.class.getName(), opened.getComponent().getClassName());
        FakeObsalioPushInboxActivity page = Robolectric.buildActivity(FakeObsalioPushInboxActivity.class, opened).setup().get();
        ArrayList<View> shown = new ArrayList<>();
        // With FIND_VIEWS_WITH_TEXT, findViewsWithText collects every view whose text contains the
        // string, so exactly one view must show the empty-inbox message.
        page.getWindow().getDecorView().findViewsWithText(shown, page.getString(R.string.noNotifications), View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, shown.size());
    }

    @Test
    public void notificationOpensTheNewestMessageThenBackGoesToTheListAndTheApp() {
        arrive("a", "First");
        arrive("b", "Second");
        // Built from the notification's intent, the inbox opens straight onto the newest message,
        // with the bottom bar hidden.
        ObsalioPushInboxActivity activity = Robolectric.buildActivity(ObsalioPushInboxActivity.class, notificationIntent()).setup().get();
        ListView list = activity.findViewById(R.id.obsalioListView1);
        assertEquals("<p>Second</p>", shownPage(activity));
        assertEquals(View.GONE, activity.findViewById(R.id.obsalioBottomLayout).getVisibility());

        // The first back press leaves the message view for the list. Only the message that was
        // shown is now read, so row 0 is gray and row 1 is white.
        activity.onBackPressed();
        TestSupport.waitUntil("the inbox list", () -> list.getChildCount() == 2);
        assertEquals(Color.LTGRAY, rowColor(list, 0));
        assertEquals(Color.WHITE, rowColor(list, 1));
        // The second back press starts the main screen and finishes the inbox.
        activity.onBackPressed();
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void selectAllThenMarkReadOrUnreadChangesEveryRow() {
        arrive("a", "First");
        arrive("b", "Second");
        ListView list = openList(new Intent(context, ObsalioPushInboxActivity.class));
        ObsalioPushInboxActivity activity = (ObsalioPushInboxActivity) list.getContext();

        // Select All checks every row and changes its label to "Unselect All".
        activity.findViewById(R.id.obsalioSelectAllCheckBox).performClick();
        assertEquals("Unselect All", text(activity, R.id.obsalioSelectAllCheckBoxText));
        // Marking the selection as read clears the selection, so the label returns to "Select
        // All".
        activity.findViewById(R.id.obsalioReadButton).performClick();
        assertEquals("Select All", text(activity, R.id.obsalioSelectAllCheckBoxText));
        // A new activity confirms that both read marks were stored.
        ListView again = openList(new Intent(context, ObsalioPushInboxActivity.class));
        assertEquals(Color.LTGRAY, rowColor(again, 0));
        assertEquals(Color.LTGRAY, rowColor(again, 1));

        // These clicks go to the first activity, whose list is refreshed in place: its rows turn
        // white without reopening.
        activity.findViewById(R.id.obsalioSelectAllCheckBox).performClick();
        activity.findViewById(R.id.obsalioUnreadButton).performClick();
        assertEquals(Color.WHITE, rowColor(list, 0));
        assertEquals(Color.WHITE, rowColor(list, 1));
        again = openList(new Intent(context, ObsalioPushInboxActivity.class));
        assertEquals(Color.WHITE, rowColor(again, 0));
        assertEquals(Color.WHITE, rowColor(again, 1));
    }

    @Test
    public void aFailingInboxKeepsTheRowsListedAndSelectAllStillWorks() throws Exception {
        arrive("a", "First");
        arrive("b", "Second");
        ActivityController<ObsalioPushInboxActivity> inbox = Robolectric.buildActivity(ObsalioPushInboxActivity.class,
                new Intent(context, ObsalioPushInboxActivity.class)).setup();
        ListView list = inbox.get().findViewById(R.id.obsalioListView1);
        TestSupport.waitUntil("the inbox list", () -> list.getChildCount() > 0);

        // From here the inbox cannot be read, as before the push SDK is set up.
        Field database = Class.forName("com.obsalio.mobile.ObsalioPushInboxDatabase").getDeclaredField("sInstance");
        database.setAccessible(true);
        // The instance is saved here and put back in the finally block, even if an assertion
        // fails.
        Object kept = database.get(null);
        database.set(null, null);
        try {
            // Pausing and resuming triggers a refresh, which fails while the instance is null. The
            // wait ends once its progress dialog is gone.
            inbox.pause().resume();
            TestSupport.waitUntil("the failed refresh", () -> !ShadowDialog.getLatestDialog().isShowing());
            // With the store unreadable, deleting the checked row still removes it from the list
            // on screen.
            list.getChildAt(0).findViewById(R.id.checkBox1).performClick();
            inbox.get().findViewById(R.id.obsalioDeleteButton).performClick();
            ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(1, list.getCount());

            // An activity whose first load fails must still let Select All toggle its label.
            ObsalioPushInboxActivity failed = Robolectric.buildActivity(ObsalioPushInboxActivity.class,
                    new Intent(context, ObsalioPushInboxActivity.class)).setup().get();
            TestSupport.waitUntil("the failed first load", () -> !ShadowDialog.getLatestDialog().isShowing());
            failed.findViewById(R.id.obsalioSelectAllCheckBox).performClick();
            assertEquals("Unselect All", text(failed, R.id.obsalioSelectAllCheckBoxText));
        } finally {
            database.set(null, kept);
        }
    }

    @Test
    public void anEmptyInboxShowsItsEmptyPage() {
        // No push arrives in this test, so the inbox is expected to show its empty page instead of
        // the list.
        ObsalioPushInboxActivity activity = Robolectric.buildActivity(ObsalioPushInboxActivity.class,
                new Intent(context, ObsalioPushInboxActivity.class)).setup().get();
        TestSupport.waitUntil("the empty page", () -> activity.findViewById(R.id.obsalioEmptyLayout).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, activity.findViewById(R.id.obsalioListLayout).getVisibility());
    }

    private void arrive(String id, String message) {
        // The HTML body wraps the message in a paragraph. This is the exact string that shownPage
        // is compared against.
        Intent push = new Intent(context, ObsalioIntentService.class)
                .putExtra(ObsalioIntentService.EXTRA_NOTIFICATION_ID, id)
                .putExtra(ObsalioIntentService.EXTRA_MESSAGE, message)
                .putExtra(ObsalioIntentService.EXTRA_RICH_PUSH_HTML, "<p>" + message + "</p>");
        // handleIntent runs the service's work on the test thread, so the push is stored and its
        // notification posted before arrive returns.
        Robolectric.buildIntentService(ObsalioIntentService.class, push).create().handleIntent();
    }

    private Intent notificationIntent() {
        NotificationManager notifications = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = shadowOf(notifications).getAllNotifications().get(0);
        // The shadow of the notification's PendingIntent returns the Intent it was built from.
        return shadowOf(notification.contentIntent).getSavedIntent();
    }

    private ListView openList(Intent intent) {
        ObsalioPushInboxActivity activity = Robolectric.buildActivity(ObsalioPushInboxActivity.class, intent).setup().get();
        ListView list = activity.findViewById(R.id.obsalioListView1);
        // The wait ends once any row is laid out. This is enough for the two-row lists these tests
        // build.
        TestSupport.waitUntil("the inbox list", () -> list.getChildCount() > 0);
        return list;
    }

    private static String rowText(ListView list, int position) {
        // getChildAt counts visible children, so the position given matches the adapter position
        // only while the list starts at its first row.
        return ((TextView) list.getChildAt(position).findViewById(R.id.code)).getText().toString();
    }

    private static String text(ObsalioPushInboxActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String shownPage(ObsalioPushInboxActivity activity) {
        // This returns the data last passed to loadDataWithBaseURL, which is the HTML body of the
        // message on show.
        return shadowOf((WebView) activity.findViewById(R.id.obsalioWebView)).getLastLoadDataWithBaseURL().data;
    }

    private static int rowColor(ListView list, int position) {
        // The cast assumes the adapter gives each row a plain colour background.
        return ((ColorDrawable) list.getChildAt(position).getBackground()).getColor();
    }
}
