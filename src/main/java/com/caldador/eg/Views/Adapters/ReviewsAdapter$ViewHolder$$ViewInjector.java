/*
 * Looks up the four review row views by id and assigns each to its holder field; reset sets all
 * four fields back to null.
 */
package com.caldador.eg.Views.Adapters;

import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.caldador.eg.R;

public class ReviewsAdapter$ViewHolder$$ViewInjector<T extends ReviewsAdapter.ViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Every lookup is required: a review_item missing any of these ids fails at that line, with
    // the quoted field name in the message.
    view = finder.findRequiredView(source, R.id.reviewerName, "field 'userNameTextView'");
    target.userNameTextView = finder.castView(view, R.id.reviewerName, "field 'userNameTextView'");
    view = finder.findRequiredView(source, R.id.reviewDate, "field 'addedDateTextView'");
    target.addedDateTextView = finder.castView(view, R.id.reviewDate, "field 'addedDateTextView'");
    view = finder.findRequiredView(source, R.id.ReviewItemRating, "field 'reviewRatingBar'");
    target.reviewRatingBar = finder.castView(view, R.id.ReviewItemRating, "field 'reviewRatingBar'");
    view = finder.findRequiredView(source, R.id.reviewerComment, "field 'comment'");
    target.comment = finder.castView(view, R.id.reviewerComment, "field 'comment'");
  }

  /**
   * Clearing the fields drops the holder's references to the row's views, so none of them is kept
   * through the holder after reset.
   */
  @Override public void reset(T target) {
    target.userNameTextView = null;
    target.addedDateTextView = null;
    target.reviewRatingBar = null;
    target.comment = null;
  }
}
