/*
 * Binds the nine view fields of SearchResultAdapter.AdViewHolder to views with matching ids inside
 * an inflated ad row, and clears them again. ButterKnife.inject, called from the AdViewHolder
 * constructor, runs inject once per holder. reset is the reverse step and drops every one of those
 * references.
 */
package com.caldador.eg.Views.Adapters;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.google.android.youtube.player.YouTubeThumbnailView;
import com.caldador.eg.R;

public class SearchResultAdapter$AdViewHolder$$ViewInjector<T extends SearchResultAdapter.AdViewHolder> implements ButterKnife.Injector<T> {
  /**
   * For each field, findRequiredView looks up the id under source and castView converts the view
   * to the field's declared type. The quoted string names the field, so a failed lookup or cast
   * can say which binding broke. Every view here is required, so the ad row layout must contain
   * all nine ids.
   */
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.adphoto, "field 'adImageView'");
    target.adImageView = finder.castView(view, R.id.adphoto, "field 'adImageView'");
    view = finder.findRequiredView(source, R.id.adphotoloadingview, "field 'adloadingImageView'");
    target.adloadingImageView = finder.castView(view, R.id.adphotoloadingview, "field 'adloadingImageView'");
    view = finder.findRequiredView(source, R.id.adCompanyName, "field 'adNameTextView'");
    target.adNameTextView = finder.castView(view, R.id.adCompanyName, "field 'adNameTextView'");
    view = finder.findRequiredView(source, R.id.adCompanyDescription, "field 'adDescriptionTextView'");
    target.adDescriptionTextView = finder.castView(view, R.id.adCompanyDescription, "field 'adDescriptionTextView'");
    view = finder.findRequiredView(source, R.id.adActionCardView, "field 'adActionCardView'");
    target.adActionCardView = finder.castView(view, R.id.adActionCardView, "field 'adActionCardView'");
    view = finder.findRequiredView(source, R.id.adActionImageView, "field 'adActionIconImageView'");
    target.adActionIconImageView = finder.castView(view, R.id.adActionImageView, "field 'adActionIconImageView'");
    view = finder.findRequiredView(source, R.id.adVideoContainer, "field 'adVideoContainer'");
    target.adVideoContainer = finder.castView(view, R.id.adVideoContainer, "field 'adVideoContainer'");
    view = finder.findRequiredView(source, R.id.adYoutubeThumbnail, "field 'youTubeThumbnailView'");
    target.youTubeThumbnailView = finder.castView(view, R.id.adYoutubeThumbnail, "field 'youTubeThumbnailView'");
    view = finder.findRequiredView(source, R.id.adYoutubePlayerImageView, "field 'adYoutubePlayerImageView'");
    target.adYoutubePlayerImageView = finder.castView(view, R.id.adYoutubePlayerImageView, "field 'adYoutubePlayerImageView'");
  }

  /**
   * Sets every field injected above back to null, so the holder no longer references its views.
   * Any field added to inject needs a matching line here.
   */
  @Override public void reset(T target) {
    target.adImageView = null;
    target.adloadingImageView = null;
    target.adNameTextView = null;
    target.adDescriptionTextView = null;
    target.adActionCardView = null;
    target.adActionIconImageView = null;
    target.adVideoContainer = null;
    target.youTubeThumbnailView = null;
    target.adYoutubePlayerImageView = null;
  }
}
