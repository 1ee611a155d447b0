/*
 * Binds the favourites list and the empty-state text view of FavouritesFragment from their layout
 * ids, and nulls both fields in reset. Each lookup goes through findRequiredView, so a layout
 * missing either id fails at injection instead of leaving a null field.
 */
package com.caldador.eg.Views.Fragments;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.caldador.eg.R;

public class FavouritesFragment$$ViewInjector<T extends FavouritesFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.favouritesRecyclerView, "field 'favouritesRecyclerView'");
    target.favouritesRecyclerView = finder.castView(view, R.id.favouritesRecyclerView, "field 'favouritesRecyclerView'");
    view = finder.findRequiredView(source, R.id.noFavouritesTextView, "field 'noFavouritesTextView'");
    target.noFavouritesTextView = finder.castView(view, R.id.noFavouritesTextView, "field 'noFavouritesTextView'");
  }

  @Override public void reset(T target) {
    target.favouritesRecyclerView = null;
    target.noFavouritesTextView = null;
  }
}
