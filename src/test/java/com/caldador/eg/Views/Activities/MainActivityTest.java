/*
 * Robolectric tests that build MainActivity against the local test server and drive its tabs,
 * drawer rows, search box and network state, checking both what the views show and which Intents
 * the activity starts. Data arrives asynchronously, so almost every check first polls with
 * TestSupport.waitUntil. The helpers row, shown and texts read the RecyclerView holders, the
 * fragment manager and the visible text of a view tree. Two tests change process-wide state: the
 * drawer test switches the app language and the Robolectric qualifiers, and the service-down test
 * replaces the JVM's default ProxySelector, restoring it in a finally block.
 */
package com.caldador.eg.Views.Activities;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.TextView;

import com.caldador.eg.Answer;
import com.caldador.eg.Controller.FavouritesController;
import com.caldador.eg.Database.AutoCompleteCache;
import com.caldador.eg.Database.Favourite;
import com.caldador.eg.Domain.Entity.Company;
import com.caldador.eg.Domain.Entity.LatLng;
import com.caldador.eg.Domain.Entity.Abstracts.Entity;
import com.caldador.eg.Domain.Service.SearchService;
import com.caldador.eg.R;
import com.caldador.eg.TestSupport;
import com.caldador.eg.Views.Fragments.AllCategoriesFragment;
import com.caldador.eg.Views.Fragments.ConnectionErrorFragment;
import com.caldador.eg.Views.Fragments.HomeFragment;
import com.caldador.eg.Views.Fragments.ServiceDownFragment;
import com.caldador.eg.YellowApplication;
import com.sun.net.httpserver.HttpServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The main screen as the app starts it against the stand-in server: its three tabs, the drawer,
 * the search box and the error pages.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Before
    public void setUp() throws Exception {
        // Runs before every test so each activity built below gets answers; the counts and names
        // asserted here (two groups, ten categories, company 20) are that server's data.
        TestSupport.startServer();
    }

    @Test
    public void homeShowsTheCategoryGroupsAndACardOpensThatCategory() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView groups = activity.findViewById(R.id.homeCategoriesRecyclerView);
        // Setup returns before the categories arrive, so the test polls until a category label
        // appears instead of asserting straight away.
        TestSupport.waitUntil("the home groups", () -> texts(groups).contains("Restaurants"));

        // Two group rows, and the first row's visible texts are its five card labels in layout
        // order.
        assertEquals(2, groups.getAdapter().getItemCount());
        assertEquals(List.of("Restaurants", "Pharmacies", "Cafes", "Hospitals", "Banks"), texts(groups.getChildAt(0)));
        // The second card of the first row; the extras below show it opens Pharmacies, category 7,
        // with action 1, the category-browse action.
        groups.getChildAt(0).findViewById(R.id.smallCardView1).performClick();

        // The shadow records started Intents instead of launching them; getNextStartedActivity
        // pops the oldest one that has not been read yet.
        Intent results = shadowOf(activity).getNextStartedActivity();
        assertEquals(SearchResultsActivity.class.getName(), results.getComponent().getClassName());
        assertEquals(1, results.getIntExtra("action", 0));
        assertEquals(7, results.getIntExtra("categoryId", 0));
        assertEquals("Pharmacies", results.getStringExtra("categoryName"));
    }

    @Test
    public void allCategoriesListsFiltersAndATapOpensThatCategory() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((TabLayout) activity.findViewById(R.id.tabs)).getTabAt(1).select();
        RecyclerView list = activity.findViewById(R.id.lstCategories);
        // The tab loads only once selected, so the test waits for both an adapter and at least one
        // laid-out child.
        TestSupport.waitUntil("all categories", () -> list.getAdapter() != null && list.getChildCount() > 0);

        assertEquals(10, list.getAdapter().getItemCount());
        // The ten entries are real categories only, with no catch-all entry.
        assertFalse(texts(list).contains("All Categories"));
        ((EditText) activity.findViewById(R.id.tbxSearch)).setText("HO");
        // The filter matches anywhere in the name and ignores case: "HO" keeps Hospitals, Hotels
        // and Schools, where the letters sit mid-word.
        TestSupport.waitUntil("the filter", () -> list.getAdapter().getItemCount() == 3);
        assertEquals(List.of("Hospitals", "Hotels", "Schools"), texts(list));

        // Position 1 of the filtered list is Hotels, so the extras carry its id, 13, not the id of
        // the unfiltered second row.
        list.getChildAt(1).performClick();
        Intent results = shadowOf(activity).getNextStartedActivity();
        assertEquals(SearchResultsActivity.class.getName(), results.getComponent().getClassName());
        assertEquals(13, results.getIntExtra("categoryId", 0));
        assertEquals("Hotels", results.getStringExtra("categoryName"));
    }

    @Test
    public void tabsWhoseViewsAreMadeAgainShowWhatTheyLoaded() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestSupport.waitUntil("the home groups", () -> texts(activity.findViewById(R.id.homeCategoriesRecyclerView)).contains("Restaurants"));
        ((TabLayout) activity.findViewById(R.id.tabs)).getTabAt(1).select();
        TestSupport.waitUntil("all categories", () -> ((RecyclerView) activity.findViewById(R.id.lstCategories)).getAdapter() != null);

        // A pager detaches a page's fragment and attaches it again, which makes its view anew.
        FragmentManager fragments = activity.getSupportFragmentManager();
        // Only the two tabs are cycled. commitNow runs each transaction synchronously, so the view
        // is rebuilt before the asserts below.
        for (Fragment tab : fragments.getFragments()) {
            if (tab instanceof HomeFragment || tab instanceof AllCategoriesFragment) {
                fragments.beginTransaction().detach(tab).commitNow();
                fragments.beginTransaction().attach(tab).commitNow();
            }
        }
        // Read without waiting, so the rebuilt views must be refilled from data the fragments
        // already hold rather than from a new request.
        assertEquals(2, ((RecyclerView) activity.findViewById(R.id.homeCategoriesRecyclerView)).getAdapter().getItemCount());
        assertEquals(10, ((RecyclerView) activity.findViewById(R.id.lstCategories)).getAdapter().getItemCount());

        // A page made visible before it is attached loads once it is.
        AllCategoriesFragment early = new AllCategoriesFragment();
        // The visible hint comes before the fragment is added and has a view; the wait below
        // proves the load still happens once it is attached.
        early.setUserVisibleHint(true);
        fragments.beginTransaction().add(R.id.fragment_container, early).commitNow();
        RecyclerView list = early.getView().findViewById(R.id.lstCategories);
        TestSupport.waitUntil("its categories", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 10);
    }

    @Test
    public void favouritesTabListsASavedFavouriteAndOpensItsCompany() {
        Answer<Entity> fetched = new Answer<>();
        // Company 20 is fetched through the app's own SearchService; Answer.await blocks until the
        // callback delivers it.
        YellowApplication.objectGraph.get(SearchService.class).find("20", new LatLng(), fetched);
        Bundle save = new Bundle();
        save.putSerializable("favourite", new Favourite((Company) fetched.await("company 20"), false));
        // The favourite is stored before the activity is built, so the favourites tab finds it on
        // its first load.
        new FavouritesController(RuntimeEnvironment.getApplication()).request(FavouritesController.CREATE_FAVOURITE_ACTION, save, null);

        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((TabLayout) activity.findViewById(R.id.tabs)).getTabAt(2).select();
        RecyclerView list = activity.findViewById(R.id.favouritesRecyclerView);
        TestSupport.waitUntil("the favourites", () -> list.getChildCount() == 1);
        assertTrue(texts(list).contains("Sayed Koshary"));
        // The empty-list message hides as soon as there is one favourite.
        assertEquals(View.GONE, activity.findViewById(R.id.noFavouritesTextView).getVisibility());

        list.getChildAt(0).performClick();
        Intent company = shadowOf(activity).getNextStartedActivity();
        assertEquals(LandingPageActivity.class.getName(), company.getComponent().getClassName());
        // The Company travels as a serializable extra, and its id matches the saved favourite.
        assertEquals(20, ((Company) company.getSerializableExtra("company")).getId());
    }

    @Test
    public void eachDrawerItemDoesItsAction() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        RecyclerView drawer = activity.findViewById(R.id.drawerList);

        // Drawer rows 0 to 2 select the pager page at the same index; the order 1, 2, 0 ends back
        // on Home, which the wait below checks is refilled.
        int[] pages = {1, 2, 0};
        for (int page : pages) {
            row(drawer, page).performClick();
            assertEquals(page, activity.mViewPager.getCurrentItem());
        }
        // Back on Home after Favourites, the groups show, not the placeholders.
        TestSupport.waitUntil("the home groups again", () -> texts(activity.findViewById(R.id.homeCategoriesRecyclerView)).contains("Restaurants"));

        // Row 3 opens the push inbox screen.
        row(drawer, 3).performClick();
        assertEquals(FakeObsalioPushInboxActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // Row 5 shares the app: a chooser wraps an ACTION_SEND Intent whose text starts with the
        // Play Store details link.
        row(drawer, 5).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith("https://play.google.com/store/apps/details?id="));

        // Row 4 switches the language and recreates the activity, so controller.get() returns a
        // new instance; the test waits for that and reads views from it.
        row(drawer, 4).performClick();
        TestSupport.waitUntil("the recreated screen", () -> controller.get() != activity);
        RecyclerView arabicDrawer = controller.get().findViewById(R.id.drawerList);
        TestSupport.waitUntil("the Arabic drawer", () -> texts(arabicDrawer).contains("الرئيسية"));
        // In Arabic the menu icon opens the drawer from the right. The drawer slides as it is drawn.
        controller.get().findViewById(R.id.hmbrgrImageView).performClick();
        DrawerLayout drawerLayout = controller.get().findViewById(R.id.drawerLayout);
        // Drawing the decor view onto this bitmap-backed canvas advances the drawer's slide. Each
        // poll moves the main looper on 50 ms and draws again until the right-hand drawer reports
        // open.
        Canvas canvas = new Canvas(Bitmap.createBitmap(drawerLayout.getWidth(), drawerLayout.getHeight(), Bitmap.Config.ARGB_8888));
        TestSupport.waitUntil("the open drawer", () -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            controller.get().getWindow().getDecorView().draw(canvas);
            return drawerLayout.isDrawerOpen(Gravity.RIGHT);
        });

        // The next start, in the device's language, keeps the choice.
        RuntimeEnvironment.setQualifiers("en");
        // Built with English device qualifiers, the new activity still shows the Arabic drawer
        // label, so the language choice is stored rather than read from the device.
        MainActivity next = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(texts(next.findViewById(R.id.drawerList)).contains("الرئيسية"));
    }

    @Test
    public void theSearchBoxSuggestsAndASubmitOpensTheResults() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The search icon reveals the search box.
        activity.findViewById(R.id.searchImageView).performClick();
        AutoCompleteTextView search = activity.findViewById(R.id.searchEditText);
        assertEquals(View.VISIBLE, search.getVisibility());

        // Robolectric never makes the window visible, so the dropdown itself is not shown here.
        search.setText("kosh");
        // "kosh" yields exactly one suggestion. It is read from the adapter because the dropdown
        // is never displayed here.
        TestSupport.waitUntil("the suggestions", () -> search.getAdapter() != null && search.getAdapter().getCount() == 1);
        assertEquals("Sayed Koshary", ((AutoCompleteCache) search.getAdapter().getItem(0)).getName());
        // The IME search action submits the typed text: action 2, the text-search action, with the
        // raw query "kosh".
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);

        Intent results = shadowOf(activity).getNextStartedActivity();
        assertEquals(SearchResultsActivity.class.getName(), results.getComponent().getClassName());
        assertEquals(2, results.getIntExtra("action", 0));
        assertEquals("kosh", results.getStringExtra("query"));
    }

    @Test
    public void offlineShowsTheNoConnectionBarAndTheConnectionErrorPage() {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network means offline. It is set before the activity is built, so the
        // no-connection bar is already visible after setup.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.connectionErrorContainer).getVisibility());

        AutoCompleteTextView search = activity.findViewById(R.id.searchEditText);
        search.setText("kosh");
        // Submitting while offline swaps the main layout for the connection error page in
        // fragment_container.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        TestSupport.waitUntil("the error page", () -> shown(activity, ConnectionErrorFragment.TAG));
        assertEquals(View.GONE, activity.findViewById(R.id.mainLayoutContainer).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.fragment_container).getVisibility());
    }

    @Test
    public void aServerFailureShowsServiceDownWhoseContinueRestoresTheTabs() throws Exception {
        // The app's requests go through a gateway that answers 503, as a failing server would.
        HttpServer down = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // Port 0 lets the system pick a free port. Every path answers 503 with length -1, meaning
        // no body.
        down.createContext("/", exchange -> {
            exchange.sendResponseHeaders(503, -1);
            exchange.close();
        });
        down.start();
        ProxySelector direct = ProxySelector.getDefault();
        // Every URI is routed through that server as an HTTP proxy, so each request the app makes
        // gets 503 whatever host it names.
        ProxySelector.setDefault(new ProxySelector() {
            @Override
            public List<Proxy> select(URI uri) {
                return Collections.singletonList(new Proxy(Proxy.Type.HTTP, down.getAddress()));
            }

            @Override
            public void connectFailed(URI uri, SocketAddress address, IOException e) {
            }
        });
        MainActivity activity;
        // The finally block restores the JVM-wide selector and stops the server even if the wait
        // fails, so later tests reach the normal server.
        try {
            activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            TestSupport.waitUntil("the service-down page", () -> shown(activity, ServiceDownFragment.TAG));
        } finally {
            ProxySelector.setDefault(direct);
            down.stop(0);
        }
        assertEquals(View.GONE, activity.findViewById(R.id.mainLayoutContainer).getVisibility());

        // Continue works synchronously: the tabs come back and the error container hides with no
        // wait.
        activity.findViewById(R.id.continueButton).performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.mainLayoutContainer).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.fragment_container).getVisibility());
    }

    /**
     * findViewHolderForAdapterPosition returns null until the list has bound that position, so the
     * helper polls for it before returning the row's view.
     */
    private static View row(RecyclerView list, int position) {
        TestSupport.waitUntil("row " + position, () -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * A fragment counts as shown only once it has been found by tag and is resumed; one that is
     * merely added does not count.
     */
    private static boolean shown(MainActivity activity, String tag) {
        Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag(tag);
        return fragment != null && fragment.isResumed();
    }

    /**
     * Walks the tree depth-first and collects the text of each visible, non-empty TextView,
     * EditText included. Visibility is checked on the view itself only, so a visible TextView
     * inside a hidden parent still counts.
     */
    private static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }
}
