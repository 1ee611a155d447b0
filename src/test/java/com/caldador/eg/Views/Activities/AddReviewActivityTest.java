package com.caldador.eg.Views.Activities;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import com.caldador.eg.Domain.Entity.Abstracts.Entity;
import com.caldador.eg.Domain.Entity.Company;
import com.caldador.eg.Domain.Entity.LatLng;
import com.caldador.eg.Domain.Entity.Review;
import com.caldador.eg.Domain.Listeners.YellowListener;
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

import java.util.ArrayList;
import java.util.List;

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
        AccessToken.setCurrentAccessToken(null);
    }

    @Test
    public void listShowsTheServersReviewsAndLoadsTheNextTenOnScroll() {
        // 14 reviews of this run, so the preview (3) and a full page of ten are all from it
        String run = "page-" + System.nanoTime() + "-";
        final List<Entity> posted = new ArrayList<>();
        for (int i = 0; i < 14; i++) {
            Review review = new Review();
            review.setCompanyId("36");
            review.setToken(run + i);
            review.setContent(run + i);
            YellowApplication.objectGraph.get(ReviewsService.class).create(review, new YellowListener<Entity>() {
                @Override
                public void onSuccess(Entity data) {
                    posted.add(data);
                }

                @Override
                public void onError(Exception e) {
                }
            });
            final int count = i + 1;
            TestSupport.waitUntil("review " + i + " posted", () -> posted.size() == count);
        }
        Company company = company(36);

        AddReviewActivity activity = open(company, "view");
        RecyclerView list = activity.findViewById(R.id.reviewsList);
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(run + 13, comment(list, 0));
        assertEquals(run + 11, comment(list, 2));

        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        TestSupport.waitUntil("the next ten", () -> list.getAdapter().getItemCount() >= 13);
        assertEquals(13, list.getAdapter().getItemCount());
        list.scrollToPosition(12);
        TestSupport.waitUntil("row 12 laid out", () -> list.findViewHolderForAdapterPosition(12) != null);
        assertEquals(run + 1, comment(list, 12));

        // paging stops at the company's review count
        for (int pages = 0; list.getAdapter().getItemCount() < company.getNoReviews() && pages < 100; pages++) {
            final int before = list.getAdapter().getItemCount();
            list.scrollToPosition(before - 1);
            TestSupport.waitUntil("a further page", () -> list.getAdapter().getItemCount() > before);
        }
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(company.getNoReviews(), list.getAdapter().getItemCount());
        assertEquals(View.GONE, activity.findViewById(R.id.loadingViewWhileScrolling).getVisibility());
    }

    @Test
    public void emptySubmitIsRefusedWithTheMessage() {
        AddReviewActivity activity = open(company(12), "add");
        assertEquals(View.VISIBLE, activity.findViewById(R.id.addReviewContainer).getVisibility());

        activity.findViewById(R.id.reviewSubmitButton).performClick();

        assertEquals(activity.getString(R.string.pleaseRateAndReviewFirst), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void withoutSignInTheLoginOpensAndAfterSigningInTheReviewIsPostedAndListed() {
        String text = "Friendly staff " + System.nanoTime();
        AddReviewActivity activity = open(company(12), "add");
        ((RatingBar) activity.findViewById(R.id.ratingBar)).setRating(4);
        ((EditText) activity.findViewById(R.id.reviewContent)).setText(text);

        activity.findViewById(R.id.reviewSubmitButton).performClick();

        Intent login = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        LoginActivity loginActivity = Robolectric.buildActivity(LoginActivity.class, login).setup().get();
        loginActivity.findViewById(R.id.facebookLoginButton).performClick();
        assertTrue(loginActivity.isFinishing());

        activity.findViewById(R.id.reviewSubmitButton).performClick();
        String thanks = activity.getString(R.string.ThanksForReview);
        TestSupport.waitUntil("the thanks", () -> thanks.equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.GONE, activity.findViewById(R.id.prgLoading).getVisibility());

        RecyclerView list = open(company(12), "view").findViewById(R.id.reviewsList);
        assertEquals(text, comment(list, 0));
        RatingBar rating = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ReviewItemRating);
        assertEquals(4f, rating.getRating(), 0f);
    }

    /** The company as the landing page gets it: its page from the server, with the first reviews. */
    private static Company company(int id) {
        final Company[] company = new Company[1];
        YellowApplication.objectGraph.get(SearchService.class).find(String.valueOf(id), new LatLng(), new YellowListener<Entity>() {
            @Override
            public void onSuccess(Entity data) {
                company[0] = (Company) data;
            }

            @Override
            public void onError(Exception e) {
            }
        });
        TestSupport.waitUntil("company " + id, () -> company[0] != null);
        return company[0];
    }

    private static AddReviewActivity open(Company company, String type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddReviewActivity.class)
                .putExtra("company", company).putExtra("type", type);
        return Robolectric.buildActivity(AddReviewActivity.class, intent).setup().get();
    }

    private static String comment(RecyclerView list, int position) {
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.reviewerComment))
                .getText().toString();
    }
}
