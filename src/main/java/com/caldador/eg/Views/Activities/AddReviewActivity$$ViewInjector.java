/*
 * Binds the views of AddReviewActivity's layout to its annotated fields and later clears them.
 * inject looks up each view by resource id through the ButterKnife finder and casts it to the
 * field's type, and reset sets the same thirteen fields back to null. inject needs the layout
 * already inflated on the source, so it belongs after setContentView.
 */
package com.caldador.eg.Views.Activities;

import android.view.View;

import butterknife.ButterKnife;

import com.caldador.eg.R;

public class AddReviewActivity$$ViewInjector<T extends AddReviewActivity> implements ButterKnife.Injector<T> {

    /**
     * findRequiredView fails when an id is absent from the source's view tree, and the quoted
     * field text names the field in that error.
     */
    @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
        View view;
        // The resource id and the field name differ here and in several pairs below
        // (loadingViewWhileScrolling to footerContainer), so search by id when tracing a view to
        // its field.
        view = finder.findRequiredView(source, R.id.loadingViewWhileScrolling, "field 'footerContainer'");
        target.footerContainer = finder.castView(view, R.id.loadingViewWhileScrolling, "field 'footerContainer'");
        view = finder.findRequiredView(source, R.id.loadingMoreResults, "field 'footerTextView'");
        target.footerTextView = finder.castView(view, R.id.loadingMoreResults, "field 'footerTextView'");
        view = finder.findRequiredView(source, R.id.retryButton, "field 'footerButton'");
        target.footerButton = finder.castView(view, R.id.retryButton, "field 'footerButton'");
        view = finder.findRequiredView(source, R.id.reviewSubmitButton, "field 'submitButton'");
        target.submitButton = finder.castView(view, R.id.reviewSubmitButton, "field 'submitButton'");
        view = finder.findRequiredView(source, R.id.reviewContent, "field 'commentEditText'");
        target.commentEditText = finder.castView(view, R.id.reviewContent, "field 'commentEditText'");
        view = finder.findRequiredView(source, R.id.ratingBar, "field 'reviewRatingBar'");
        target.reviewRatingBar = finder.castView(view, R.id.ratingBar, "field 'reviewRatingBar'");
        view = finder.findRequiredView(source, R.id.reviewcompanyName, "field 'companyName'");
        target.companyName = finder.castView(view, R.id.reviewcompanyName, "field 'companyName'");
        view = finder.findRequiredView(source, R.id.reviewcompanyAddress, "field 'companyAddress'");
        target.companyAddress = finder.castView(view, R.id.reviewcompanyAddress, "field 'companyAddress'");
        view = finder.findRequiredView(source, R.id.prgLoading, "field 'progressBar'");
        target.progressBar = finder.castView(view, R.id.prgLoading, "field 'progressBar'");
        view = finder.findRequiredView(source, R.id.addreviewBackButton, "field 'backImageView'");
        target.backImageView = finder.castView(view, R.id.addreviewBackButton, "field 'backImageView'");
        view = finder.findRequiredView(source, R.id.addReviewButton, "field 'addReview'");
        target.addReview = finder.castView(view, R.id.addReviewButton, "field 'addReview'");
        view = finder.findRequiredView(source, R.id.addReviewContainer, "field 'addReviewContainer'");
        target.addReviewContainer = finder.castView(view, R.id.addReviewContainer, "field 'addReviewContainer'");
        view = finder.findRequiredView(source, R.id.reviewsList, "field 'reviewsRecyclerView'");
        target.reviewsRecyclerView = finder.castView(view, R.id.reviewsList, "field 'reviewsRecyclerView'");
    }

    /**
     * Nulls exactly the fields inject assigned, so a field added to one method must be added to
     * the other to keep binding and clearing symmetric.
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
