/*
 * Tests the company page built through Robolectric against the server. Most tests open it through
 * openFromResults. That helper first finds the company in a category search, as the results list
 * would, then passes it with distance paging, waiting for the page's refresh by id to hide its
 * spinner. One test opens the page from deep links instead. The tests then tap cards and check the
 * intent each tap starts, read from shadowOf(activity).getNextStartedActivity. The services come
 * from the application's object graph and report through YellowListener callbacks. The helpers
 * collect those results into lists and wait on them with TestSupport.waitUntil.
 */
package com.caldador.eg.Views.Activities;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import com.caldador.eg.Domain.Entity.Abstracts.Entity;
import com.caldador.eg.Domain.Entity.Company;
import com.caldador.eg.Domain.Entity.CurrentActivitySingleton;
import com.caldador.eg.Domain.Entity.Filters;
import com.caldador.eg.Domain.Entity.Paging;
import com.caldador.eg.Domain.Listeners.YellowListener;
import com.caldador.eg.Domain.Service.FavouriteService;
import com.caldador.eg.Domain.Service.SearchService;
import com.caldador.eg.R;
import com.caldador.eg.TestSupport;
import com.caldador.eg.Views.Adapters.PhotoGalleryRecyclerViewAdapter;
import com.caldador.eg.YellowApplication;
import com.facebook.AccessToken;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The company page against the stand-in server: opened from the results (then refreshed by id) or
 * from a deep link, with its cards and what their taps open.
 */
@RunWith(RobolectricTestRunner.class)
public class LandingPageActivityTest {

    @Before
    public void setUp() throws Exception {
        // Only the first call to startServer starts the server. Clearing the token makes every
        // test start signed out.
        TestSupport.startServer();
        AccessToken.setCurrentAccessToken(null);
    }

    @After
    public void tearDown() {
        // The quick rating test sets a token, so it is cleared again here so that no token stays
        // set after a test.
        AccessToken.setCurrentAccessToken(null);
    }

