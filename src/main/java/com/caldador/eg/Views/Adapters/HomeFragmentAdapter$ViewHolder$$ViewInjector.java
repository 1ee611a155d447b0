package com.caldador.eg.Views.Adapters;

import android.view.View;

import butterknife.ButterKnife;

import com.caldador.eg.R;

/**
 * ButterKnife finds this injector by the name of the class it serves plus "$$ViewInjector".
 * Renaming or moving ViewHolder means renaming this class too. It runs when ViewHolder's
 * constructor calls ButterKnife.inject.
 */
public class HomeFragmentAdapter$ViewHolder$$ViewInjector<T extends HomeFragmentAdapter.ViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // Every id below is required. If the inflated layout lacks one, findRequiredView throws with a
    // message naming the field, so home_fragment_item must contain all 26 views. Each castView
    // then converts the view to the field's declared type and fails with that same field name if
    // the type differs.
    view = finder.findRequiredView(source, R.id.bigCategoryNameTextView, "field 'bigDummyDataTextView'");
    target.bigDummyDataTextView = finder.castView(view, R.id.bigCategoryNameTextView, "field 'bigDummyDataTextView'");
    view = finder.findRequiredView(source, R.id.smallCategoryNameTextView1, "field 'smallDummyDataTextView1'");
    target.smallDummyDataTextView1 = finder.castView(view, R.id.smallCategoryNameTextView1, "field 'smallDummyDataTextView1'");
    view = finder.findRequiredView(source, R.id.smallCategoryNameTextView2, "field 'smallDummyDataTextView2'");
    target.smallDummyDataTextView2 = finder.castView(view, R.id.smallCategoryNameTextView2, "field 'smallDummyDataTextView2'");
    view = finder.findRequiredView(source, R.id.smallCategoryNameTextView3, "field 'smallDummyDataTextView3'");
    target.smallDummyDataTextView3 = finder.castView(view, R.id.smallCategoryNameTextView3, "field 'smallDummyDataTextView3'");
    view = finder.findRequiredView(source, R.id.smallCategoryNameTextView4, "field 'smallDummyDataTextView4'");
    target.smallDummyDataTextView4 = finder.castView(view, R.id.smallCategoryNameTextView4, "field 'smallDummyDataTextView4'");
    view = finder.findRequiredView(source, R.id.bigCategoryImageView, "field 'bigDummyDataImageView'");
    target.bigDummyDataImageView = finder.castView(view, R.id.bigCategoryImageView, "field 'bigDummyDataImageView'");
    view = finder.findRequiredView(source, R.id.bigCategoryIcon, "field 'bigCategoryIcon'");
    target.bigCategoryIcon = finder.castView(view, R.id.bigCategoryIcon, "field 'bigCategoryIcon'");
    view = finder.findRequiredView(source, R.id.smallCategoryImageView1, "field 'smallDummyDataImageView1'");
    target.smallDummyDataImageView1 = finder.castView(view, R.id.smallCategoryImageView1, "field 'smallDummyDataImageView1'");
    view = finder.findRequiredView(source, R.id.smallCategoryIcon1, "field 'smallCategoryIcon1'");
    target.smallCategoryIcon1 = finder.castView(view, R.id.smallCategoryIcon1, "field 'smallCategoryIcon1'");
    view = finder.findRequiredView(source, R.id.smallCategoryImageView2, "field 'smallDummyDataImageView2'");
    target.smallDummyDataImageView2 = finder.castView(view, R.id.smallCategoryImageView2, "field 'smallDummyDataImageView2'");
    view = finder.findRequiredView(source, R.id.smallCategoryIcon2, "field 'smallCategoryIcon2'");
    target.smallCategoryIcon2 = finder.castView(view, R.id.smallCategoryIcon2, "field 'smallCategoryIcon2'");
    view = finder.findRequiredView(source, R.id.smallCategoryImageView3, "field 'smallDummyDataImageView3'");
    target.smallDummyDataImageView3 = finder.castView(view, R.id.smallCategoryImageView3, "field 'smallDummyDataImageView3'");
    view = finder.findRequiredView(source, R.id.smallCategoryIcon3, "field 'smallCategoryIcon3'");
    target.smallCategoryIcon3 = finder.castView(view, R.id.smallCategoryIcon3, "field 'smallCategoryIcon3'");
    view = finder.findRequiredView(source, R.id.smallCategoryImageView4, "field 'smallDummyDataImageView4'");
    target.smallDummyDataImageView4 = finder.castView(view, R.id.smallCategoryImageView4, "field 'smallDummyDataImageView4'");
    view = finder.findRequiredView(source, R.id.smallCategoryIcon4, "field 'smallCategoryIcon4'");
    target.smallCategoryIcon4 = finder.castView(view, R.id.smallCategoryIcon4, "field 'smallCategoryIcon4'");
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
    view = finder.findRequiredView(source, R.id.bigTableRow, "field 'bigTableRow'");
    target.bigTableRow = finder.castView(view, R.id.bigTableRow, "field 'bigTableRow'");
    view = finder.findRequiredView(source, R.id.bigCategoryDataRow, "field 'bigCategoryDataRow'");
    target.bigCategoryDataRow = finder.castView(view, R.id.bigCategoryDataRow, "field 'bigCategoryDataRow'");
    view = finder.findRequiredView(source, R.id.smallCategoryDataRow1, "field 'smallCategoryDataRow1'");
    target.smallCategoryDataRow1 = finder.castView(view, R.id.smallCategoryDataRow1, "field 'smallCategoryDataRow1'");
    view = finder.findRequiredView(source, R.id.smallCategoryDataRow2, "field 'smallCategoryDataRow2'");
    target.smallCategoryDataRow2 = finder.castView(view, R.id.smallCategoryDataRow2, "field 'smallCategoryDataRow2'");
    view = finder.findRequiredView(source, R.id.smallCategoryDataRow3, "field 'smallCategoryDataRow3'");
    target.smallCategoryDataRow3 = finder.castView(view, R.id.smallCategoryDataRow3, "field 'smallCategoryDataRow3'");
    view = finder.findRequiredView(source, R.id.smallCategoryDataRow4, "field 'smallCategoryDataRow4'");
    target.smallCategoryDataRow4 = finder.castView(view, R.id.smallCategoryDataRow4, "field 'smallCategoryDataRow4'");
  }

  /**
   * Sets every field bound in inject back to null. Any field added to inject belongs here too. A
   * reset holder must be injected again before it is bound, since emptyViewHolder touches every
   * field.
   */
  @Override public void reset(T target) {
    target.bigDummyDataTextView = null;
    target.smallDummyDataTextView1 = null;
    target.smallDummyDataTextView2 = null;
    target.smallDummyDataTextView3 = null;
    target.smallDummyDataTextView4 = null;
    target.bigDummyDataImageView = null;
    target.bigCategoryIcon = null;
    target.smallDummyDataImageView1 = null;
    target.smallCategoryIcon1 = null;
    target.smallDummyDataImageView2 = null;
    target.smallCategoryIcon2 = null;
    target.smallDummyDataImageView3 = null;
    target.smallCategoryIcon3 = null;
    target.smallDummyDataImageView4 = null;
    target.smallCategoryIcon4 = null;
    target.bigDummyDataCardView = null;
    target.smallDummyDataCardView1 = null;
    target.smallDummyDataCardView2 = null;
    target.smallDummyDataCardView3 = null;
    target.smallDummyDataCardView4 = null;
    target.bigTableRow = null;
    target.bigCategoryDataRow = null;
    target.smallCategoryDataRow1 = null;
    target.smallCategoryDataRow2 = null;
    target.smallCategoryDataRow3 = null;
    target.smallCategoryDataRow4 = null;
  }
}
