/*
 * Binds the item's autocomplete TextView to the holder's nameTextView field; findRequiredView
 * fails if the view id is absent, and reset clears the field to null.
 */
package com.caldador.eg.Views.Adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.caldador.eg.R;

public class AutoCompleteAdapter$ViewHolder$$ViewInjector<T extends AutoCompleteAdapter.ViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.autoCompleteItemTextView, "field 'nameTextView'");
    target.nameTextView = finder.castView(view, R.id.autoCompleteItemTextView, "field 'nameTextView'");
  }

  @Override public void reset(T target) {
    target.nameTextView = null;
  }
}
