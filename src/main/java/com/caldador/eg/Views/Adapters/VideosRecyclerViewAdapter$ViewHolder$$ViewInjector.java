/*
 * Finds the YouTube thumbnail view and the play image view in a video row by id and assigns them
 * to the holder; reset sets both fields to null.
 */
package com.caldador.eg.Views.Adapters;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.google.android.youtube.player.YouTubeThumbnailView;
import com.caldador.eg.R;

public class VideosRecyclerViewAdapter$ViewHolder$$ViewInjector<T extends VideosRecyclerViewAdapter.ViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The thumbnail field must be set here because the holder constructor calls initialize on it
    // right after inject returns.
    view = finder.findRequiredView(source, R.id.youTubeThumbnailView, "field 'youTubeThumbnailView'");
    target.youTubeThumbnailView = finder.castView(view, R.id.youTubeThumbnailView, "field 'youTubeThumbnailView'");
    view = finder.findRequiredView(source, R.id.playImageView, "field 'playImageView'");
    target.playImageView = finder.castView(view, R.id.playImageView, "field 'playImageView'");
  }

  @Override public void reset(T target) {
    target.youTubeThumbnailView = null;
    target.playImageView = null;
  }
}
