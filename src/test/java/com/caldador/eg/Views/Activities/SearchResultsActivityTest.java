/*
 * Robolectric tests that open SearchResultsActivity with Intents built by intent and category,
 * then check the result list against the local test server's data. loaded waits until position 0
 * is no longer view type 3, the placeholder; among the asserted types, 2 is the sponsor row and 1
 * the display ad. The text helper scrolls a position into view and idles the main looper so a
 * holder exists before its text is read. Some tests reroute networking, location or the banner's
 * scroll behaviour, and each swap of shared state is undone in a finally block.
 */
package com.caldador.eg.Views.Activities;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AutoCompleteTextView;
import android.widget.Spinner;
import android.widget.TextView;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.Volley;
import com.caldador.eg.Domain.Entity.Company;
import com.caldador.eg.Domain.Entity.Paging;
import com.caldador.eg.Domain.Mapper.VolleyQueue.RequestsQueue;
import com.caldador.eg.R;
import com.caldador.eg.TestSupport;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.StandInServer;

import java.lang.reflect.Field;
import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The search results screen against the stand-in server: category and text results with their ads,
 * the sort by distance, paging with its footer and retry bar, no results and opening a company.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchResultsActivityTest {

    /**
     * Category id used by most tests; its first page holds 20 companies plus a sponsor and a
     * display ad.
     */
    private static final int PHARMACIES = 7;

    @Before
    public void setUp() throws Exception {
        TestSupport.startServer();
    }

    @Test
    public void categoryResultsListTheServersCompaniesWithTheSponsorFirst() {
        SearchResultsActivity activity = loaded(category(PHARMACIES));
        RecyclerView list = activity.findViewById(R.id.searchResultRecyclerView);

        // 20 companies, the sponsor (501) in front and the display ad (503) at its place
        assertEquals(22, list.getAdapter().getItemCount());
        assertEquals(2, list.getAdapter().getItemViewType(0));
        // The sponsor label is padded with two spaces before and four after, and the comparison is
        // exact.
        assertEquals("  " + activity.getString(R.string.category_sponsor) + "    ", text(list, 0, R.id.sponsorTextView));
        assertEquals("Delta Pharmacies", name(list, 0));
        assertEquals("Nile Pharmacy", name(list, 1));
        // View type 1 marks the display ad at position 6.
        assertEquals(1, list.getAdapter().getItemViewType(6));
        assertEquals("Rent a car from 300 EGP a day", text(list, 6, R.id.adCompanyName));
    }

    @Test
    public void aTextQueryFromTheSearchBoxListsItsMatches() {
        SearchResultsActivity activity = loaded(category(PHARMACIES));
        RecyclerView list = activity.findViewById(R.id.searchResultRecyclerView);
        AutoCompleteTextView searchBox = activity.findViewById(R.id.searchEditText);

        activity.findViewById(R.id.searchImageView).performClick();
        searchBox.setText("nile zamalek");
        searchBox.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // A new search first refills the list with placeholders, so the wait ends only when the
        // new answer is in place.
        TestSupport.waitUntil("the matches", () -> list.getAdapter().getItemViewType(0) != 3);

        // Text results show the keyword sponsor label instead of the category one.
        assertEquals("  " + activity.getString(R.string.keyword_sponsor) + "    ", text(list, 0, R.id.sponsorTextView));
        assertEquals("Nile Pharmacy - Zamalek", name(list, 1));
        assertEquals("Blue Nile Grill", name(list, 3));
    }

    @Test
    public void switchingToDistanceWithADeviceLocationSendsItAndListsTheNearestFirst() {
        LocationManager locationManager = (LocationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.LOCATION_SERVICE);
        // The network provider is enabled before the activity is built so it can ask that provider
        // for updates.
        shadowOf(locationManager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        SearchResultsActivity activity = loaded(category(PHARMACIES));
        RecyclerView list = activity.findViewById(R.id.searchResultRecyclerView);

        ((Spinner) activity.findViewById(R.id.searchTypeSpinner)).setSelection(0);
        shadowOf(Looper.getMainLooper()).idle();
        Location location = new Location(LocationManager.NETWORK_PROVIDER);
        location.setLatitude(30.0444);
        location.setLongitude(31.2357);
        // simulateLocation delivers this fix to the registered listeners, and the distance request
        // is sent with these coordinates.
        shadowOf(locationManager).simulateLocation(location);
        TestSupport.waitUntil("the nearest", () -> list.getAdapter().getItemViewType(0) != 3);

        // outlet 1207, 648 m from there, right after the sponsor
        assertEquals("17 Talaat Harb St, Downtown, Cairo", text(list, 1, R.id.searchResultCompanyAddressTextView));
        // The distance is shown as a float in metres followed by the unit string: 648 becomes
        // "648.0 " plus the unit.
        assertEquals("648.0 " + activity.getString(R.string.m), text(list, 1, R.id.distanceTextView));
    }

    @Test
    public void scrollingToTheEndLoadsTheNextPageUnderTheLoadingFooter() {
        SearchResultsActivity activity = loaded(category(PHARMACIES));
        RecyclerView list = activity.findViewById(R.id.searchResultRecyclerView);
        View footer = activity.findViewById(R.id.loadingViewWhileScrolling);

        // A very large scroll reaches the end of the list and starts the next page: the footer
        // shows the loading text, and retry stays hidden.
        list.scrollBy(0, 1000000);
        assertEquals(View.VISIBLE, footer.getVisibility());
        assertEquals(activity.getString(R.string.loadingOnScroll), text(activity, R.id.loadingMoreResults));
        assertEquals(View.GONE, activity.findViewById(R.id.retryButton).getVisibility());

        // the last 3 pharmacies and the display ad
        TestSupport.waitUntil("the second page", () -> list.getAdapter().getItemCount() == 26);
        assertEquals(View.GONE, footer.getVisibility());
        assertEquals("Shorouk City Center, El Shorouk, Cairo", text(list, 22, R.id.searchResultCompanyAddressTextView));
        assertEquals(1, list.getAdapter().getItemViewType(25));

        // A new text search pages from its own first page: its next page holds matches 21 to 23.
        AutoCompleteTextView searchBox = activity.findViewById(R.id.searchEditText);
        activity.findViewById(R.id.searchImageView).performClick();
        searchBox.setText("pharmacy");
        searchBox.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Waits until the count has left 26 and the placeholders are gone, so firstPage measures
        // the new search's own first page.
        TestSupport.waitUntil("the matches", () -> list.getAdapter().getItemCount() != 26 && list.getAdapter().getItemViewType(0) != 3);
        int firstPage = list.getAdapter().getItemCount();
        list.scrollBy(0, 1000000);
        TestSupport.waitUntil("their second page", () -> list.getAdapter().getItemCount() == firstPage + 4);
    }

    @Test
    public void aRelatedCategorysResultsPageToo() {
        // Action 9 with a category id; it pages like a plain category search, reaching 26 rows.
        SearchResultsActivity activity = loaded(intent(9).putExtra("categoryId", PHARMACIES).putExtra("categoryName", "Pharmacies"));
        RecyclerView list = activity.findViewById(R.id.searchResultRecyclerView);

        list.scrollBy(0, 1000000);
        TestSupport.waitUntil("the second page", () -> list.getAdapter().getItemCount() == 26);
    }

    @Test
    public void aFailedPageShowsTheRetryBarAndRetryLoadsThatPage() throws Exception {
        Intent intent = intent(2).putExtra("query", "pharmacy");
        SearchResultsActivity activity = loaded(intent);
        RecyclerView list = activity.findViewById(R.id.searchResultRecyclerView);
        int firstPage = list.getAdapter().getItemCount();

        // the second page goes out with a start the server refuses (400)
        Field queueField = RequestsQueue.class.getDeclaredField("mRequestsQueue");
        queueField.setAccessible(true);
        RequestQueue appQueue = RequestsQueue.getRequestQueue();
        RequestQueue failing = Volley.newRequestQueue(activity,
                new HurlStack(url -> url.replace("start=20", "start=-20")));
        queueField.set(null, failing);
        try {
            list.scrollBy(0, 1000000);
            TestSupport.waitUntil("the retry bar",
                    () -> activity.findViewById(R.id.retryButton).getVisibility() == View.VISIBLE);
        } finally {
            // Restores the app's queue and stops the failing one, so the retry below goes out
            // unchanged and later tests are unaffected.
            queueField.set(null, appQueue);
            failing.stop();
        }
        // On failure the footer stays up with the error message, the list keeps its rows and the
        // screen is not swapped for an error page.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.loadingViewWhileScrolling).getVisibility());
        assertEquals(activity.getString(R.string.connection_error_massage_scrolling),
                text(activity, R.id.loadingMoreResults));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.mainLayoutContainer).getVisibility());
        assertEquals(firstPage, list.getAdapter().getItemCount());

        // Retry requests the same page through the restored queue, adding 3 matches and the ad.
        activity.findViewById(R.id.retryButton).performClick();
        TestSupport.waitUntil("the second page", () -> list.getAdapter().getItemCount() > firstPage);
        // the last 3 matches and the display ad
        assertEquals(firstPage + 4, list.getAdapter().getItemCount());
    }

    @Test
    public void anEmptyAnswerShowsNoResults() {
        // Category 21 answers empty. open is used instead of loaded because this test waits on the
        // empty-state view, not on a first row.
        SearchResultsActivity activity = open(category(21));
        View noResults = activity.findViewById(R.id.noResultsTextView);
        TestSupport.waitUntil("no results", () -> noResults.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, activity.findViewById(R.id.searchResultRecyclerView).getVisibility());
    }

    @Test
    public void aRowOpensTheCompanyPage() {
        SearchResultsActivity activity = loaded(category(PHARMACIES));
        RecyclerView list = activity.findViewById(R.id.searchResultRecyclerView);

        // Position 1 is the first company after the sponsor; opening it passes action 3 and
        // company 12.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(LandingPageActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(3, started.getIntExtra("action", 0));
        assertEquals(12, ((Company) started.getSerializableExtra("company")).getId());

        // A tap on the category sponsor is logged as its click.
        Tracker tracker = GoogleAnalytics.getInstance(activity).getTrackers().get(0);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        TestSupport.waitUntil("the sponsor click", () -> tracker.getSentHits().stream().anyMatch(hit ->
                "Click Category Sponsor".equals(hit.get("&ea")) && "Delta Pharmacies".equals(hit.get("&el"))));
    }

    @Test
    public void aDisplayAdCallsItsNumberAndATapIsCountedAndOpensItsCompany() {
        // In category 11 the display ad sits at position 1.
        SearchResultsActivity activity = loaded(category(11));
        RecyclerView list = activity.findViewById(R.id.searchResultRecyclerView);
        assertEquals("Open an account in one visit", text(list, 1, R.id.adCompanyName));
        View ad = list.findViewHolderForAdapterPosition(1).itemView;

        // The ad's action card dials the ad's number through a tel: URI.
        ad.findViewById(R.id.adActionCardView).performClick();
        assertEquals("tel:19623", shadowOf(activity).getNextStartedActivity().getDataString());

        ad.performClick();
        // A tap elsewhere on the ad is counted by the server for ad 509; the test waits for
        // exactly one count before checking that company 32 opens.
        TestSupport.waitUntil("the counted click", () -> StandInServer.adClicks(509) == 1);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(LandingPageActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(32, ((Company) started.getSerializableExtra("company")).getId());
    }

    @Test
    public void theTakeOverBannerOpensItsLinkOnly() {
        SearchResultsActivity activity = loaded(category(5));
        View banner = activity.findViewById(R.id.searchResultFloatingBannerImage);
        // Picasso hands loaded images over after a batching delay on Robolectric's clock
        TestSupport.waitUntil("the banner", () -> {
            // Each poll moves Robolectric's clock on 100 ms so the delayed image delivery can run
            // and reveal the banner.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return banner.getVisibility() == View.VISIBLE;
        });

        banner.performClick();

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals("http://pyramidsview.example/summer", started.getDataString());
        // No second Intent: the tap opens the link and nothing else.
        assertNull(shadowOf(activity).getNextStartedActivity());

        // The list scrolled on in small steps slides the banner down out of the way.
        CoordinatorLayout.Behavior behavior = ((CoordinatorLayout.LayoutParams) banner.getLayoutParams()).getBehavior();
        CoordinatorLayout parent = (CoordinatorLayout) banner.getParent();
        View list = activity.findViewById(R.id.searchResultRecyclerView);
        for (int step = 0; step < 3; step++) {
            behavior.onNestedPreScroll(parent, banner, list, 0, 2, new int[2]);
            behavior.onNestedScroll(parent, banner, list, 0, 2, 0, 0);
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(banner.getHeight() > 0);
        assertEquals(banner.getHeight(), banner.getTranslationY(), 0.5);
    }

    /**
     * Builds the base Intent with a Paging sorted by POPULARITY; callers add the action-specific
     * extras.
     */
    private static Intent intent(int action) {
        Paging pager = new Paging();
        pager.setSortBy("POPULARITY");
        return new Intent(RuntimeEnvironment.getApplication(), SearchResultsActivity.class)
                .putExtra("action", action).putExtra("paging", pager);
    }

    /**
     * Action 1 is the category search; the name "Category N" is only a label for the screen.
     */
    private static Intent category(int categoryId) {
        return intent(1).putExtra("categoryId", categoryId).putExtra("categoryName", "Category " + categoryId);
    }

    private static SearchResultsActivity open(Intent intent) {
        return Robolectric.buildActivity(SearchResultsActivity.class, intent).setup().get();
    }

    /** Opened, once the placeholder rows (type 3) have made way for the answer. */
    private static SearchResultsActivity loaded(Intent intent) {
        SearchResultsActivity activity = open(intent);
        RecyclerView list = activity.findViewById(R.id.searchResultRecyclerView);
        TestSupport.waitUntil("the results", () -> list.getAdapter().getItemViewType(0) != 3);
        return activity;
    }

    private static String text(SearchResultsActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Scrolling and idling make the list bind this position, so findViewHolderForAdapterPosition
     * finds a holder even for rows that were off screen.
     */
    private static String text(RecyclerView list, int position, int id) {
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    private static String name(RecyclerView list, int position) {
        return text(list, position, R.id.searchResultCompanyNameTextView);
    }
}
