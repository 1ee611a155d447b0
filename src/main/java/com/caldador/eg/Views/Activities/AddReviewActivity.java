/*
 * Shows a company's reviews and a form for adding one, switching between the two panels. onCreate
 * reads a Company and an action type from the intent, fills the list from the reviews already held
 * by the Company, and wires the back, toggle, submit and scroll listeners. Submitting needs an
 * unexpired Facebook token from ServiceManager, and without one it opens LoginActivity or shows an
 * error. Reaching the last item requests the next page through ReviewsController, and
 * onDataReceived appends it. canLoadNextPage is the shared guard that keeps a single page request
 * pending at a time.
 */
package com.caldador.eg.Views.Activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.caldador.eg.Controller.ReviewsController;
import com.caldador.eg.Core.Exception.ServiceNotFound;
import com.caldador.eg.Core.Exception.ThirdPartyNotInitializedException;
import com.caldador.eg.Core.Service.ServiceManager;
import com.caldador.eg.Core.Service.ThirdParty.Facebook.FacebookService;
import com.caldador.eg.Core.Utils.AuthAccessToken;
import com.caldador.eg.Domain.Entity.Abstracts.Entity;
import com.caldador.eg.Domain.Entity.Company;
import com.caldador.eg.Domain.Entity.Paging;
import com.caldador.eg.Domain.Entity.Review;
import com.caldador.eg.R;
import com.caldador.eg.Utils.Language;
import com.caldador.eg.Utils.NetworkConnection;
import com.caldador.eg.Views.Adapters.ReviewsAdapter;
import com.caldador.eg.Views.Fragments.FragmentListener;

import java.util.ArrayList;

public class AddReviewActivity extends AppCompatActivity implements FragmentListener{


    /**
     * These fields stay null until ButterKnife.inject runs in onCreate.
     */
    @InjectView(R.id.reviewContent)
    EditText commentEditText;
    @InjectView(R.id.ratingBar)
    RatingBar reviewRatingBar;
    @InjectView(R.id.reviewcompanyName)
    TextView companyName;
    @InjectView(R.id.reviewcompanyAddress)
    TextView companyAddress;

    @InjectView(R.id.loadingViewWhileScrolling)
    LinearLayout footerContainer;
    @InjectView(R.id.loadingMoreResults)
    TextView footerTextView;

    @InjectView(R.id.retryButton)
    Button footerButton;
    @InjectView(R.id.reviewSubmitButton)
    Button submitButton;

    @InjectView(R.id.prgLoading)
    ProgressBar progressBar;
    @InjectView(R.id.reviewsList)
    RecyclerView reviewsRecyclerView;


    @InjectView(R.id.addreviewBackButton)
    ImageView backImageView;

    @InjectView (R.id.addReviewButton)
    Button addReview;

    @InjectView(R.id.addReviewContainer)
    LinearLayout addReviewContainer;

