/*
 * Binds the fragment's categories RecyclerView from the lstCategories id, failing if the layout
 * lacks that id. reset clears the field again, so the fragment stops referring to the old view.
 */
package com.caldador.eg.Views.Fragments;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.caldador.eg.R;

public class AllCategoriesFragment$$ViewInjector<T extends AllCategoriesFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lstCategories, "field 'categoriesRecyclerView'");
    target.categoriesRecyclerView = finder.castView(view, R.id.lstCategories, "field 'categoriesRecyclerView'");
  }

  @Override public void reset(T target) {
    target.categoriesRecyclerView = null;
  }
}