    @Test
    public void openedFromResultsShowsDetailsPhonesHoursCategoriesBranchesAndRecommendedOnce() {
        // The company is found in category 7 under id 12.
        LandingPageActivity activity = openFromResults(7, 12);
        assertEquals("Nile Pharmacy", text(activity, R.id.companyNameTextView));
        assertEquals("9 Road 9, Maadi, Cairo", text(activity, R.id.companyAddressTextView));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.companyRatingBar).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.openAllTimeTextView).getVisibility());
        // The page shows the open-all-hours label, and the hours text stays hidden until a day is
        // tapped.
        assertEquals(View.GONE, activity.findViewById(R.id.workingHoursTextView).getVisibility());

        // a second refresh by id must not add the rows again
        refreshed(activity);
        ViewGroup related = activity.findViewById(R.id.relatedCategoriesLinearLayout);
        assertEquals(1, related.getChildCount());
        assertEquals("Pharmacies", ((TextView) related.findViewById(R.id.leftRelatedCategoryTextView)).getText().toString());
        // The single related row fills only its left card, so the right card is hidden.
        assertEquals(View.GONE, related.findViewById(R.id.rightRelatedCategoryCardView).getVisibility());
        ViewGroup branches = activity.findViewById(R.id.branchesLinearLayout);
        assertEquals(40, branches.getChildCount()); // 20 rows, each with its divider
        // The title counts branch rows, 40 / 2 = 20, not the dividers between them.
        assertEquals("Branches (20)", text(activity, R.id.branchesTitleTextView));
        ViewGroup recommended = activity.findViewById(R.id.recommendedCompaniesLinearLayout);
        assertEquals(1, recommended.getChildCount());
        assertEquals("Delta Pharmacies", ((TextView) recommended.findViewById(R.id.recommendedCompanyNameTextView)).getText().toString());

        // the number card lists the phones; a row dials it
        activity.findViewById(R.id.companyNumberCardView).performClick();
        ViewGroup phones = activity.findViewById(R.id.phoneNumbersLinearLayout);
        // Tapping the number card shows the phone rows, six in all.
        assertEquals(6, phones.getChildCount());
        phones.getChildAt(0).performClick();
        Intent dial = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The first phone row dials through ACTION_DIAL with a tel: URI, so no call is placed.
        assertEquals("tel:19600", dial.getData().toString());

        // the map marks the company
        final GoogleMap[] map = new GoogleMap[1];
        // The callback stores the map in a one-element array, because a lambda cannot assign a
        // local variable.
        activity.mapFragment.getMapAsync(googleMap -> map[0] = googleMap);
        TestSupport.waitUntil("the map", () -> map[0] != null);
        // The company's marker is expected to be the last one added to the map.
        Marker marker = map[0].getMarkers().get(map[0].getMarkers().size() - 1);
        assertEquals("Nile Pharmacy", marker.getTitle());
        // The 1e-9 tolerance means the marker must sit exactly at the company's coordinates.
        assertEquals(29.9602, marker.getPosition().latitude, 1e-9);
        assertEquals(31.2569, marker.getPosition().longitude, 1e-9);

        // a branch row opens that branch
        branches.getChildAt(0).performClick();
        Intent branch = shadowOf(activity).getNextStartedActivity();
        assertEquals(LandingPageActivity.class.getName(), branch.getComponent().getClassName());
        assertEquals(1201, ((Company) branch.getSerializableExtra("company")).getId());
    }

    @Test
    public void workingHoursShowTheDaysTheCompanyOpensAndTheTappedDaysHours() {
        // This company, id 32 in category 11, has working hours instead of being open all hours.
        LandingPageActivity activity = openFromResults(11, 32);
        assertEquals(View.GONE, activity.findViewById(R.id.saturdayCardView).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.fridayCardView).getVisibility());
        activity.findViewById(R.id.mondayCardView).performClick();
        // trim drops any whitespace around the hours text.
        assertEquals("From 08:30 to 15:00", text(activity, R.id.workingHoursTextView).trim());
    }

    @Test
    public void floatingBannerStaysAfterTheRefreshAndOpensItsLink() {
        LandingPageActivity activity = openFromResults(5, 20);
        View banner = activity.findViewById(R.id.landingPageFloatingBannerImage);
        // the image loader hands its results over after a short delay on the clock
        TestSupport.waitUntil("the banner", () -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return banner.getVisibility() == View.VISIBLE;
        });
        // After the refresh by id the company still carries its banner, so the banner stays
        // visible.
        assertNotNull(activity.company.getFloatingBanner());

        banner.performClick();
        Intent link = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals("http://pyramidsview.example/summer", link.getData().toString());
    }

    @Test
    public void addThenRemoveFavourite() {
        LandingPageActivity activity = openFromResults(7, 12);
        TextView option = activity.findViewById(R.id.favouriteOption);
        View button = activity.findViewById(R.id.addToFavouritesLayout);
        String add = activity.getString(R.string.addToFav);
        // The page checks the favourite state first. The button is ready once it has a listener
        // and reads "add".
        TestSupport.waitUntil("the favourite check", () -> button.hasOnClickListeners() && add.equals(option.getText().toString()));

        // Adding shows a toast and flips the label, and the server lookup then finds the company.
        button.performClick();
        String added = activity.getString(R.string.favouriteSuccess);
        TestSupport.waitUntil("the added toast", () -> added.equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(activity.getString(R.string.removeFav), option.getText().toString());
        assertNotNull(favourite(12));

        // A second click on the same button removes the favourite and restores the "add" label.
        button.performClick();
        String removed = activity.getString(R.string.favouriteDeleteSuccess);
        TestSupport.waitUntil("the removed toast", () -> removed.equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(add, option.getText().toString());
        assertNull(favourite(12));
    }

    @Test
    public void relatedCategoryOpensItsResults() {
        LandingPageActivity activity = openFromResults(7, 12);
        // The left related card opens the results for its category. The intent carries action 1,
        // category 7 and the category name.
        activity.findViewById(R.id.leftRelatedCategoryCardView).performClick();

        Intent results = shadowOf(activity).getNextStartedActivity();
        assertEquals(SearchResultsActivity.class.getName(), results.getComponent().getClassName());
        assertEquals(1, results.getIntExtra("action", 0));
        assertEquals(7, results.getIntExtra("categoryId", 0));
        assertEquals("Pharmacies", results.getStringExtra("categoryName"));
        // the results are sorted by distance: from the device's location, here at the company
        LocationManager locationManager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        // The network provider is enabled before the results screen is built, so that screen can
        // ask for a location.
        shadowOf(locationManager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        SearchResultsActivity list = Robolectric.buildActivity(SearchResultsActivity.class, results).setup().get();
        Location location = new Location(LocationManager.NETWORK_PROVIDER);
        location.setLatitude(29.9602);
        location.setLongitude(31.2569);
        // The simulated location is the company's own position, so it ranks nearest in the
        // distance sort.
        shadowOf(locationManager).simulateLocation(location);
        RecyclerView rows = list.findViewById(R.id.searchResultRecyclerView);
        TestSupport.waitUntil("the pharmacies", () -> rows.getAdapter().getItemViewType(0) != 3);
        // Once the rows have arrived, adapter position 1 holds the company this page was opened
        // for.
        assertEquals("Nile Pharmacy", ((TextView) rows.findViewHolderForAdapterPosition(1).itemView
                .findViewById(R.id.searchResultCompanyNameTextView)).getText().toString());
    }

    @Test
    public void photoOpensTheGalleryAtThatPhoto() {
        LandingPageActivity activity = openFromResults(7, 12);
        RecyclerView photos = activity.findViewById(R.id.companyPhotoGalleryRecyclerView);
        // The wait ends once the second photo cell is bound.
        TestSupport.waitUntil("the photos", () -> photos.findViewHolderForAdapterPosition(1) != null);
        // Tapping photo index 1 opens the gallery with all three links, and its counter reads 1 +
        // 1 = "2 / 3".
        photos.findViewHolderForAdapterPosition(1).itemView.performClick();

        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(PhotoGalleryActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(3, intent.getStringArrayListExtra("links").size());
        PhotoGalleryActivity gallery = Robolectric.buildActivity(PhotoGalleryActivity.class, intent).setup().get();
        assertEquals("2 / 3", ((TextView) gallery.findViewById(R.id.galleryCounterTextView)).getText().toString());

        // A cell whose photo failed is hidden; bound again to a photo that loads, it shows.
        ArrayList<String> links = new ArrayList<>(List.of(activity.getString(R.string.web_service_base_url) + "/no-such-photo.png",
                activity.company.getPhotos().get(0)));
        RecyclerView.Adapter adapter = new PhotoGalleryRecyclerViewAdapter(activity, links, activity.getSupportFragmentManager());
        photos.setAdapter(adapter);
        // The clock is advanced on each poll until the failed load has hidden the image view of
        // cell 0.
        TestSupport.waitUntil("the failed photo", () -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            RecyclerView.ViewHolder cell = photos.findViewHolderForAdapterPosition(0);
            return cell != null && cell.itemView.findViewById(R.id.photoGalleryItemImageView).getVisibility() == View.GONE;
        });
        RecyclerView.ViewHolder recycled = photos.findViewHolderForAdapterPosition(0);
        // Rebinding the same holder to position 1 checks that binding sets the image view back to
        // VISIBLE.
        adapter.bindViewHolder(recycled, 1);
        assertEquals(View.VISIBLE, recycled.itemView.findViewById(R.id.photoGalleryItemImageView).getVisibility());
    }

    @Test
    public void videoOpensThePlayer() {
        LandingPageActivity activity = openFromResults(7, 12);
        RecyclerView videos = activity.findViewById(R.id.companyVideosRecyclerView);
        // The play icon becomes visible only after the thumbnail has loaded, so the wait checks
        // both the holder and the icon.
        TestSupport.waitUntil("the thumbnail", () -> videos.findViewHolderForAdapterPosition(0) != null
                && videos.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.playImageView).getVisibility() == View.VISIBLE);
        videos.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.playImageView).performClick();

        // The tap starts a chooser that wraps an ACTION_VIEW intent for the video URL.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent play = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_VIEW, play.getAction());
        assertEquals("https://www.youtube.com/watch?v=Np7yPh4rm12", play.getData().toString());

        // bound again after its thumbnail has loaded, as a recycled row is, it still plays its video
        videos.getAdapter().notifyDataSetChanged();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        videos.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.playImageView).performClick();
        Intent again = shadowOf(activity).getNextStartedActivity();
        assertEquals(play.getData(), ((Intent) again.getParcelableExtra(Intent.EXTRA_INTENT)).getData());
    }

    @Test
    public void deepLinkLoadsTheCompanyById() {
        // A profile link whose last path segment is the company id 12.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.example.com/en/profile/12"));
        // Only profile links of either scheme reach the company page.
        PackageManager packageManager = RuntimeEnvironment.getApplication().getPackageManager();
        // Exactly one activity resolves a profile link in either scheme, and none resolves the
        // bare site root.
        assertEquals(1, packageManager.queryIntentActivities(link, 0).size());
        assertEquals(1, packageManager.queryIntentActivities(new Intent(Intent.ACTION_VIEW, Uri.parse("nmiphone-yellow-eg://open/ar/profile/12")), 0).size());
        assertTrue(packageManager.queryIntentActivities(new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.example.com/")), 0).isEmpty());
        // The controller is kept so the page's lifecycle can be driven to destroy later.
        ActivityController<LandingPageActivity> page = Robolectric.buildActivity(LandingPageActivity.class, link).setup();
        LandingPageActivity activity = page.get();
        // The company loads by id after setup, so the test waits for its name to appear.
        TestSupport.waitUntil("the company", () -> "Nile Pharmacy".equals(text(activity, R.id.companyNameTextView)));

        assertEquals(12, activity.company.getId());
        assertEquals(40, ((ViewGroup) activity.findViewById(R.id.branchesLinearLayout)).getChildCount());
        // The review count is filled from the loaded company, so only the label's ending is fixed.
        assertTrue(text(activity, R.id.NumberOfReviews).endsWith(") Reviews"));
        assertTrue(activity.findViewById(R.id.quickRating).isEnabled());

        // A menu choice opens the main screen and closes this page, which leaves the main screen
        // on the stack of open screens.
        activity.onMenuItemClick(1);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        assertTrue(activity.isFinishing());
        // Destroying the page leaves the new main screen on top of the activity stack and
        // registered as the main activity.
        page.pause().stop().destroy();
        assertSame(main, CurrentActivitySingleton.activityStack.peek());
        assertSame(main, CurrentActivitySingleton.getInstance().getMainActivity());

        // a profile link whose id is not a number opens the page without a company
        Intent noId = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.example.com/en/profile/nile-pharmacy"));
        // A path segment that is not a number gives a page whose company is null.
        assertNull(Robolectric.buildActivity(LandingPageActivity.class, noId).setup().get().company);
    }

    @Test
    public void quickRatingOpensTheLoginWithoutSignInAndIsPostedWhenSignedIn() {
        LandingPageActivity activity = openFromResults(7, 12);
        ((RatingBar) activity.findViewById(R.id.quickRating)).setRating(4);
        View submit = activity.findViewById(R.id.submitReviewButton);

        // With no token, the submit starts the login screen.
        submit.performClick();
        Intent login = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());

        // The token's expiry is 3600000 ms, or one hour, from now, so it is still valid during the
        // test.
        AccessToken.setCurrentAccessToken(new AccessToken("rating-" + System.nanoTime(), new Date(System.currentTimeMillis() + 3600000)));
        submit.performClick();
        // While the rating is being posted, the progress view is shown. It is hidden once the
        // thanks toast appears.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.prgLoading).getVisibility());
        String thanks = activity.getString(R.string.ThanksForRating);
        TestSupport.waitUntil("the thanks", () -> thanks.equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.GONE, activity.findViewById(R.id.prgLoading).getVisibility());
        // When signed in, the submit starts no activity.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    /** Opens the company as a results row does (sorted by distance), once its refresh by id has arrived. */
    private static LandingPageActivity openFromResults(int categoryId, int id) {
        Paging paging = new Paging();
        paging.setSortBy("DISTANCE");
        paging.setSortOrder("ASC");
        // The intent carries the paging, the company from the search, and action 3, as a results
        // row would send them.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LandingPageActivity.class)
                .putExtra("paging", paging).putExtra("company", fromResults(categoryId, id)).putExtra("action", 3);
        LandingPageActivity activity = Robolectric.buildActivity(LandingPageActivity.class, intent).setup().get();
        // The page's spinner is gone once the refresh by id has replaced the company.
        TestSupport.waitUntil("the refresh", () -> activity.findViewById(R.id.mainSpinner1).getVisibility() == View.GONE);
        return activity;
    }

    private static void refreshed(LandingPageActivity activity) {
        // The wait compares object identity, so it ends only when the refresh assigns a new
        // Company object.
        Company before = activity.company;
        activity.callSearchControllerToUpdateCompany(before);
        TestSupport.waitUntil("the second refresh", () -> activity.company != before);
    }

    private static Company fromResults(int categoryId, int id) {
        final ArrayList<Company> found = new ArrayList<>();
        Filters filters = new Filters();
        // Only the category is set, with a fresh Paging, so the search returns the category's
        // first page.
        filters.categoryId = categoryId;
        filters.pager = new Paging();
        YellowApplication.objectGraph.get(SearchService.class).findAll(filters, new YellowListener<ArrayList<? extends Entity>>() {
            @Override
            public void onSuccess(ArrayList<? extends Entity> data) {
                for (Entity entity : data) {
                    // Rows flagged as ads are skipped even when their id matches.
                    if (((Company) entity).getId() == id && !((Company) entity).getIsAd()) {
                        found.add((Company) entity);
                    }
                }
            }

            @Override
            public void onError(Exception e) {
            }
        });
        TestSupport.waitUntil("company " + id + " in the results", () -> !found.isEmpty());
        return found.get(0);
    }

    private static Entity favourite(int id) {
        final ArrayList<Entity> found = new ArrayList<>();
        YellowApplication.objectGraph.get(FavouriteService.class).findItem(id, new YellowListener<ArrayList<? extends Entity>>() {
            @Override
            public void onSuccess(ArrayList<? extends Entity> data) {
                // A null result is stored as null, so the wait ends and the caller sees that no
                // favourite exists. Otherwise the first item is taken.
                found.add(data == null ? null : data.get(0));
            }

            @Override
            public void onError(Exception e) {
            }
        });
        TestSupport.waitUntil("the favourite lookup", () -> !found.isEmpty());
        return found.get(0);
    }

    private static String text(LandingPageActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
