/*
 * Binds each view field of a favourites list row holder to the view with the matching id inside
 * the row. inject() looks each field up by id and casts it to the field's declared type, and
 * reset() clears the same fields. Both methods walk the same seven fields, so a field added to the
 * holder must be added to both.
 */
package com.caldador.eg.Views.Adapters;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.caldador.eg.R;

/**
 * T is bounded to the adapter's ViewHolder, so any subclass of that holder can be filled by this
 * injector.
 */
public class FavouritesRecyclerViewAdapter$ViewHolder$$ViewInjector<T extends com.caldador.eg.Views.Adapters.FavouritesRecyclerViewAdapter.ViewHolder> implements ButterKnife.Injector<T> {
  /**
   * source is the row's item view. findRequiredView fails when an id is absent from the layout,
   * and the quoted text names the field in that error.
   */
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.favouriteCompanyLogo, "field 'favouriteCompanyLogo'");
    // castView converts the found view to the field's type, here an ImageView; the same pattern
    // repeats for each TextView and CardView below.
    target.favouriteCompanyLogo = finder.castView(view, R.id.favouriteCompanyLogo, "field 'favouriteCompanyLogo'");
    view = finder.findRequiredView(source, R.id.favouriteCompanyNameTextView, "field 'favouriteCompanyNameTextView'");
    target.favouriteCompanyNameTextView = finder.castView(view, R.id.favouriteCompanyNameTextView, "field 'favouriteCompanyNameTextView'");
    view = finder.findRequiredView(source, R.id.distanceTextView, "field 'distanceTextView'");
    target.distanceTextView = finder.castView(view, R.id.distanceTextView, "field 'distanceTextView'");
    view = finder.findRequiredView(source, R.id.favouriteCompanyCategoryTextView, "field 'favouriteCompanyCategoryTextView'");
    target.favouriteCompanyCategoryTextView = finder.castView(view, R.id.favouriteCompanyCategoryTextView, "field 'favouriteCompanyCategoryTextView'");
    view = finder.findRequiredView(source, R.id.favouriteCompanyAddressTextView, "field 'favouriteCompanyAddressTextView'");
    target.favouriteCompanyAddressTextView = finder.castView(view, R.id.favouriteCompanyAddressTextView, "field 'favouriteCompanyAddressTextView'");
    view = finder.findRequiredView(source, R.id.favouriteRedirectCardView, "field 'favouriteRedirectCardView'");
    target.favouriteRedirectCardView = finder.castView(view, R.id.favouriteRedirectCardView, "field 'favouriteRedirectCardView'");
    view = finder.findRequiredView(source, R.id.favouriteCallCardView, "field 'favouriteCallCardView'");
    target.favouriteCallCardView = finder.castView(view, R.id.favouriteCallCardView, "field 'favouriteCallCardView'");
  }

  /**
   * Nulls every field that inject() filled, so the holder no longer refers to the views of the
   * row.
   */
  @Override public void reset(T target) {
    target.favouriteCompanyLogo = null;
    target.favouriteCompanyNameTextView = null;
    target.distanceTextView = null;
    target.favouriteCompanyCategoryTextView = null;
    target.favouriteCompanyAddressTextView = null;
    target.favouriteRedirectCardView = null;
    target.favouriteCallCardView = null;
  }
}
