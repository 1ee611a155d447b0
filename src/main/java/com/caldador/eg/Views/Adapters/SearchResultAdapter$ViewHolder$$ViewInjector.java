/*
 * Binds the thirteen view fields of SearchResultAdapter.ViewHolder, the holder for plain and
 * sponsored result rows, to views in the inflated row, and unbinds them in reset. The ViewHolder
 * constructor calls ButterKnife.inject, which runs inject here before the constructor attaches
 * listeners to searchResultCallCardView and searchResultRedirectCardView. Those fields must
 * therefore be set by the time this method returns.
 */
package com.caldador.eg.Views.Adapters;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.caldador.eg.R;

public class SearchResultAdapter$ViewHolder$$ViewInjector<T extends SearchResultAdapter.ViewHolder> implements ButterKnife.Injector<T> {
  /**
   * Each pair of lines looks up one required view by id under source, then casts it to the target
   * field's type; the quoted text describes the field when the view is absent or of the wrong
   * type. Field names and ids do not always match: ItemLinearLayout, for example, is bound to
   * searchResultListItemRelativeLayout. A layout change has to keep the id, not the field name.
   */
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.distanceTextView, "field 'distanceTextView'");
    target.distanceTextView = finder.castView(view, R.id.distanceTextView, "field 'distanceTextView'");
    view = finder.findRequiredView(source, R.id.searchResultListItemRelativeLayout, "field 'ItemLinearLayout'");
    target.ItemLinearLayout = finder.castView(view, R.id.searchResultListItemRelativeLayout, "field 'ItemLinearLayout'");
    view = finder.findRequiredView(source, R.id.searchResultCompanyNameTextView, "field 'companyName'");
    target.companyName = finder.castView(view, R.id.searchResultCompanyNameTextView, "field 'companyName'");
    view = finder.findRequiredView(source, R.id.searchResultCompanyAddressTextView, "field 'companyAddress'");
    target.companyAddress = finder.castView(view, R.id.searchResultCompanyAddressTextView, "field 'companyAddress'");
    view = finder.findRequiredView(source, R.id.searchResultCompanyCategoryTextView, "field 'companyCategory'");
    target.companyCategory = finder.castView(view, R.id.searchResultCompanyCategoryTextView, "field 'companyCategory'");
    view = finder.findRequiredView(source, R.id.searchResultComapnyLogo, "field 'companyLogo'");
    target.companyLogo = finder.castView(view, R.id.searchResultComapnyLogo, "field 'companyLogo'");
    view = finder.findRequiredView(source, R.id.searchResultCallCardView, "field 'searchResultCallCardView'");
    target.searchResultCallCardView = finder.castView(view, R.id.searchResultCallCardView, "field 'searchResultCallCardView'");
    view = finder.findRequiredView(source, R.id.searchResultRedirectCardView, "field 'searchResultRedirectCardView'");
    target.searchResultRedirectCardView = finder.castView(view, R.id.searchResultRedirectCardView, "field 'searchResultRedirectCardView'");
    view = finder.findRequiredView(source, R.id.searchResultRowCallCardView, "field 'callCardviewTableRow'");
    target.callCardviewTableRow = finder.castView(view, R.id.searchResultRowCallCardView, "field 'callCardviewTableRow'");
    view = finder.findRequiredView(source, R.id.searchResultRowRedirectCardView, "field 'redirectCardViewTableRow'");
    target.redirectCardViewTableRow = finder.castView(view, R.id.searchResultRowRedirectCardView, "field 'redirectCardViewTableRow'");
    view = finder.findRequiredView(source, R.id.searchResultCallTextView, "field 'callTextView'");
    target.callTextView = finder.castView(view, R.id.searchResultCallTextView, "field 'callTextView'");
    view = finder.findRequiredView(source, R.id.searchResultRedirctTextView, "field 'redirectTextView'");
    target.redirectTextView = finder.castView(view, R.id.searchResultRedirctTextView, "field 'redirectTextView'");
    // sponsorTextView is also the marker that the row click handler reads to tell sponsor rows
    // apart, so it must exist even in rows that never show it.
    view = finder.findRequiredView(source, R.id.sponsorTextView, "field 'sponsorTextView'");
    target.sponsorTextView = finder.castView(view, R.id.sponsorTextView, "field 'sponsorTextView'");
  }

  /**
   * Nulls all thirteen fields set in inject; keep the two lists in step when adding or removing a
   * binding.
   */
  @Override public void reset(T target) {
    target.distanceTextView = null;
    target.ItemLinearLayout = null;
    target.companyName = null;
    target.companyAddress = null;
    target.companyCategory = null;
    target.companyLogo = null;
    target.searchResultCallCardView = null;
    target.searchResultRedirectCardView = null;
    target.callCardviewTableRow = null;
    target.redirectCardViewTableRow = null;
    target.callTextView = null;
    target.redirectTextView = null;
    target.sponsorTextView = null;
  }
}
