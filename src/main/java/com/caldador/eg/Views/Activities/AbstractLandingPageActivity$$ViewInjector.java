/*
 * Binds the views of a company landing page layout to fields of an AbstractLandingPageActivity
 * subclass, and later clears them. inject looks up each resource id in the source through the
 * ButterKnife Finder, casts the found view to the field's declared type and stores it directly on
 * the target. reset writes null to the same fields. The only shared state is the target's fields,
 * so inject must run after a layout containing these ids is present in the source, and reset
 * belongs after those views are no longer used.
 */
package com.caldador.eg.Views.Activities;

import android.view.View;

import butterknife.ButterKnife;

import com.caldador.eg.R;

/**
 * The type bound T lets one injector serve AbstractLandingPageActivity and any subclass, since
 * every assignment goes through fields reached via that abstract type. Those fields must be
 * accessible from this package for the direct writes below to compile.
 */
public class AbstractLandingPageActivity$$ViewInjector<T extends AbstractLandingPageActivity> implements ButterKnife.Injector<T> {
  /**
   * Each binding is two steps on the reused view local. findRequiredView locates the view by id in
   * source, which may be an activity or a view depending on the Finder passed in. castView then
   * converts it to the field's type through its generic return. Bindings run top to bottom with no
   * rollback, so if, say, the twentieth lookup throws, the first nineteen fields are already set
   * and the rest keep whatever they held before.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws, with a message naming the field from the quoted string, when source
    // has no view with this id, rather than returning null. So after inject returns normally,
    // nestedScrollView and every later field are non-null.
    view = finder.findRequiredView(source, R.id.nestedScrollView, "field 'nestedScrollView'");
    target.nestedScrollView = finder.castView(view, R.id.nestedScrollView, "field 'nestedScrollView'");
    // Here the id and the field name differ: the view with id searchEditText lands in
    // autoCompleteTextView, and the quoted text names the field, not the id. Renaming either side
    // means updating the R.id reference, the assignment and both strings on this pair together, or
    // error messages will point at the wrong field.
    view = finder.findRequiredView(source, R.id.searchEditText, "field 'autoCompleteTextView'");
    target.autoCompleteTextView = finder.castView(view, R.id.searchEditText, "field 'autoCompleteTextView'");
    view = finder.findRequiredView(source, R.id.landingToolbar, "field 'mLandingToolbar'");
    target.mLandingToolbar = finder.castView(view, R.id.landingToolbar, "field 'mLandingToolbar'");
    view = finder.findRequiredView(source, R.id.companyCoverPhotoImageView, "field 'companyCoverPhotoImageView'");
    target.companyCoverPhotoImageView = finder.castView(view, R.id.companyCoverPhotoImageView, "field 'companyCoverPhotoImageView'");
    view = finder.findRequiredView(source, R.id.companyLogoImageView, "field 'companyLogoImageView'");
    target.companyLogoImageView = finder.castView(view, R.id.companyLogoImageView, "field 'companyLogoImageView'");
    view = finder.findRequiredView(source, R.id.addToContactsLayout, "field 'addToContactsLayout'");
    target.addToContactsLayout = finder.castView(view, R.id.addToContactsLayout, "field 'addToContactsLayout'");
    view = finder.findRequiredView(source, R.id.shareLayout, "field 'shareLayout'");
    target.shareLayout = finder.castView(view, R.id.shareLayout, "field 'shareLayout'");
    view = finder.findRequiredView(source, R.id.addToFavouritesLayout, "field 'addToFavouritesLayout'");
    target.addToFavouritesLayout = finder.castView(view, R.id.addToFavouritesLayout, "field 'addToFavouritesLayout'");
    view = finder.findRequiredView(source, R.id.favouriteOption, "field 'favouriteOptionTextView'");
    target.favouriteOptionTextView = finder.castView(view, R.id.favouriteOption, "field 'favouriteOptionTextView'");
    // The id collapsing_toolbar uses underscores, unlike most ids here. R.id names must match the
    // layout exactly, so renaming it on this line alone, without renaming it in the layout, would
    // stop the class compiling.
    view = finder.findRequiredView(source, R.id.collapsing_toolbar, "field 'collapsingToolbarLayout'");
    target.collapsingToolbarLayout = finder.castView(view, R.id.collapsing_toolbar, "field 'collapsingToolbarLayout'");
    // noConnectionBar is filled from connectionErrorContainer, and mDrawerLayout below from
    // SearchResultdrawerLayout. A text search for the field name will not find the layout id, so
    // follow the R.id reference when tracing one of these views back to its layout.
    view = finder.findRequiredView(source, R.id.connectionErrorContainer, "field 'noConnectionBar'");
    target.noConnectionBar = finder.castView(view, R.id.connectionErrorContainer, "field 'noConnectionBar'");
    view = finder.findRequiredView(source, R.id.SearchResultdrawerLayout, "field 'mDrawerLayout'");
    target.mDrawerLayout = finder.castView(view, R.id.SearchResultdrawerLayout, "field 'mDrawerLayout'");
    view = finder.findRequiredView(source, R.id.companyNameToolBarTextView, "field 'companyNameToolBarTextView'");
    target.companyNameToolBarTextView = finder.castView(view, R.id.companyNameToolBarTextView, "field 'companyNameToolBarTextView'");
    view = finder.findRequiredView(source, R.id.mainCoordinatorLayoutContainer, "field 'coordinatorLayout'");
    target.coordinatorLayout = finder.castView(view, R.id.mainCoordinatorLayoutContainer, "field 'coordinatorLayout'");
    // fragment_container feeds searchResultErrorFragmentContainer. castView infers its target type
    // from the field being assigned, so if the layout declares a view class that cannot be cast to
    // this field's type, injection fails at this line with the field named in the message.
    view = finder.findRequiredView(source, R.id.fragment_container, "field 'searchResultErrorFragmentContainer'");
    target.searchResultErrorFragmentContainer = finder.castView(view, R.id.fragment_container, "field 'searchResultErrorFragmentContainer'");
    view = finder.findRequiredView(source, R.id.loadingView, "field 'loadingView'");
    target.loadingView = finder.castView(view, R.id.loadingView, "field 'loadingView'");
    // mainSpinner1 fills progressBar, while prgLoading below fills progressBarForReview. They are
    // two separate views, so swapping the ids would show or hide the wrong spinner.
    view = finder.findRequiredView(source, R.id.mainSpinner1, "field 'progressBar'");
    target.progressBar = finder.castView(view, R.id.mainSpinner1, "field 'progressBar'");
    view = finder.findRequiredView(source, R.id.hmbrgrImageView, "field 'hmbrgrImageView'");
    target.hmbrgrImageView = finder.castView(view, R.id.hmbrgrImageView, "field 'hmbrgrImageView'");
    view = finder.findRequiredView(source, R.id.companyNameTextView, "field 'companyNameTextView'");
    target.companyNameTextView = finder.castView(view, R.id.companyNameTextView, "field 'companyNameTextView'");
    view = finder.findRequiredView(source, R.id.companyAddressTextView, "field 'companyAddressTextView'");
    target.companyAddressTextView = finder.castView(view, R.id.companyAddressTextView, "field 'companyAddressTextView'");
    view = finder.findRequiredView(source, R.id.companyRatingBar, "field 'companyRatingBar'");
    target.companyRatingBar = finder.castView(view, R.id.companyRatingBar, "field 'companyRatingBar'");
    // The number, directions and website cards are separate required ids, as are the containers
    // after them. A layout variant that drops one of these sections must still keep an element
    // with the matching id, or inject throws before reaching the remaining bindings.
    view = finder.findRequiredView(source, R.id.companyNumberCardView, "field 'companyNumberCardView'");
    target.companyNumberCardView = finder.castView(view, R.id.companyNumberCardView, "field 'companyNumberCardView'");
    view = finder.findRequiredView(source, R.id.companyGetDirectionCardView, "field 'companyGetDirectionCardView'");
    target.companyGetDirectionCardView = finder.castView(view, R.id.companyGetDirectionCardView, "field 'companyGetDirectionCardView'");
    view = finder.findRequiredView(source, R.id.companyWebSiteCardView, "field 'companyWebSiteCardView'");
    target.companyWebSiteCardView = finder.castView(view, R.id.companyWebSiteCardView, "field 'companyWebSiteCardView'");
    view = finder.findRequiredView(source, R.id.phoneNumbersLinearLayout, "field 'phoneNumbersLinearLayout'");
    target.phoneNumbersLinearLayout = finder.castView(view, R.id.phoneNumbersLinearLayout, "field 'phoneNumbersLinearLayout'");
    view = finder.findRequiredView(source, R.id.socialLinksCardView, "field 'socialLinksCardView'");
    target.socialLinksCardView = finder.castView(view, R.id.socialLinksCardView, "field 'socialLinksCardView'");
    // Binding order leaves the views themselves unchanged. It only decides which fields are
    // already assigned when a later lookup throws, so reordering these social image lines is
    // harmless as long as each id and field stay paired.
    view = finder.findRequiredView(source, R.id.facebookImageView, "field 'facebookImageView'");
    target.facebookImageView = finder.castView(view, R.id.facebookImageView, "field 'facebookImageView'");
    view = finder.findRequiredView(source, R.id.twitterImageView, "field 'twitterImageView'");
    target.twitterImageView = finder.castView(view, R.id.twitterImageView, "field 'twitterImageView'");
    view = finder.findRequiredView(source, R.id.linkedInImageView, "field 'linkedInImageView'");
    target.linkedInImageView = finder.castView(view, R.id.linkedInImageView, "field 'linkedInImageView'");
    view = finder.findRequiredView(source, R.id.youtubeImageView, "field 'youtubeImageView'");
    target.youtubeImageView = finder.castView(view, R.id.youtubeImageView, "field 'youtubeImageView'");
    // The id keeps the spelling companyDescriptionCrdView while the field is
    // companyDescriptionCardView. The R.id reference must match the layout spelling or the class
    // will not compile, so rename both together if at all.
    view = finder.findRequiredView(source, R.id.companyDescriptionCrdView, "field 'companyDescriptionCardView'");
    target.companyDescriptionCardView = finder.castView(view, R.id.companyDescriptionCrdView, "field 'companyDescriptionCardView'");
    view = finder.findRequiredView(source, R.id.aboutCompanyTextView, "field 'aboutCompanyTextView'");
    target.aboutCompanyTextView = finder.castView(view, R.id.aboutCompanyTextView, "field 'aboutCompanyTextView'");
    view = finder.findRequiredView(source, R.id.companyMapCardView, "field 'companyMapCardView'");
    target.companyMapCardView = finder.castView(view, R.id.companyMapCardView, "field 'companyMapCardView'");
    view = finder.findRequiredView(source, R.id.photosCardView, "field 'photosCardView'");
    target.photosCardView = finder.castView(view, R.id.photosCardView, "field 'photosCardView'");
    view = finder.findRequiredView(source, R.id.companyPhotoGalleryRecyclerView, "field 'companyPhotoGalleryRecyclerView'");
    target.companyPhotoGalleryRecyclerView = finder.castView(view, R.id.companyPhotoGalleryRecyclerView, "field 'companyPhotoGalleryRecyclerView'");
    view = finder.findRequiredView(source, R.id.workingHoursCardView, "field 'workingHoursCardView'");
    target.workingHoursCardView = finder.castView(view, R.id.workingHoursCardView, "field 'workingHoursCardView'");
    view = finder.findRequiredView(source, R.id.workingDaysLinearLayout, "field 'workingDaysLinearLayout'");
    target.workingDaysLinearLayout = finder.castView(view, R.id.workingDaysLinearLayout, "field 'workingDaysLinearLayout'");
    view = finder.findRequiredView(source, R.id.workingHoursTextView, "field 'workingHoursTextView'");
    target.workingHoursTextView = finder.castView(view, R.id.workingHoursTextView, "field 'workingHoursTextView'");
    view = finder.findRequiredView(source, R.id.relatedCategoriesCardView, "field 'relatedCategoriesCardView'");
    target.relatedCategoriesCardView = finder.castView(view, R.id.relatedCategoriesCardView, "field 'relatedCategoriesCardView'");
    view = finder.findRequiredView(source, R.id.relatedCategoriesLinearLayout, "field 'relatedCategoriesLinearLayout'");
    target.relatedCategoriesLinearLayout = finder.castView(view, R.id.relatedCategoriesLinearLayout, "field 'relatedCategoriesLinearLayout'");
    view = finder.findRequiredView(source, R.id.videoCardView, "field 'videoCardView'");
    target.videoCardView = finder.castView(view, R.id.videoCardView, "field 'videoCardView'");
    view = finder.findRequiredView(source, R.id.companyVideosRecyclerView, "field 'companyVideosRecyclerView'");
    target.companyVideosRecyclerView = finder.castView(view, R.id.companyVideosRecyclerView, "field 'companyVideosRecyclerView'");
    view = finder.findRequiredView(source, R.id.branchesCardView, "field 'branchesCardView'");
    target.branchesCardView = finder.castView(view, R.id.branchesCardView, "field 'branchesCardView'");
    view = finder.findRequiredView(source, R.id.branchesTitleTextView, "field 'branchesTitleTextView'");
    target.branchesTitleTextView = finder.castView(view, R.id.branchesTitleTextView, "field 'branchesTitleTextView'");
    view = finder.findRequiredView(source, R.id.branchesLinearLayout, "field 'branchesLinearLayout'");
    target.branchesLinearLayout = finder.castView(view, R.id.branchesLinearLayout, "field 'branchesLinearLayout'");
    view = finder.findRequiredView(source, R.id.recommendedCompaniesCardView, "field 'recommendedCompaniesCardView'");
    target.recommendedCompaniesCardView = finder.castView(view, R.id.recommendedCompaniesCardView, "field 'recommendedCompaniesCardView'");
    view = finder.findRequiredView(source, R.id.recommendedCompaniesLinearLayout, "field 'recommendedCompaniesLinearLayout'");
    target.recommendedCompaniesLinearLayout = finder.castView(view, R.id.recommendedCompaniesLinearLayout, "field 'recommendedCompaniesLinearLayout'");
    // landingPageFloatingBannerImage is stored in floatingBannerImage. As with every pair here,
    // both quoted strings carry the field name, which is what a failure message reports.
    view = finder.findRequiredView(source, R.id.landingPageFloatingBannerImage, "field 'floatingBannerImage'");
    target.floatingBannerImage = finder.castView(view, R.id.landingPageFloatingBannerImage, "field 'floatingBannerImage'");
    view = finder.findRequiredView(source, R.id.fakeView, "field 'fakeView'");
    target.fakeView = finder.castView(view, R.id.fakeView, "field 'fakeView'");
    view = finder.findRequiredView(source, R.id.container, "field 'container'");
    target.container = finder.castView(view, R.id.container, "field 'container'");
    view = finder.findRequiredView(source, R.id.favouritesImageView, "field 'favouritesImageView'");
    target.favouritesImageView = finder.castView(view, R.id.favouritesImageView, "field 'favouritesImageView'");
    // quickRating becomes quickRatingBar. castView fails here if the layout element is not of the
    // field's declared type, even though the id is found.
    view = finder.findRequiredView(source, R.id.quickRating, "field 'quickRatingBar'");
    target.quickRatingBar = finder.castView(view, R.id.quickRating, "field 'quickRatingBar'");
    view = finder.findRequiredView(source, R.id.submitReviewButton, "field 'submitReviewButton'");
    target.submitReviewButton = finder.castView(view, R.id.submitReviewButton, "field 'submitReviewButton'");
    view = finder.findRequiredView(source, R.id.prgLoading, "field 'progressBarForReview'");
    target.progressBarForReview = finder.castView(view, R.id.prgLoading, "field 'progressBarForReview'");
    // The id NumberOfReviews starts with a capital letter while the field numberOfReviews does
    // not. R.id names are case-sensitive, so the reference must keep the layout's exact casing.
    view = finder.findRequiredView(source, R.id.NumberOfReviews, "field 'numberOfReviews'");
    target.numberOfReviews = finder.castView(view, R.id.NumberOfReviews, "field 'numberOfReviews'");
    view = finder.findRequiredView(source, R.id.quickRatingLabel, "field 'quickRatingLabel'");
    target.quickRatingLabel = finder.castView(view, R.id.quickRatingLabel, "field 'quickRatingLabel'");
    // addReviewTextView is stored in writeYourOwnReviewTextView. Searching the layout for the
    // field name will not find this element.
    view = finder.findRequiredView(source, R.id.addReviewTextView, "field 'writeYourOwnReviewTextView'");
    target.writeYourOwnReviewTextView = finder.castView(view, R.id.addReviewTextView, "field 'writeYourOwnReviewTextView'");
    // This is the last required lookup. Only when it succeeds are all the fields set, since any
    // earlier throw leaves later fields untouched.
    view = finder.findRequiredView(source, R.id.openAllTimeTextView, "field 'openAllTimeTextView'");
    target.openAllTimeTextView = finder.castView(view, R.id.openAllTimeTextView, "field 'openAllTimeTextView'");
  }

  /**
   * Writes null to the same fields, in the same order that inject assigns them, so the target
   * stops holding references to the views. It does no lookups, so it also clears fields after an
   * inject that threw partway. Any binding added to inject needs a matching line here, or that
   * field keeps its view after reset.
   */
  @Override public void reset(T target) {
    target.nestedScrollView = null;
    target.autoCompleteTextView = null;
    target.mLandingToolbar = null;
    target.companyCoverPhotoImageView = null;
    target.companyLogoImageView = null;
    target.addToContactsLayout = null;
    target.shareLayout = null;
    target.addToFavouritesLayout = null;
    target.favouriteOptionTextView = null;
    target.collapsingToolbarLayout = null;
    target.noConnectionBar = null;
    target.mDrawerLayout = null;
    target.companyNameToolBarTextView = null;
    target.coordinatorLayout = null;
    target.searchResultErrorFragmentContainer = null;
    target.loadingView = null;
    target.progressBar = null;
    target.hmbrgrImageView = null;
    target.companyNameTextView = null;
    target.companyAddressTextView = null;
    target.companyRatingBar = null;
    target.companyNumberCardView = null;
    target.companyGetDirectionCardView = null;
    target.companyWebSiteCardView = null;
    target.phoneNumbersLinearLayout = null;
    target.socialLinksCardView = null;
    target.facebookImageView = null;
    target.twitterImageView = null;
    target.linkedInImageView = null;
    target.youtubeImageView = null;
    target.companyDescriptionCardView = null;
    target.aboutCompanyTextView = null;
    target.companyMapCardView = null;
    target.photosCardView = null;
    target.companyPhotoGalleryRecyclerView = null;
    target.workingHoursCardView = null;
    target.workingDaysLinearLayout = null;
    target.workingHoursTextView = null;
    target.relatedCategoriesCardView = null;
    target.relatedCategoriesLinearLayout = null;
    target.videoCardView = null;
    target.companyVideosRecyclerView = null;
    target.branchesCardView = null;
    target.branchesTitleTextView = null;
    target.branchesLinearLayout = null;
    target.recommendedCompaniesCardView = null;
    target.recommendedCompaniesLinearLayout = null;
    target.floatingBannerImage = null;
    target.fakeView = null;
    target.container = null;
    target.favouritesImageView = null;
    target.quickRatingBar = null;
    target.submitReviewButton = null;
    target.progressBarForReview = null;
    target.numberOfReviews = null;
    target.quickRatingLabel = null;
    target.writeYourOwnReviewTextView = null;
    // After this final write, any method call through one of these fields on the target throws
    // NullPointerException until inject runs again with a source containing the layout.
    target.openAllTimeTextView = null;
  }
}
