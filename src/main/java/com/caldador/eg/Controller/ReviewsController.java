/*
 * Sends review and rating requests to ReviewsService and reports the results to the activity held
 * as the context. requestHandler stores the action and request Bundle, then handleRequest checks
 * connectivity and dispatches. Without a connection, the inherited onErrorCalled receives a
 * NetworkError. Adding a review and adding a rating both call the same create method with a Review
 * from the Bundle. They differ only in the thanks message and in the activity type the context is
 * cast to. Fetched reviews go back through AddReviewActivity.onDataReceived together with the
 * action code.
 */
package com.caldador.eg.Controller;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.android.volley.NetworkError;
import com.caldador.eg.Domain.Entity.Abstracts.Entity;
import com.caldador.eg.Domain.Entity.Filters;
import com.caldador.eg.Domain.Entity.Paging;
import com.caldador.eg.Domain.Entity.Review;
import com.caldador.eg.Domain.Listeners.YellowListener;
import com.caldador.eg.Domain.Service.ReviewsService;
import com.caldador.eg.R;
import com.caldador.eg.Utils.NetworkConnection;
import com.caldador.eg.Views.Activities.AbstractLandingPageActivity;
import com.caldador.eg.Views.Activities.AddReviewActivity;
import com.caldador.eg.YellowApplication;

import java.util.ArrayList;

public class ReviewsController extends ControllerAbstract {

    /**
     * Action codes for handleRequest; any other value does nothing, even when connected.
     */
    public static final int ADD_REVIEW = 1;
    public static final int ADD_RATING = 2;
    public static final int GET_REVIEWS = 3;

    private Bundle mRequest;

    public ReviewsController(Context context) {
        super(context);
    }

    /**
     * The fragment argument is not stored; the callbacks report through the context instead.
     */
    @Override
    void requestHandler(int action, Bundle request, Fragment fragment) {
        setAction(action);
        mRequest = request;
        handleRequest();
    }

    private void handleRequest() {
        if (NetworkConnection.networkConnectivity(mContext)) {
            switch (getAction()) {
                case ADD_REVIEW:
                    addReview();
                    break;
                case ADD_RATING:
                    addRating();
                    break;
                case GET_REVIEWS:
                    getReviews();
                    break;
            }
        } else {
            onErrorCalled(new NetworkError());
        }
    }

    private void getReviews() {

        ReviewsService reviewsService = YellowApplication.objectGraph.get(ReviewsService.class);
        // The request must carry a Paging under "paging" and the company id under "companyID"
        // (capital ID, unlike the favourites controller's "companyId"); a missing id reads as 0.
        Paging pager = (Paging) mRequest.getSerializable("paging");
        int companyId = mRequest.getInt("companyID");

        // Filters bundles the company and the page into the single argument findAll takes.
        Filters filters = new Filters();
        filters.companyId = companyId;
        filters.pager = pager;

        reviewsService.findAll(filters, new YellowListener<ArrayList<? extends Entity>>() {

            @Override
            public void onSuccess(ArrayList<? extends Entity> data) {
                ((AddReviewActivity) mContext).onDataReceived(data, mAction);

            }

            @Override
            public void onError(Exception e) {
                // On failure the activity still receives onDataReceived, with null in place of the
                // list and the same action code.
                Log.e("APPEXCEPTION", "Message " + e.getMessage() + "\n Exception class : " + e.getClass().getName());
                ((AddReviewActivity) mContext).onDataReceived(null, mAction);
            }
        });
    }

    private void addReview() {

        ReviewsService reviewsService = YellowApplication.objectGraph.get(ReviewsService.class);
        // The context must be an AddReviewActivity, because both callbacks cast it to that type to
        // hide its prgLoading view.
        reviewsService.create((Review) mRequest.getSerializable("review"), new YellowListener<Entity>() {

            @Override
            public void onSuccess(Entity data) {
                // Both outcomes hide the progress view; only the toast text differs.
                Toast.makeText(mContext, mContext.getResources().getString(R.string.ThanksForReview), Toast.LENGTH_LONG).show();
                ((AddReviewActivity) mContext).findViewById(R.id.prgLoading).setVisibility(View.GONE);
            }

            @Override
            public void onError(Exception e) {
                Toast.makeText(mContext, mContext.getResources().getString(R.string.connection_error_massage), Toast.LENGTH_LONG).show();
                ((AddReviewActivity) mContext).findViewById(R.id.prgLoading).setVisibility(View.GONE);
            }
        });
    }

    private void addRating() {
        ReviewsService reviewsService = YellowApplication.objectGraph.get(ReviewsService.class);
        // Here the context must be an AbstractLandingPageActivity instead, since both callbacks
        // cast to that type.
        reviewsService.create((Review) mRequest.getSerializable("review"), new YellowListener<Entity>() {


            @Override
            public void onSuccess(Entity data) {
                Toast.makeText(mContext, mContext.getResources().getString(R.string.ThanksForRating), Toast.LENGTH_LONG).show();
                ((AbstractLandingPageActivity) mContext).findViewById(R.id.prgLoading).setVisibility(View.GONE);

            }

            @Override
            public void onError(Exception e) {
                Toast.makeText(mContext, mContext.getResources().getString(R.string.connection_error_massage), Toast.LENGTH_LONG).show();
                ((AbstractLandingPageActivity) mContext).findViewById(R.id.prgLoading).setVisibility(View.GONE);
            }
        });
    }

}
