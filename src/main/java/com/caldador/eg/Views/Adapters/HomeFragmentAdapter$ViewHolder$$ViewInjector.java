/*
 * Attaches the views of one home item to a holder. inject looks up each of the 26 views by
 * resource id in the source and stores it, cast to the field's type, in the matching holder field.
 * reset sets every one of those fields back to null. ButterKnife.inject in the holder's
 * constructor reaches inject, so all fields are filled before the adapter binds any data, and the
 * text given with each lookup names the field so that a failed lookup or cast reports which field
 * it was for.
 */
package com.caldador.eg.Views.Adapters;

import android.view.View;

import butterknife.ButterKnife;

import com.caldador.eg.R;

/**
 * The bound on T accepts HomeFragmentAdapter.ViewHolder or a subclass, and every field written
 * here must exist on it with a type the found view can be cast to; renaming or retyping a holder
 * field means changing its pair of lines in inject and its line in reset together.
 */
public class HomeFragmentAdapter$ViewHolder$$ViewInjector<T extends HomeFragmentAdapter.ViewHolder> implements ButterKnife.Injector<T> {
  /**
   * Each field takes the same two steps: findRequiredView fetches the view with the given id from
   * source and throws rather than returning null when it is absent, then castView casts it to the
   * field's type, failing with the same field description, so a layout lacking any one of these
   * ids fails when the holder is built, not later while binding.
   */
  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    // Reused for every lookup; each found view is read only by the castView call right after it,
    // before the next lookup overwrites it.
    View view;
    view = finder.findRequiredView(source, R.id.bigCategoryNameTextView, "field 'bigCategoryNameTextView'");
    target.bigCategoryNameTextView = finder.castView(view, R.id.bigCategoryNameTextView, "field 'bigCategoryNameTextView'");
    view = finder.findRequiredView(source, R.id.smallCategoryNameTextView1, "field 'smallCategoryNameTextView1'");
    target.smallCategoryNameTextView1 = finder.castView(view, R.id.smallCategoryNameTextView1, "field 'smallCategoryNameTextView1'");
    view = finder.findRequiredView(source, R.id.smallCategoryNameTextView2, "field 'smallCategoryNameTextView2'");
    target.smallCategoryNameTextView2 = finder.castView(view, R.id.smallCategoryNameTextView2, "field 'smallCategoryNameTextView2'");
    view = finder.findRequiredView(source, R.id.smallCategoryNameTextView3, "field 'smallCategoryNameTextView3'");
    target.smallCategoryNameTextView3 = finder.castView(view, R.id.smallCategoryNameTextView3, "field 'smallCategoryNameTextView3'");
    view = finder.findRequiredView(source, R.id.smallCategoryNameTextView4, "field 'smallCategoryNameTextView4'");
    target.smallCategoryNameTextView4 = finder.castView(view, R.id.smallCategoryNameTextView4, "field 'smallCategoryNameTextView4'");
    view = finder.findRequiredView(source, R.id.bigCategoryImageView, "field 'bigCategoryImageView'");
    target.bigCategoryImageView = finder.castView(view, R.id.bigCategoryImageView, "field 'bigCategoryImageView'");
    view = finder.findRequiredView(source, R.id.bigCategoryIcon, "field 'bigCategoryIcon'");
    target.bigCategoryIcon = finder.castView(view, R.id.bigCategoryIcon, "field 'bigCategoryIcon'");
    view = finder.findRequiredView(source, R.id.smallCategoryImageView1, "field 'smallCategoryImageView1'");
    target.smallCategoryImageView1 = finder.castView(view, R.id.smallCategoryImageView1, "field 'smallCategoryImageView1'");
    view = finder.findRequiredView(source, R.id.smallCategoryIcon1, "field 'smallCategoryIcon1'");
    target.smallCategoryIcon1 = finder.castView(view, R.id.smallCategoryIcon1, "field 'smallCategoryIcon1'");
    view = finder.findRequiredView(source, R.id.smallCategoryImageView2, "field 'smallCategoryImageView2'");
    target.smallCategoryImageView2 = finder.castView(view, R.id.smallCategoryImageView2, "field 'smallCategoryImageView2'");
    view = finder.findRequiredView(source, R.id.smallCategoryIcon2, "field 'smallCategoryIcon2'");
    target.smallCategoryIcon2 = finder.castView(view, R.id.smallCategoryIcon2, "field 'smallCategoryIcon2'");
    view = finder.findRequiredView(source, R.id.smallCategoryImageView3, "field 'smallCategoryImageView3'");
    target.smallCategoryImageView3 = finder.castView(view, R.id.smallCategoryImageView3, "field 'smallCategoryImageView3'");
    view = finder.findRequiredView(source, R.id.smallCategoryIcon3, "field 'smallCategoryIcon3'");
    target.smallCategoryIcon3 = finder.castView(view, R.id.smallCategoryIcon3, "field 'smallCategoryIcon3'");
    view = finder.findRequiredView(source, R.id.smallCategoryImageView4, "field 'smallCategoryImageView4'");
    target.smallCategoryImageView4 = finder.castView(view, R.id.smallCategoryImageView4, "field 'smallCategoryImageView4'");
    view = finder.findRequiredView(source, R.id.smallCategoryIcon4, "field 'smallCategoryIcon4'");
    target.smallCategoryIcon4 = finder.castView(view, R.id.smallCategoryIcon4, "field 'smallCategoryIcon4'");
    // The card views are the only group whose ids differ from their field names: this id is
    // bigCardView while the field and the description say bigCategoryCardView, and the four small
    // cards pair smallCardView1 to 4 with smallCategoryCardView1 to 4 the same way.
    view = finder.findRequiredView(source, R.id.bigCardView, "field 'bigCategoryCardView'");
    target.bigCategoryCardView = finder.castView(view, R.id.bigCardView, "field 'bigCategoryCardView'");
    view = finder.findRequiredView(source, R.id.smallCardView1, "field 'smallCategoryCardView1'");
    target.smallCategoryCardView1 = finder.castView(view, R.id.smallCardView1, "field 'smallCategoryCardView1'");
    view = finder.findRequiredView(source, R.id.smallCardView2, "field 'smallCategoryCardView2'");
    target.smallCategoryCardView2 = finder.castView(view, R.id.smallCardView2, "field 'smallCategoryCardView2'");
    view = finder.findRequiredView(source, R.id.smallCardView3, "field 'smallCategoryCardView3'");
    target.smallCategoryCardView3 = finder.castView(view, R.id.smallCardView3, "field 'smallCategoryCardView3'");
    view = finder.findRequiredView(source, R.id.smallCardView4, "field 'smallCategoryCardView4'");
    target.smallCategoryCardView4 = finder.castView(view, R.id.smallCardView4, "field 'smallCategoryCardView4'");
    // The last six lookups are table rows: bigTableRow plus one data row for the big slot and one
    // for each of the four small slots.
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
   * Clears the same 26 fields that inject sets, in the same order, so the holder no longer refers
   * to any of its views; until inject runs again, reading any of these fields yields null.
   */
  @Override public void reset(T target) {
    target.bigCategoryNameTextView = null;
    target.smallCategoryNameTextView1 = null;
    target.smallCategoryNameTextView2 = null;
    target.smallCategoryNameTextView3 = null;
    target.smallCategoryNameTextView4 = null;
    target.bigCategoryImageView = null;
    target.bigCategoryIcon = null;
    target.smallCategoryImageView1 = null;
    target.smallCategoryIcon1 = null;
    target.smallCategoryImageView2 = null;
    target.smallCategoryIcon2 = null;
    target.smallCategoryImageView3 = null;
    target.smallCategoryIcon3 = null;
    target.smallCategoryImageView4 = null;
    target.smallCategoryIcon4 = null;
    target.bigCategoryCardView = null;
    target.smallCategoryCardView1 = null;
    target.smallCategoryCardView2 = null;
    target.smallCategoryCardView3 = null;
    target.smallCategoryCardView4 = null;
    target.bigTableRow = null;
    target.bigCategoryDataRow = null;
    target.smallCategoryDataRow1 = null;
    target.smallCategoryDataRow2 = null;
    target.smallCategoryDataRow3 = null;
    target.smallCategoryDataRow4 = null;
  }
}
