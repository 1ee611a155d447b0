package com.caldador.eg.Views.Activities;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.caldador.eg.R;

/**
 * ButterKnife binding for AddReviewActivity. Each annotated field is looked up by its view id and
 * cast to the field's type.
 */
public class AddReviewActivity$$ViewInjector<T extends AddReviewActivity> implements ButterKnife.Injector<T> {

    /**
     * Runs from ButterKnife.inject(this), which the activity calls right after setContentView. Any
     * earlier and the views would not exist yet.
     */
    @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
        View view;
        // findRequiredView fails, naming the quoted field, when the id is absent from the inflated
        // layout. So every id here must exist in activity_add_review, with a matching view type
        // for castView.
        view = (View) finder.findRequiredView(source, R.id.loadingViewWhileScrolling, "field 'footerContainer'");
        target.footerContainer = (LinearLayout) finder.castView(view, R.id.loadingViewWhileScrolling, "field 'footerContainer'");
        view = (View) finder.findRequiredView(source, R.id.loadingMoreResults, "field 'footerTextView'");
        target.footerTextView = (TextView) finder.castView(view, R.id.loadingMoreResults, "field 'footerTextView'");
        view = (View) finder.findRequiredView(source, R.id.retryButton, "field 'footerButton'");
        target.footerButton = (Button) finder.castView(view, R.id.retryButton, "field 'footerButton'");
        view = (View) finder.findRequiredView(source, R.id.reviewSubmitButton, "field 'submitButton'");
        target.submitButton = (Button) finder.castView(view, R.id.reviewSubmitButton, "field 'submitButton'");
        view = (View) finder.findRequiredView(source, R.id.reviewContent, "field 'commentEditText'");
        target.commentEditText = (EditText) finder.castView(view, R.id.reviewContent, "field 'commentEditText'");
        view = (View) finder.findRequiredView(source, R.id.ratingBar, "field 'reviewRatingBar'");
        target.reviewRatingBar = (RatingBar) finder.castView(view, R.id.ratingBar, "field 'reviewRatingBar'");
        view = (View) finder.findRequiredView(source, R.id.reviewcompanyName, "field 'companyName'");
        target.companyName = (TextView) finder.castView(view, R.id.reviewcompanyName, "field 'companyName'");
        view = (View) finder.findRequiredView(source, R.id.reviewcompanyAddress, "field 'companyAddress'");
        target.companyAddress = (TextView) finder.castView(view, R.id.reviewcompanyAddress, "field 'companyAddress'");
        view = (View) finder.findRequiredView(source, R.id.prgLoading, "field 'progressBar'");
        target.progressBar = (ProgressBar) finder.castView(view, R.id.prgLoading, "field 'progressBar'");
        view = (View) finder.findRequiredView(source, R.id.addreviewBackButton, "field 'backImageView'");
        target.backImageView = (ImageView) finder.castView(view, R.id.addreviewBackButton, "field 'backImageView'");
        view = (View) finder.findRequiredView(source, R.id.addReviewButton, "field 'addReview'");
        target.addReview = (Button) finder.castView(view, R.id.addReviewButton, "field 'addReview'");
        view = (View) finder.findRequiredView(source, R.id.addReviewContainer, "field 'addReviewContainer'");
        target.addReviewContainer = (LinearLayout) finder.castView(view, R.id.addReviewContainer, "field 'addReviewContainer'");
        view = (View) finder.findRequiredView(source, R.id.reviewsList, "field 'reviewsRecyclerView'");
        target.reviewsRecyclerView = (RecyclerView) finder.castView(view, R.id.reviewsList, "field 'reviewsRecyclerView'");
    }

    /**
     * Clears every binding so the activity keeps no references to its views; after this each field
     * reads null.
     */
    @Override public void reset(T target) {

        target.footerContainer = null;
        target.footerTextView = null;
        target.footerButton = null;
        target.submitButton = null;
        target.commentEditText = null;
        target.reviewRatingBar = null;
        target.companyName = null;
        target.companyAddress = null;
        target.progressBar = null;
        target.backImageView = null;
        target.addReview = null;
        target.addReviewContainer = null;
        target.reviewsRecyclerView = null;
    }


}
