/*
 * Binds the five card views of an emptyViewHolder layout to its fields and later clears them.
 * inject looks up each id in source through the Finder and casts the view to the field's CardView
 * type. reset sets the same five fields back to null, so the holder no longer refers to those
 * views.
 */
package com.caldador.eg.Views.Adapters;

import android.support.v7.widget.CardView;
import android.view.View;

import butterknife.ButterKnife;

import com.caldador.eg.R;

public class emptyViewHolder$$ViewInjector<T extends emptyViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description when the layout lacks the id,
    // rather than leaving the field null.
    view = finder.findRequiredView(source, R.id.bigCardView, "field 'bigDummyDataCardView'");
    target.bigDummyDataCardView = finder.castView(view, R.id.bigCardView, "field 'bigDummyDataCardView'");
    view = finder.findRequiredView(source, R.id.smallCardView1, "field 'smallDummyDataCardView1'");
    target.smallDummyDataCardView1 = finder.castView(view, R.id.smallCardView1, "field 'smallDummyDataCardView1'");
    view = finder.findRequiredView(source, R.id.smallCardView2, "field 'smallDummyDataCardView2'");
    target.smallDummyDataCardView2 = finder.castView(view, R.id.smallCardView2, "field 'smallDummyDataCardView2'");
    view = finder.findRequiredView(source, R.id.smallCardView3, "field 'smallDummyDataCardView3'");
    target.smallDummyDataCardView3 = finder.castView(view, R.id.smallCardView3, "field 'smallDummyDataCardView3'");
    view = finder.findRequiredView(source, R.id.smallCardView4, "field 'smallDummyDataCardView4'");
    target.smallDummyDataCardView4 = finder.castView(view, R.id.smallCardView4, "field 'smallDummyDataCardView4'");
  }

  @Override public void reset(T target) {
    target.bigDummyDataCardView = null;
    target.smallDummyDataCardView1 = null;
    target.smallDummyDataCardView2 = null;
    target.smallDummyDataCardView3 = null;
    target.smallDummyDataCardView4 = null;
  }
}
