/*
 * Binds HomeFragment's recyclerView field to the homeCategoriesRecyclerView view found in the
 * given source, and sets it back to null on reset.
 */
package com.caldador.eg.Views.Fragments;

import android.view.View;

import butterknife.ButterKnife;

import com.caldador.eg.R;

public class HomeFragment$$ViewInjector<T extends com.caldador.eg.Views.Fragments.HomeFragment> implements ButterKnife.Injector<T>{
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted field description only appears in the error raised when the required view is
    // absent.
    view = finder.findRequiredView(source, R.id.homeCategoriesRecyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.homeCategoriesRecyclerView, "field 'recyclerView'");
  }

  @Override public void reset(T target) {
    target.recyclerView = null;
  }
}
