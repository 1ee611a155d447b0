/*
 * Binds the views of a SearchResultsActivity layout to its fields and clears them again. inject
 * looks each id up in source through the finder, casts the found view to the type of the receiving
 * field and assigns it. reset sets the same sixteen fields back to null. The activity's onCreate
 * calls ButterKnife.inject right after setContentView, so the fields are filled before any other
 * code in that method reads them.
 */
package com.caldador.eg.Views.Activities;

import android.view.View;

import butterknife.ButterKnife;

/**
 * Because T is bounded by SearchResultsActivity, this injector also fills the same fields on any
 * subclass of that activity.
 */
public class SearchResultsActivity$$ViewInjector<T extends com.caldador.eg.Views.Activities.SearchResultsActivity> implements ButterKnife.Injector<T> {
  /**
   * findRequiredView fails with an error that quotes the description string when an id is absent
   * from source. So every one of these sixteen ids must exist in the inflated layout, or binding
   * stops at the first missing one.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted text names the field, not the id, and several pairs differ. For example,
    // mainLayoutContainer fills coordinatorLayout and fragment_container fills
    // searchResultErrorFragmentContainer, so a failure message points at the field to look for.
    view = finder.findRequiredView(source, com.caldador.eg.R.id.searchTypeSpinner, "field 'searchTypeSpinner'");
    // castView converts the found View to the field's declared type, here a Spinner. A view of
    // another class under this id fails at this step rather than later in the activity.
    target.searchTypeSpinner = finder.castView(view, com.caldador.eg.R.id.searchTypeSpinner, "field 'searchTypeSpinner'");
    view = finder.findRequiredView(source, com.caldador.eg.R.id.mainLayoutContainer, "field 'coordinatorLayout'");
    target.coordinatorLayout = finder.castView(view, com.caldador.eg.R.id.mainLayoutContainer, "field 'coordinatorLayout'");
    view = finder.findRequiredView(source, com.caldador.eg.R.id.appToolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, com.caldador.eg.R.id.appToolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, com.caldador.eg.R.id.connectionErrorContainer, "field 'noConnectionBar'");
    target.noConnectionBar = finder.castView(view, com.caldador.eg.R.id.connectionErrorContainer, "field 'noConnectionBar'");
    view = finder.findRequiredView(source, com.caldador.eg.R.id.SearchResultDrawerLayout, "field 'mDrawerLayout'");
    target.mDrawerLayout = finder.castView(view, com.caldador.eg.R.id.SearchResultDrawerLayout, "field 'mDrawerLayout'");
    view = finder.findRequiredView(source, com.caldador.eg.R.id.companyNameToolBarTextView, "field 'companyNameToolBarTextView'");
    target.companyNameToolBarTextView = finder.castView(view, com.caldador.eg.R.id.companyNameToolBarTextView, "field 'companyNameToolBarTextView'");
    view = finder.findRequiredView(source, com.caldador.eg.R.id.searchEditText, "field 'searchEditText'");
    target.searchEditText = finder.castView(view, com.caldador.eg.R.id.searchEditText, "field 'searchEditText'");
    view = finder.findRequiredView(source, com.caldador.eg.R.id.fragment_container, "field 'searchResultErrorFragmentContainer'");
    target.searchResultErrorFragmentContainer = finder.castView(view, com.caldador.eg.R.id.fragment_container, "field 'searchResultErrorFragmentContainer'");
    view = finder.findRequiredView(source, com.caldador.eg.R.id.hmbrgrImageView, "field 'hmbrgrImageView'");
    target.hmbrgrImageView = finder.castView(view, com.caldador.eg.R.id.hmbrgrImageView, "field 'hmbrgrImageView'");
    view = finder.findRequiredView(source, com.caldador.eg.R.id.searchImageView, "field 'searchImageView'");
    target.searchImageView = finder.castView(view, com.caldador.eg.R.id.searchImageView, "field 'searchImageView'");
    view = finder.findRequiredView(source, com.caldador.eg.R.id.searchResultRecyclerView, "field 'searchResultRecyclerView'");
    target.searchResultRecyclerView = finder.castView(view, com.caldador.eg.R.id.searchResultRecyclerView, "field 'searchResultRecyclerView'");
    // The three footer views come from differently named ids: loadingViewWhileScrolling,
    // loadingMoreResults and retryButton become footerContainer, footerTextView and footerButton.
    view = finder.findRequiredView(source, com.caldador.eg.R.id.loadingViewWhileScrolling, "field 'footerContainer'");
    target.footerContainer = finder.castView(view, com.caldador.eg.R.id.loadingViewWhileScrolling, "field 'footerContainer'");
    view = finder.findRequiredView(source, com.caldador.eg.R.id.loadingMoreResults, "field 'footerTextView'");
    target.footerTextView = finder.castView(view, com.caldador.eg.R.id.loadingMoreResults, "field 'footerTextView'");
    view = finder.findRequiredView(source, com.caldador.eg.R.id.retryButton, "field 'footerButton'");
    target.footerButton = finder.castView(view, com.caldador.eg.R.id.retryButton, "field 'footerButton'");
    view = finder.findRequiredView(source, com.caldador.eg.R.id.searchResultFloatingBannerImage, "field 'floatingBannerImage'");
    target.floatingBannerImage = finder.castView(view, com.caldador.eg.R.id.searchResultFloatingBannerImage, "field 'floatingBannerImage'");
    view = finder.findRequiredView(source, com.caldador.eg.R.id.noResultsTextView, "field 'noResultsTextView'");
    target.noResultsTextView = finder.castView(view, com.caldador.eg.R.id.noResultsTextView, "field 'noResultsTextView'");
  }

  /**
   * After reset the activity's view fields read null until inject runs again. Any listener that
   * still reads them would then see null.
   */
  @Override public void reset(T target) {
    target.searchTypeSpinner = null;
    target.coordinatorLayout = null;
    target.mToolbar = null;
    target.noConnectionBar = null;
    target.mDrawerLayout = null;
    target.companyNameToolBarTextView = null;
    target.searchEditText = null;
    target.searchResultErrorFragmentContainer = null;
    target.hmbrgrImageView = null;
    target.searchImageView = null;
    target.searchResultRecyclerView = null;
    target.footerContainer = null;
    target.footerTextView = null;
    target.footerButton = null;
    target.floatingBannerImage = null;
    target.noResultsTextView = null;
  }
}
