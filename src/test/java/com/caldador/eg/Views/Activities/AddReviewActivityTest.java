/*
 * Drives the reviews screen through Robolectric against the server that TestSupport starts.
 * Companies come from SearchService and reviews are posted through ReviewsService, both taken from
 * the application's object graph. Answer.await holds the test until each result arrives. The
 * screen is then built with a company and a "type" extra of "view" or "add". Sign-in is checked by
 * building the LoginActivity that the screen starts from the intent it fired.
 */
package com.caldador.eg.Views.Activities;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import com.caldador.eg.Answer;
import com.caldador.eg.Domain.Entity.Abstracts.Entity;
import com.caldador.eg.Domain.Entity.Company;
import com.caldador.eg.Domain.Entity.LatLng;
import com.caldador.eg.Domain.Entity.Review;
import com.caldador.eg.Domain.Service.ReviewsService;
import com.caldador.eg.Domain.Service.SearchService;
import com.caldador.eg.R;
import com.caldador.eg.TestSupport;
import com.caldador.eg.YellowApplication;
import com.facebook.AccessToken;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The reviews screen against the stand-in server: the list and its paging, the add form and the
 * Facebook sign-in it asks for.
 */
@RunWith(RobolectricTestRunner.class)
public class AddReviewActivityTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.startServer();
        // Clearing the Facebook token makes every test begin signed out, so a submit first asks
        // for sign-in.
        AccessToken.setCurrentAccessToken(null);
    }

    @Test
    public void listShowsTheServersReviewsAndLoadsTheNextTenOnScroll() {
        // 14 reviews of this run, so the preview (3) and a full page of ten are all from it
        String run = "page-" + System.nanoTime() + "-";
        Review newest = null;
        // Fourteen reviews are posted in order, so review 13 is the newest. With newest first,
        // adapter position p shows review 13 − p.
        for (int i = 0; i < 14; i++) {
            Review review = new Review();
            review.setCompanyId("36");
            review.setToken(run + i);
            review.setContent(run + i);
            Answer<Entity> posted = new Answer<>();
            YellowApplication.objectGraph.get(ReviewsService.class).create(review, posted);
            // await returns the created review. The last one is kept so its added date can be
            // compared with the first row.
            newest = (Review) posted.await("review " + i + " posted");
        }
        // The company is fetched after posting, so its review count includes the fourteen new
        // reviews.
        Company company = company(36);

        AddReviewActivity activity = open(company, "view");
        RecyclerView list = activity.findViewById(R.id.reviewsList);
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(run + 13, comment(list, 0));
        assertEquals(run + 11, comment(list, 2));
        TextView date = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.reviewDate);
        assertEquals(View.VISIBLE, date.getVisibility());
        assertEquals(newest.getAddedDate(), date.getText().toString());

        // the three rows leave the list's end in sight: its first layout asks for the next ten
        TestSupport.waitUntil("the next ten", () -> list.getAdapter().getItemCount() == 13);
        list.scrollToPosition(12);
        shadowOf(Looper.getMainLooper()).idle();
        // Position 12 shows review 13 − 12 = 1.
        assertEquals(run + 1, comment(list, 12));

        // further pages come on scrolling to the end, until the company's review count
        while (list.getAdapter().getItemCount() < company.getNoReviews()) {
            final int shown = list.getAdapter().getItemCount();
            list.scrollToPosition(shown - 1);
            TestSupport.waitUntil("a page after " + shown, () -> list.getAdapter().getItemCount() > shown);
        }
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(company.getNoReviews(), list.getAdapter().getItemCount());
        // Once every review is shown, the paging spinner is hidden.
        assertEquals(View.GONE, activity.findViewById(R.id.loadingViewWhileScrolling).getVisibility());
    }

    @Test
    public void emptySubmitIsRefusedWithTheMessage() {
        AddReviewActivity activity = open(company(12), "add");
        assertEquals(View.VISIBLE, activity.findViewById(R.id.addReviewContainer).getVisibility());

        // With no rating and no text, the submit shows a toast and starts no activity.
        activity.findViewById(R.id.reviewSubmitButton).performClick();

        assertEquals(activity.getString(R.string.pleaseRateAndReviewFirst), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void withoutSignInTheLoginOpensAndAfterSigningInTheReviewIsPostedAndListed() {
        // The nanoTime suffix makes the text unique, so the first row can be matched after
        // reopening the screen.
        String text = "Friendly staff " + System.nanoTime();
        AddReviewActivity activity = open(company(12), "add");
        ((RatingBar) activity.findViewById(R.id.ratingBar)).setRating(4);
        ((EditText) activity.findViewById(R.id.reviewContent)).setText(text);

        activity.findViewById(R.id.reviewSubmitButton).performClick();

        Intent login = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        LoginActivity cancelled = Robolectric.buildActivity(LoginActivity.class, login).setup().get();
        // Cancel finishes the login screen and leaves the token unset.
        cancelled.findViewById(R.id.cancelLoginButton).performClick();
        assertTrue(cancelled.isFinishing());

        // Cancel signs no one in, so the next submit asks again
        activity.findViewById(R.id.reviewSubmitButton).performClick();
        login = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        LoginActivity loginActivity = Robolectric.buildActivity(LoginActivity.class, login).setup().get();
        // After this button closes the login screen, the next submit posts the review instead of
        // asking for sign-in again.
        loginActivity.findViewById(R.id.facebookLoginButton).performClick();
        assertTrue(loginActivity.isFinishing());

        activity.findViewById(R.id.reviewSubmitButton).performClick();
        String thanks = activity.getString(R.string.ThanksForReview);
        TestSupport.waitUntil("the thanks", () -> thanks.equals(ShadowToast.getTextOfLatestToast()));
        // The progress view is hidden again once the thanks toast has appeared.
        assertEquals(View.GONE, activity.findViewById(R.id.prgLoading).getVisibility());

        // A new screen in "view" mode reloads from the server. The new review, being the newest,
        // is at position 0 with its four stars.
        RecyclerView list = open(company(12), "view").findViewById(R.id.reviewsList);
        assertEquals(text, comment(list, 0));
        RatingBar rating = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ReviewItemRating);
        assertEquals(4f, rating.getRating(), 0f);
    }

    /** The company as the landing page gets it: its page from the server, with the first reviews. */
    private static Company company(int id) {
        Answer<Entity> company = new Answer<>();
        // The id is sent as a string together with a new LatLng, and the result is cast to
        // Company.
        YellowApplication.objectGraph.get(SearchService.class).find(String.valueOf(id), new LatLng(), company);
        return (Company) company.await("company " + id);
    }

    private static AddReviewActivity open(Company company, String type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddReviewActivity.class)
                .putExtra("company", company).putExtra("type", type);
        // setup() takes the activity through create, start, resume and visible, so its views are
        // laid out when it returns.
        return Robolectric.buildActivity(AddReviewActivity.class, intent).setup().get();
    }

    private static String comment(RecyclerView list, int position) {
        // findViewHolderForAdapterPosition returns null for a position that is not bound, which is
        // why the paging test scrolls before reading a row.
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.reviewerComment))
                .getText().toString();
    }
}
