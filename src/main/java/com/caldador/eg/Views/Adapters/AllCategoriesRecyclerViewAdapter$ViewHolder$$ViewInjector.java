/*
 * Binds the category name TextView of an inflated item to the holder's categoryNameTextView field;
 * findRequiredView fails when the id is missing, and reset sets the field back to null.
 */
package com.caldador.eg.Views.Adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.caldador.eg.R;

public class AllCategoriesRecyclerViewAdapter$ViewHolder$$ViewInjector<T extends AllCategoriesRecyclerViewAdapter.ViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.categoryNameTextView, "field 'categoryNameTextView'");
    target.categoryNameTextView = finder.castView(view, R.id.categoryNameTextView, "field 'categoryNameTextView'");
  }

  @Override public void reset(T target) {
    target.categoryNameTextView = null;
  }
}