    /**
     * endOffset is set to 10 once, and startOffset is moved to the loaded count before each page
     * request.
     */
    Paging pager;
    private ArrayList<Review> mReviews;
    /**
     * True only while fewer reviews are loaded than mTotalReviewsCount and no page request is
     * pending.
     */
    private boolean canLoadNextPage;
    private ReviewsAdapter mAdapter;
    /**
     * The company's total review count, compared against the adapter size to decide whether more
     * pages exist.
     */
    private int mTotalReviewsCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_review);
        // Must follow setContentView, because injection looks the views up in the inflated layout.
        ButterKnife.inject(this);

        backImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AddReviewActivity.this.finish();
            }
        });

        // The launching intent must carry a Company under "company" and a String under "type".
        // Without them these reads or the equals checks below throw.
        final Company company = (Company)getIntent().getExtras().get("company");
        String actionType = (String)getIntent().getExtras().get("type");


        pager = new Paging();
        pager.setEndOffset(10);

        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        reviewsRecyclerView.setLayoutManager(linearLayoutManager);

        mTotalReviewsCount = company.getNoReviews();
        Log.d("APPDBG","Reviews count : " + mTotalReviewsCount);
        mReviews =  company.getReviews();

        // A type other than "view" or "add" leaves both panels and the button text at their layout
        // defaults.
        if (actionType.equals("view")){
            reviewsRecyclerView.setVisibility(View.VISIBLE);
            addReviewContainer.setVisibility(View.GONE);
            addReview.setText(getApplicationContext().getResources().getString(R.string.addReview));

        }
        else if (actionType.equals("add")) {
            reviewsRecyclerView.setVisibility(View.GONE);
            addReviewContainer.setVisibility(View.VISIBLE);
            addReview.setText(getApplicationContext().getResources().getString(R.string.viewReviews));

        }

        // With no reviews, the toggle button is hidden, only the form is shown and mAdapter stays
        // null. canLoadNextPage then stays false, so the scroll listener never touches the
        // adapter.
        if (mReviews != null){
            mAdapter = new ReviewsAdapter(this,mReviews);
            reviewsRecyclerView.setAdapter(mAdapter);


            // For example, 10 reviews loaded out of 25 enables paging, while 25 out of 25 leaves
            // it off.
            if (mAdapter.getItemCount() < mTotalReviewsCount)
                canLoadNextPage = true;

            addReview.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                // Swaps which panel is visible, and the button text always names the panel that is
                // currently hidden.
                if (addReviewContainer.getVisibility() == View.GONE){
                    reviewsRecyclerView.setVisibility(View.GONE);
                    addReviewContainer.setVisibility(View.VISIBLE);
                    addReview.setText(getApplicationContext().getResources().getString(R.string.viewReviews));

                }
                else{
                    reviewsRecyclerView.setVisibility(View.VISIBLE);
                    addReviewContainer.setVisibility(View.GONE);
                    addReview.setText(getApplicationContext().getResources().getString(R.string.addReview));

                }

                }


            });

        }
        else{
            addReview.setVisibility(View.GONE);
            reviewsRecyclerView.setVisibility(View.GONE);
            addReviewContainer.setVisibility(View.VISIBLE);
        }


        companyName.setText(company.getName());
        if (company.getAddress() != null) {

            if (company.getAddress().getShortAddress() != null) {
                companyAddress.setText(Html.fromHtml(company.getAddress().getShortAddress()));

            }
            else
                companyAddress.setVisibility(View.GONE);

        }
        else
            companyAddress.setVisibility(View.GONE);


        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Rejects only when both the rating is 0 and the comment is empty. A rating of 3
                // with no text, or text with no rating, is submitted.
                if (reviewRatingBar.getRating() == 0 && commentEditText.getText().toString().isEmpty()) {
                    String noticeMessage = getApplicationContext().getResources().getString(R.string.pleaseRateAndReviewFirst);
                    Toast.makeText(AddReviewActivity.this, noticeMessage, Toast.LENGTH_LONG).show();
                }
                else {
                    ReviewsController reviewsController = new ReviewsController(AddReviewActivity.this);
                    AuthAccessToken fbToken = null;
                    FacebookService facebookService = null;
                    boolean facebookSdkHasBeenInitialized = false;
                    // A missing service leaves facebookService null, which leads to the
                    // service-down toast below.
                    try {
                        facebookService = (FacebookService) ServiceManager.get(ServiceManager.FACEBOOK_SERVICE);
                    } catch (ServiceNotFound serviceNotFound) {

                    }
                     if (facebookService != null) {
                        // The flag becomes true only when getAccessToken returns without throwing,
                        // which separates "not logged in" from "SDK unavailable".
                        try {
                            fbToken = facebookService.getAccessToken();
                            facebookSdkHasBeenInitialized = true;
                        } catch (ThirdPartyNotInitializedException e) {

                        }
                    }
                    // Three outcomes: a valid token posts the review, a null or expired token with
                    // a working SDK opens login, and anything else shows a service error.
                    if (fbToken != null && !fbToken.isExpired() && facebookSdkHasBeenInitialized) {
                        progressBar.setVisibility(View.VISIBLE);

                        // The review carries no title, the user's token, the raw comment, the
                        // current app language and the star rating.
                        Review review = new Review();
                        review.setCompanyId(String.valueOf(company.getId()));
                        review.setTitle(null);
                        review.setToken(fbToken.getToken());
                        review.setContent(commentEditText.getText().toString());
                        review.setLanguage(Language.getCurrentLang(AddReviewActivity.this));
                        review.setRating(reviewRatingBar.getRating());

                        Bundle bundle = new Bundle();
                        bundle.putSerializable("companyId", company.getId());
                        bundle.putSerializable("review", review);
                        bundle.putSerializable("rating", reviewRatingBar.getRating());
                        bundle.putInt("action", ReviewsController.ADD_REVIEW);

                        reviewsController.request(ReviewsController.ADD_REVIEW, bundle, null);
                    }
                    else if (facebookSdkHasBeenInitialized) {
                            Intent i = new Intent(AddReviewActivity.this, LoginActivity.class);
                            startActivity(i);
                        }
                        else {
                        String noticeMessage = getApplicationContext().getResources().getString(R.string.service_down_error_massage);
                        Toast.makeText(AddReviewActivity.this, noticeMessage, Toast.LENGTH_LONG).show();
                    }

                }

            }
        });


        reviewsRecyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (canLoadNextPage){
                    // Load the next page once the last loaded review becomes visible
                    if (linearLayoutManager.findLastVisibleItemPosition()+1 == mAdapter.getItemCount()){
                        // Without connectivity nothing is sent and canLoadNextPage stays true, so
                        // a later scroll retries.
                        if (NetworkConnection.networkConnectivity(AddReviewActivity.this)){
                            showLoadingBar();
                            // Cleared before the request so further scroll events at the bottom do
                            // not send duplicate page requests.
                            canLoadNextPage = false;
                            ReviewsController reviewsController = new ReviewsController( AddReviewActivity.this);
                            // The next page starts after the loaded items: with 20 reviews shown,
                            // startOffset becomes 20.
                            pager.setStartOffset(mAdapter.getItemCount());

                            Bundle getReviewsBundle = new Bundle();
                            getReviewsBundle.putInt("companyID", company.getId());
                            getReviewsBundle.putSerializable("paging", pager);
                            getReviewsBundle.putInt("action",ReviewsController.GET_REVIEWS);
                            reviewsController.request(ReviewsController.GET_REVIEWS,getReviewsBundle,null);
                        }


                    }
                }

            }
        });

    }


    @Override
    public void onDataReceived(ArrayList<? extends Entity> result, int action) {
        // Appends a loaded page and re-enables paging while the total is not yet reached. The
        // footer is hidden in every case.
        Log.d("url","DataRecieved");
        // A null result leaves canLoadNextPage false, so no further pages are requested in this
        // activity.
        if (result != null){
            // The cast assumes the controller delivered Review entities.
            mAdapter.add((ArrayList<Review>) result);
            if (mAdapter.getItemCount() < mTotalReviewsCount)
                canLoadNextPage = true;
        }
        hideLoadingBar();

    }

    /**
     * Shows the footer in its loading state, hiding the retry button and setting the loading text.
     */
    public void showLoadingBar(){
        footerContainer.setVisibility(View.VISIBLE);
        footerButton.setVisibility(View.GONE);
        footerTextView.setText(getResources().getString(R.string.loadingOnScroll));
    }
    public void hideLoadingBar(){
        footerContainer.setVisibility(View.GONE);
    }
}
