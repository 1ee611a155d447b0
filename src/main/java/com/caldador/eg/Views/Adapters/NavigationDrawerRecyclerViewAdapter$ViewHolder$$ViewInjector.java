/*
 * Binds the text and icon fields of a navigation drawer row holder to their views by id, and
 * reset() sets both fields back to null.
 */
package com.caldador.eg.Views.Adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.caldador.eg.R;

/**
 * inject() and reset() handle the same two fields, listText and listIcon, and must stay in step.
 */
public class NavigationDrawerRecyclerViewAdapter$ViewHolder$$ViewInjector<T extends com.caldador.eg.Views.Adapters.NavigationDrawerRecyclerViewAdapter.ViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.listText, "field 'listText'");
    target.listText = finder.castView(view, R.id.listText, "field 'listText'");
    view = finder.findRequiredView(source, R.id.listIcon, "field 'listIcon'");
    target.listIcon = finder.castView(view, R.id.listIcon, "field 'listIcon'");
  }

  @Override public void reset(T target) {
    target.listText = null;
    target.listIcon = null;
  }
}
