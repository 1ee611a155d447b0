/*
 * Builds one company's landing page: header, cover, logo, phones, map, social links, hours,
 * gallery, videos, categories, branches and recommendations, plus actions to add a contact,
 * favourite, share and rate. The company comes either from the launching intent's extras or, when
 * a link opens the activity, from a search request for the id in the link's path. Each section has
 * its own set... method that reads the shared company field. init runs them once for an
 * intent-supplied company, and onDataReceived runs them again whenever the search controller
 * returns a company. Click handlers, map callbacks and log events read that same field when they
 * fire, so they act on the most recently stored company.
 */
package com.caldador.eg.Views.Activities;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.FragmentManager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.facebook.AccessToken;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.caldador.eg.Controller.FavouritesController;
import com.caldador.eg.Controller.ReviewsController;
import com.caldador.eg.Controller.SearchController;
import com.caldador.eg.Core.Entity.EventLog;
import com.caldador.eg.Core.Entity.ExceptionLog;
import com.caldador.eg.Core.Exception.ServiceNotFound;
import com.caldador.eg.Core.Service.Android.AndroidAPIService;
import com.caldador.eg.Core.Service.Logger.LoggerService;
import com.caldador.eg.Core.Service.ServiceManager;
import com.caldador.eg.Core.Utils.EventLoggerActionType;
import com.caldador.eg.Core.Utils.EventLoggerCategoryType;
import com.caldador.eg.Database.Favourite;
import com.caldador.eg.Domain.Entity.Abstracts.Entity;
import com.caldador.eg.Domain.Entity.AdInfo;
import com.caldador.eg.Domain.Entity.Company;
import com.caldador.eg.Domain.Entity.CurrentActivitySingleton;
import com.caldador.eg.Domain.Entity.Paging;
import com.caldador.eg.Domain.Entity.Phone;
import com.caldador.eg.Domain.Entity.RelatedCategory;
import com.caldador.eg.Domain.Entity.Review;
import com.caldador.eg.Domain.Entity.YouTubeVideo;
import com.caldador.eg.Domain.Listeners.YellowListener;
import com.caldador.eg.Domain.Mapper.AdLogMapper;
import com.caldador.eg.Domain.Mapper.VolleyQueue.QueueWrapper;
import com.caldador.eg.R;
import com.caldador.eg.Utils.Language;
import com.caldador.eg.Utils.NumberUtils;
import com.caldador.eg.Views.Adapters.PhotoGalleryRecyclerViewAdapter;
import com.caldador.eg.Views.Adapters.VideosRecyclerViewAdapter;
import com.caldador.eg.Views.Fragments.NavigationDrawerFragment;
import com.caldador.eg.Views.YellowViews.BranchView;
import com.caldador.eg.Views.YellowViews.PhoneView;
import com.caldador.eg.Views.YellowViews.RecommendedCompanyView;
import com.caldador.eg.Views.YellowViews.RelatedCategoryView;
import com.caldador.eg.Views.YellowViews.WorkingHourView;
import com.caldador.eg.Views.YellowViews.YellowNestedScrollView;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Receives the map through OnMapReadyCallback: setCompanyOptionsViewAndMap registers this activity
 * with the map fragment, and onMapReady then draws the marker. The annotated views below are bound
 * by ButterKnife.inject in onCreate and are null until that call.
 */
public abstract class AbstractLandingPageActivity extends YellowActivity implements OnMapReadyCallback {

    @InjectView(R.id.container)
    LinearLayout container;
    @InjectView(R.id.phoneNumbersLinearLayout)
    LinearLayout phoneNumbersLinearLayout;

    /**
     * Company currently shown. In the intent path init reads it from the extras. In the link path
     * it stays null until onDataReceived stores the first search result. Listeners read this field
     * at click time rather than capturing a copy, so a later onDataReceived changes what they act
     * on.
     */
    public Company company;


    //Location and Place
    SupportMapFragment mapFragment;

    //Boolean
    boolean isCoverLoaded;

    /**
     * Launching intent's extras, set only in the non-link branch of init.
     * callSearchControllerToUpdateCompany reads the paging object from here, so it can only run
     * after that branch.
     */
    Bundle extras;
    @InjectView(R.id.landingToolbar)
    Toolbar mLandingToolbar;
    @InjectView(R.id.socialLinksCardView)
    CardView socialLinksCardView;
    @InjectView(R.id.NumberOfReviews)
    TextView numberOfReviews;
    @InjectView(R.id.SearchResultdrawerLayout)
    DrawerLayout mDrawerLayout;
    @InjectView(R.id.addToContactsLayout)
    LinearLayout addToContactsLayout;
    @InjectView(R.id.addToFavouritesLayout)
    LinearLayout addToFavouritesLayout;
    @InjectView(R.id.aboutCompanyTextView)
    TextView aboutCompanyTextView;
    @InjectView(R.id.addReviewTextView)
    TextView writeYourOwnReviewTextView;
    @InjectView(R.id.openAllTimeTextView)
    TextView openAllTimeTextView;
    @InjectView(R.id.facebookImageView)
    ImageView facebookImageView;
    @InjectView(R.id.twitterImageView)
    ImageView twitterImageView;
    @InjectView(R.id.youtubeImageView)
    ImageView youtubeImageView;
    @InjectView(R.id.hmbrgrImageView)
    ImageView hmbrgrImageView;
    @InjectView(R.id.companyDescriptionCrdView)
    CardView companyDescriptionCardView;
    @InjectView(R.id.workingHoursCardView)
    CardView workingHoursCardView;
    @InjectView(R.id.relatedCategoriesCardView)
    CardView relatedCategoriesCardView;
    @InjectView(R.id.favouritesImageView)
    ImageView favouritesImageView;
    @InjectView(R.id.companyNameTextView)
    TextView companyNameTextView;
    @InjectView(R.id.companyAddressTextView)
    TextView companyAddressTextView;
    @InjectView(R.id.companyRatingBar)
    RatingBar companyRatingBar;
    @InjectView(R.id.companyCoverPhotoImageView)
    ImageView companyCoverPhotoImageView;
    @InjectView(R.id.companyLogoImageView)
    ImageView companyLogoImageView;
    @InjectView(R.id.relatedCategoriesLinearLayout)
    LinearLayout relatedCategoriesLinearLayout;
    @InjectView(R.id.workingHoursTextView)
    TextView workingHoursTextView;
    @InjectView(R.id.linkedInImageView)
    ImageView linkedInImageView;
    /**
     * Main spinner, made visible in init and hidden only when onDataReceived receives a non-null
     * company.
     */
    @InjectView(R.id.mainSpinner1)
    ProgressBar progressBar;
    @InjectView(R.id.recommendedCompaniesCardView)
    CardView recommendedCompaniesCardView;
    @InjectView(R.id.recommendedCompaniesLinearLayout)
    LinearLayout recommendedCompaniesLinearLayout;
    @InjectView(R.id.companyGetDirectionCardView)
    CardView companyGetDirectionCardView;
    @InjectView(R.id.companyWebSiteCardView)
    CardView companyWebSiteCardView;
    @InjectView(R.id.companyMapCardView)
    CardView companyMapCardView;
    @InjectView(R.id.companyNumberCardView)
    CardView companyNumberCardView;
    @InjectView(R.id.shareLayout)
    LinearLayout shareLayout;
    @InjectView(R.id.landingPageFloatingBannerImage)
    ImageView floatingBannerImage;
    @InjectView(R.id.mainCoordinatorLayoutContainer)
    CoordinatorLayout coordinatorLayout;
    @InjectView(R.id.fragment_container)
    FrameLayout searchResultErrorFragmentContainer;
    @InjectView(R.id.companyNameToolBarTextView)
    TextView companyNameToolBarTextView;
    @InjectView(R.id.companyPhotoGalleryRecyclerView)
    RecyclerView companyPhotoGalleryRecyclerView;
    @InjectView(R.id.photosCardView)
    CardView photosCardView;
    @InjectView(R.id.companyVideosRecyclerView)
    RecyclerView companyVideosRecyclerView;
    @InjectView(R.id.videoCardView)
    CardView videoCardView;
    /**
     * Spacer view that init hides when the scroll view's content fits without scrolling; see the
     * height comparison there.
     */
    @InjectView(R.id.fakeView)
    RelativeLayout fakeView;
    @InjectView(R.id.branchesCardView)
    CardView branchesCardView;
    @InjectView(R.id.branchesTitleTextView)
    TextView branchesTitleTextView;
    @InjectView(R.id.branchesLinearLayout)
    LinearLayout branchesLinearLayout;
    @InjectView(R.id.favouriteOption)
    TextView favouriteOptionTextView;
    @InjectView(R.id.workingDaysLinearLayout)
    LinearLayout workingDaysLinearLayout;
    @InjectView(R.id.collapsing_toolbar)
    CollapsingToolbarLayout collapsingToolbarLayout;
    @InjectView(R.id.nestedScrollView)
    YellowNestedScrollView nestedScrollView;
    @InjectView(R.id.searchEditText)
    AutoCompleteTextView autoCompleteTextView;
    /**
     * Public loading overlay, copied into the inherited mLoadingView by assignLoadingView.
     */
    @InjectView(R.id.loadingView)
    public RelativeLayout loadingView;
    /**
     * Connection-error bar, shown and hidden by showNoConnectionContainer and
     * hideNoConnectionContainer, and handed to the superclass by assignConnectionView.
     */
    @InjectView(R.id.connectionErrorContainer)
    LinearLayout noConnectionBar;
    @InjectView(R.id.submitReviewButton)
    Button submitReviewButton;
    @InjectView(R.id.prgLoading)
    ProgressBar progressBarForReview;
    /**
     * Quick star rating. Any change reveals submitReviewButton and hides quickRatingLabel, and its
     * value is what the submit handler sends. The link path disables it until setReviews
     * re-enables it.
     */
    @InjectView(R.id.quickRating)
    RatingBar quickRatingBar;
    @InjectView(R.id.quickRatingLabel)
    TextView quickRatingLabel;
    /**
     * Null when ServiceManager has no logger. Every logging call in this class checks for null
     * first, so a missing logger only turns logging off and the page still works.
     */
    protected LoggerService mLoggerService;

    /**
     * Logo bitmap, set by setCompanyLogo only on the branch without an animated background, and
     * only when the logo view already holds a drawable at that moment.
     */
    Bitmap bitmapOfImage;

    /**
     * Picasso instance created in init and used for the cover and logo loads; onDestroy cancels
     * those two requests through it. The floating banner loads through separate Picasso.with
     * calls.
     */
    Picasso picassoObject;

    //Threads
    Thread checkFavouriteExistThread;

    //Views && Widgets
    protected NavigationDrawerFragment mNavigationDrawerFragment;
    /**
     * Day selector created in init. setWorkingHoursView gives each day that has hours a click
     * listener that shows those hours.
     */
    protected WorkingHourView mWorkingHourView;
    /**
     * Shared banner click handler. It is created in init before any code attaches it, and both
     * init and onDataReceived attach it to floatingBannerImage.
     */
    protected View.OnClickListener mFloatingBannerOnClick;
    /**
     * Toggle state of the phone list, kept apart from the real View visibility. It starts at GONE,
     * so the first tap on the number card opens the list.
     */
    protected PhonesViewVisibility phonesViewVisibility = PhonesViewVisibility.GONE;


    //fragment Manager
    FragmentManager mFragmentManager;

    /**
     * setContentView and ButterKnife.inject must come before init, because init and every set...
     * method use the injected views. A ServiceNotFound is only printed and leaves mLoggerService
     * null, and the page still opens.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_landing_page);

        ButterKnife.inject(this);

        // Logger service
        try {

            mLoggerService = (LoggerService) ServiceManager.get(ServiceManager.LOGGER_SERVICE);

        } catch (ServiceNotFound exc) {

            exc.printStackTrace();

        }

        init();


    }

    /**
     * Wires fixed views, listeners and the drawer, then takes one of two data paths. A link-opened
     * page requests its company by id and draws nothing more until onDataReceived. An
     * intent-opened page draws the supplied company at once and then requests an updated copy.
     */
    protected void init() {
        //Working Hour View
        mWorkingHourView = new WorkingHourView(this);

        // Both horizontal lists are taken out of nested scrolling, so they do not hand scroll
        // deltas to the enclosing scroll view.
        companyPhotoGalleryRecyclerView.setNestedScrollingEnabled(
                false
        );

        companyVideosRecyclerView.setNestedScrollingEnabled(
                false
        );


        // Cleared here; setCompanyOptionsViewAndMap sets it only when the company has coordinates.
        mapFragment = null;
        //Picasso instance initializing
        picassoObject = Picasso.with(this);

        // These three calls copy the bound views into fields inherited from the superclass. They
        // must follow ButterKnife.inject, or they copy nulls.
        assignLoadingView();
        assignMainLayoutContainer();
        assignErrorFragmentContainer();
        progressBar.setVisibility(View.VISIBLE);
        // The write-review link starts hidden. Only setReviews shows it, and only when the company
        // has at least one review.
        writeYourOwnReviewTextView.setVisibility(View.GONE);

        mFragmentManager = getSupportFragmentManager();
        // onMenuItemClick casts mPagerViewOwner back to DontHaveViewPager in the non-link path, so
        // the owner set here must stay of that type.
        setPagerViewOwner(new DontHaveViewPager());

        // Reads the banner through the company field at click time. It logs the ad click through
        // AdLogMapper before deciding where to navigate.
        mFloatingBannerOnClick = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //increase clicks
                AdLogMapper adLogMapper = new AdLogMapper(AbstractLandingPageActivity.this, company.getFloatingBanner().getAdId());
                adLogMapper.logAdClick();
                Company takeoverCompany = company.getFloatingBanner().getCompany();
                AdInfo adInfo = takeoverCompany.getAdInfo();
                String mediaUrl = null;
                if (adInfo != null) {
                    mediaUrl = adInfo.getDescription();
                }
                if (mediaUrl != null && mediaUrl.matches("^(http|https)://.*$")) {
                    //media URL
                    Intent i = new Intent(Intent.ACTION_VIEW);
                    i.setData(Uri.parse(mediaUrl));
                    startActivity(i);
                } else {
                    //landing page
                    Paging pager = new Paging();
                    pager.setStartOffset(0);
                    pager.setEndOffset(20);
                    pager.setSortBy("DISTANCE");
                    // The intent is built on and started from CurrentActivitySingleton's activity
                    // rather than this one, so that singleton must hold a live activity when the
                    // banner is clicked.
                    Intent landingPageIntent = new Intent(CurrentActivitySingleton.getInstance().getCurrentActivity(), LandingPageActivity.class);
                    Bundle getCompanyById = new Bundle();
                    getCompanyById.putSerializable("paging", pager);
                    getCompanyById.putSerializable("company", takeoverCompany);
                    getCompanyById.putInt("action", SearchController.SEARCH_BY_COMPANY_ID_ACTION);
                    landingPageIntent.putExtras(getCompanyById);
                    CurrentActivitySingleton.getInstance().getCurrentActivity().startActivity(landingPageIntent);
                }
                // The click event is named after the banner's company, which is read again through
                // the company field.
                if (mLoggerService != null) {
                    mLoggerService.logEvent(new
                            EventLog(EventLoggerCategoryType.ADS, EventLoggerActionType.CLICK_BANNER,
                            company.getFloatingBanner().getCompany().getName()));
                }
            }
        };

        hmbrgrImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Drawer side follows the language: exactly "en" opens the START drawer, and every
                // other language code opens the END drawer.
                if (Language.getCurrentLang(AbstractLandingPageActivity.this).equals("en"))
                    mDrawerLayout.openDrawer(Gravity.START);
                else
                    mDrawerLayout.openDrawer(Gravity.END);

            }
        });

        // The navigation drawer fragment must be declared in activity_landing_page; otherwise
        // findFragmentById returns null and setUp throws a NullPointerException.
        mNavigationDrawerFragment = (NavigationDrawerFragment)
                getSupportFragmentManager().findFragmentById(R.id.SearchResultNavigationDrawerFragment);
        mNavigationDrawerFragment.setUp(mDrawerLayout, null, 8);
        numberOfReviews.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Both review links open AddReviewActivity with the company. Only the "type" extra
                // differs: "view" here and "add" for the write-review link.
                Intent i = new Intent(AbstractLandingPageActivity.this, AddReviewActivity.class);
                i.putExtra("company", company);
                i.putExtra("type", "view");
                startActivity(i);
            }
        });

        writeYourOwnReviewTextView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent i = new Intent(AbstractLandingPageActivity.this, AddReviewActivity.class);
                i.putExtra("company", company);
                i.putExtra("type", "add");
                startActivity(i);
            }
        });

        // Fires for rating changes from the user and from code alike, and swaps the hint label for
        // the submit button in both cases.
        quickRatingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                quickRatingLabel.setVisibility(View.GONE);
                submitReviewButton.setVisibility(View.VISIBLE);
            }
        });

        submitReviewButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A rating of zero means no star was chosen, so the user is asked to rate first
                // and nothing is sent.
                if (quickRatingBar.getRating() == 0) {
                    Toast.makeText(AbstractLandingPageActivity.this, getApplicationContext().getResources().getString(R.string.pleaseRateFirst), Toast.LENGTH_LONG).show();
                } else {

                    ReviewsController reviewsController = new ReviewsController(AbstractLandingPageActivity.this);
                    AccessToken fbToken = AccessToken.getCurrentAccessToken();
                    // A rating is sent only when a current Facebook access token exists. Without
                    // one, LoginActivity opens and the chosen stars stay on the bar.
                    if (fbToken != null) {
                        progressBarForReview.setVisibility(View.VISIBLE);
                        Bundle bundle = new Bundle();
                        // Rating-only review: title and content stay null, and the token, company
                        // id, current language and star count are filled in. The bundle also
                        // carries the company's currently displayed average under "rating".
                        Review review = new Review();
                        review.setCompanyId(String.valueOf(company.getId()));
                        review.setTitle(null);
                        review.setToken(fbToken.getToken());
                        review.setContent(null);
                        review.setLanguage(Language.getCurrentLang(AbstractLandingPageActivity.this));
                        review.setRating(quickRatingBar.getRating());
                        bundle.putSerializable("companyId", company.getId());
                        bundle.putSerializable("review", review);
                        bundle.putSerializable("rating", companyRatingBar.getRating());
                        bundle.putInt("action", ReviewsController.ADD_RATING);
                        reviewsController.request(ReviewsController.ADD_RATING, bundle, null);
                    } else {
                        Intent i = new Intent(AbstractLandingPageActivity.this, LoginActivity.class);
                        startActivity(i);
                    }
                }
            }
        });


        // Link path. Without a matching profile URI nothing is requested and the page stays on its
        // spinner.
        if (isYellowAppOpenedByIntentFilter()) {

            Intent intent = getIntent();
            if (intent != null) {

                Uri uri = intent.getData();
                if (uri != null) {

                    List<String> pathSegments = uri.getPathSegments();

                    // Expects a path with at least two segments, the second being "profile", and a
                    // numeric last segment. For example, "/x/profile/123" requests company 123;
                    // any other path requests nothing.
                    if (pathSegments.size() > 1 && pathSegments.get(1).equalsIgnoreCase("profile")
                            && uri.getLastPathSegment().matches("[0-9]{1,9}")) {

                        // The review count and quick rating stay unusable until the company
                        // arrives. setReviews, run from onDataReceived's default branch, turns
                        // them back on.
                        numberOfReviews.setVisibility(View.INVISIBLE);
                        quickRatingBar.setEnabled(false);
                        // The regex allows at most nine digits, so parseInt cannot overflow: the
                        // largest id, 999999999, is below Integer.MAX_VALUE, 2147483647.
                        int companyId = Integer.parseInt(uri.getLastPathSegment());

                        // Paging is left at its defaults. The action sent is
                        // SEARCH_BY_COMPANY_ID_ACTION, which onDataReceived handles in its default
                        // branch, filling the gallery, videos and reviews as well.
                        SearchController searchController = new SearchController(this);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("companyId", companyId);
                        Paging paging = new Paging();
                        bundle.putSerializable("paging", paging);
                        bundle.putInt("action", SearchController.SEARCH_BY_COMPANY_ID_ACTION);
                        searchController.request(SearchController.SEARCH_BY_COMPANY_ID_ACTION, bundle, null);

                        // The device-id open event is logged only when both services are found. A
                        // missing Android API service is itself logged as an exception.
                        AndroidAPIService androidAPIService = null;
                        try {
                            androidAPIService = (AndroidAPIService)
                                    ServiceManager.get(ServiceManager.ANDROID_API_SERVICE);
                        } catch (ServiceNotFound exc) {
                            exc.printStackTrace();
                            if (mLoggerService != null) {
                                mLoggerService.logException(new ExceptionLog(exc));
                            }
                        }
                        if (mLoggerService != null && androidAPIService != null) {
                            mLoggerService.logEvent(new EventLog(EventLoggerCategoryType.APPLICATION, EventLoggerActionType.OPEN, androidAPIService.getUniqueDeviceID()));
                        }
                    }
                }
            }
        } else {
            // The intent must carry extras holding a non-null Company under "company", because the
            // banner check below calls getFloatingBanner on it before the null check further down.
            extras = getIntent().getExtras();
            company = (Company) extras.getSerializable("company");

            // The banner stays hidden until Picasso reports that its image has loaded.
            floatingBannerImage.setVisibility(View.GONE);

            //check if nested view is scrollable or not
            int containerHeight = container.getHeight();

            // Scrollable when the content plus vertical padding is taller than the scroll view.
            // Example: height 1000, padding 16 and 16, content 900: 1000 < 932 is false, so the
            // spacer is hidden.
            boolean canScroll = (nestedScrollView.getHeight() < nestedScrollView.getPaddingTop() + containerHeight +
                    nestedScrollView.getPaddingBottom());
            if (!canScroll) {
                fakeView.setVisibility(View.GONE);
            }

            // A banner is shown only for a company that carries one and is neither an ad nor a
            // sponsor.
            if (company.getFloatingBanner() != null && !company.getIsAd() && !company.getIsSponsor()) {

                Picasso.with(this)
                        .load(company.getFloatingBanner().getBannerImage())
                        .into(floatingBannerImage,
                                new Callback() {

                                    @Override
                                    public void onSuccess() {
                                        // The view event is logged only after the image is
                                        // actually on screen, and it names the banner's own
                                        // company rather than the page's company.
                                        floatingBannerImage.setVisibility(View.VISIBLE);
                                        if (mLoggerService != null) {
                                            mLoggerService.logEvent(new
                                                    EventLog(EventLoggerCategoryType.ADS, EventLoggerActionType.VIEW_BANNER,
                                                    company.getFloatingBanner().getCompany().getName()));
                                        }
                                    }

                                    @Override
                                    public void onError() {
                                        // Retries the same banner URL once, without a callback.
                                        Picasso.with(AbstractLandingPageActivity.this)
                                                .load(company.getFloatingBanner().getBannerImage())
                                                .into(floatingBannerImage);
                                    }
                                });
                floatingBannerImage.setOnClickListener(mFloatingBannerOnClick);

            } else {
                floatingBannerImage.setVisibility(View.GONE);
            }


            // The search box is not used on this page.
            autoCompleteTextView.setVisibility(View.GONE);
            if (company != null) {

                if (mLoggerService != null) {
                    mLoggerService.logEvent(new EventLog(EventLoggerCategoryType.COMPANY_DETAILS,
                            EventLoggerActionType.OPEN, company.getName()));
                }

                // Sections are built in this order from one company. setBranchesView is not among
                // them and runs only from onDataReceived.
                companyNameToolBarTextView.setText(company.getName());

                //Reviews
                setReviews();

                //Company cover
                setCompanyCover();

                //Company logo
                setCompanyLogo();

                //Add to contacts button
                setAddToContactsView();

                //Add to favourites button
                setAddToFavouritesView();

                //Share view.
                setShareCompanyView();

                //Name and address and rating.
                setCompanyNameAndAddressDetailsAndRating();

                //Company options view (phone, get direction and map).
                setCompanyOptionsViewAndMap();

                //Social links.
                setSocialLinks();

                //About us
                setAboutUsView();

                //Photo Gallery.
                setPhotoGallery();

                //Working hours.
                setWorkingHoursView();

                //Videos view.
                setVideosView();

                //Related categories.
                setRelatedCategoriesView();

                //Also Recommended for you.
                setAlsoRecommendedView();
            }

            // Runs for the intent path whenever extras were read, asking for an updated copy of
            // the company that was just drawn.
            callSearchControllerToUpdateCompany(company);
        }
    }


    /**
     * Needs the extras from init's intent path for the paging, and a non-null company for its id.
     * onDataReceived has a dedicated case for SEARCH_BY_COMPANY_ID_AND_UPDATE_COMPANY_ACTION.
     */
    protected void callSearchControllerToUpdateCompany(Company company) {

        SearchController searchController = new SearchController(this);
        Bundle bundle = new Bundle();
        bundle.putSerializable("companyId", company.getId());
        Paging paging = (Paging) extras.getSerializable("paging");
        bundle.putSerializable("paging", paging);
        bundle.putInt("action", SearchController.SEARCH_BY_COMPANY_ID_AND_UPDATE_COMPANY_ACTION);
        searchController.request(SearchController.SEARCH_BY_COMPANY_ID_AND_UPDATE_COMPANY_ACTION, bundle, null);
    }


    /**
     * Hidden for ad companies and for a null or empty list. Otherwise one RecommendedCompanyView
     * is added per company, in list order.
     */
    protected void setAlsoRecommendedView() {

        if (company.getIsAd() || company.getRecommendedCompanies() == null || company.getRecommendedCompanies().size() == 0)
            recommendedCompaniesCardView.setVisibility(View.GONE);
        else {

            recommendedCompaniesCardView.setVisibility(View.VISIBLE);
            // Old rows are removed first because this runs from both init and onDataReceived. Each
            // run logs one ad view event per recommended company again.
            recommendedCompaniesLinearLayout.removeAllViews();
            for (Company recCompany : company.getRecommendedCompanies()) {
                RecommendedCompanyView recommendedCompanyView = new RecommendedCompanyView(AbstractLandingPageActivity.this, recCompany);
                recommendedCompaniesLinearLayout.addView(recommendedCompanyView.getRecommendedCompanyView());

                //Logging ads view also recommended.
                if (mLoggerService != null) {
                    mLoggerService.logEvent(new
                            EventLog(EventLoggerCategoryType.ADS, EventLoggerActionType.VIEW_ALSO_RECOMMENDED,
                            recCompany.getName()));
                }
            }
        }
    }


    /**
     * A non-null phone list shows the number card, even when the list is empty. Coordinates decide
     * both the map card and the directions card together.
     */
    protected void setCompanyOptionsViewAndMap() {

        if (company.getPhones() != null) {
            companyNumberCardView.setVisibility(View.VISIBLE);
            companyNumberCardView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // A tap flips the state. The list closes if it is open, and otherwise opens
                    // and is filled.
                    if (phonesViewVisibility == PhonesViewVisibility.VISIBLE) {

                        hidePhonesView();

                    } else if (phonesViewVisibility == PhonesViewVisibility.GONE) {
                        // The list is shown first and then filled with rows. hidePhonesView
                        // removes every row, so each opening rebuilds the list from the current
                        // company's phones and repeated taps do not stack duplicates.
                        showPhonesView();

                        for (Phone phone : company.getPhones()) {

                            View divider = new View(AbstractLandingPageActivity.this);
                            // The divider is 2 pixels tall, not 2 dp. One divider follows each
                            // phone row, including the last.
                            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 2);
                            divider.setLayoutParams(params);
                            divider.setBackgroundColor(getResources().getColor(R.color.relatedCategoriesColor));

                            PhoneView phoneView = new PhoneView(AbstractLandingPageActivity.this, phone.getNumber(), company);

                            phoneNumbersLinearLayout.addView(phoneView.getPhoneView());
                            phoneNumbersLinearLayout.addView(divider);

                        }
                    }
                }
            });
        } else {
            companyNumberCardView.setVisibility(View.GONE);

        }

        if (company.getLatlng() != null) {
            companyGetDirectionCardView.setVisibility(View.VISIBLE);
            companyMapCardView.setVisibility(View.VISIBLE);
            try {
                // The map fragment comes from the layout, and getMapAsync later calls onMapReady
                // on this activity. Any exception here is only printed, so the map and direction
                // cards stay visible.
                mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
                mapFragment.getMapAsync(this);
                nestedScrollView.addIndependentView(mapFragment.getView());

                //the get direction card opens the external map app.
                companyGetDirectionCardView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        openMap();
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else {
            companyGetDirectionCardView.setVisibility(View.GONE);
            companyMapCardView.setVisibility(View.GONE);

        }
    }


    /**
     * Shows the name and then hides the address line when either the address or its short form is
     * null. The short address is parsed as HTML.
     */
    protected void setCompanyNameAndAddressDetailsAndRating() {
        companyAddressTextView.setVisibility(View.VISIBLE);
        companyNameTextView.setText(company.getName());
        if (company.getAddress() != null) {
            if (company.getAddress().getShortAddress() != null) {
                companyAddressTextView.setText(Html.fromHtml(company.getAddress().getShortAddress()));

            } else {
                companyAddressTextView.setVisibility(View.GONE);
            }
        } else {
            companyAddressTextView.setVisibility(View.GONE);
        }
        if (company.getRating() != null) {
            // The rating passes through a string and Float.valueOf, so any numeric type works: 4
            // becomes "4" and then 4.0f, and 3.5 becomes 3.5f. A null rating hides the bar.
            companyRatingBar.setRating(Float.valueOf(company.getRating() + ""));
        } else {
            companyRatingBar.setVisibility(View.GONE);
        }
    }

    /**
     * Three cases. A cover link is loaded with no click action. With no link and no coordinates
     * the cover is hidden and the method returns before loading. With no link but coordinates, a
     * static map is loaded and tapping it opens the map.
     */
    protected void setCompanyCover() {
        if (company.getCoverLink() != null) {

            isCoverLoaded = true;
            companyCoverPhotoImageView.setVisibility(View.VISIBLE);
            // A listener left from an earlier map cover is removed so a real cover does not open
            // the map.
            if (companyCoverPhotoImageView.hasOnClickListeners())
                companyCoverPhotoImageView.setOnClickListener(null);
        } else {
            if (company.getLatlng() == null) {
                isCoverLoaded = false;
                companyCoverPhotoImageView.setVisibility(View.INVISIBLE);
                if (companyCoverPhotoImageView.hasOnClickListeners())
                    companyCoverPhotoImageView.setOnClickListener(null);
                return;
            } else {
                // The static map URL is written into the company's cover link, so the shared load
                // below uses it. This changes the Company object itself.
                String mapUrl = getGoogleMapsScreenshotUrl();
                company.setCoverLink(mapUrl);
                companyCoverPhotoImageView.setVisibility(View.VISIBLE);
                // isCoverLoaded is true only for a company that had its own cover link, and the
                // error callback resets it if that load fails.
                isCoverLoaded = false;
                companyCoverPhotoImageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        openMap();
                    }
                });
            }

        }

        // The request is tagged with its target view. onDestroy cancels the pending request for
        // this same view.
        picassoObject
                .load(company.getCoverLink())
                .tag(companyCoverPhotoImageView)
                .into(companyCoverPhotoImageView, new Callback() {
                    @Override
                    public void onSuccess() {
                        // Nothing.
                    }

                    @Override
                    public void onError() {

                        //Google maps image for coordinates
                        isCoverLoaded = false;
                        // Loads the static map of the coordinates instead, but only when they
                        // exist. On success the cover becomes a button that opens the map; on a
                        // second failure it is hidden and made unclickable.
                        if (company.getLatlng() != null) {
                            picassoObject.load(getGoogleMapsScreenshotUrl()).into(companyCoverPhotoImageView, new Callback() {
                                @Override
                                public void onSuccess() {
                                    companyCoverPhotoImageView.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            openMap();
                                        }
                                    });
                                }

                                @Override
                                public void onError() {
                                    isCoverLoaded = false;
                                    companyCoverPhotoImageView.setVisibility(View.INVISIBLE);
                                    companyCoverPhotoImageView.setOnClickListener(null);
                                }
                            });
                        } else {
                            isCoverLoaded = false;
                            companyCoverPhotoImageView.setVisibility(View.INVISIBLE);
                            companyCoverPhotoImageView.setOnClickListener(null);
                        }
                    }
                });

    }

    /**
     * With no icon URL the logo is hidden. Otherwise the logo loads at the view's current size,
     * and a successful load resizes the view to 90 dp square with a white background. A failed
     * load hides it.
     */
    protected void setCompanyLogo() {
        if (company.getIconURL() != null) {
            companyLogoImageView.setVisibility(View.VISIBLE);

            //animated placeholder background while the logo loads
            if (companyLogoImageView.getBackground() instanceof AnimationDrawable) {
                // The placeholder animation is started before the load and stopped only in
                // onSuccess.
                final AnimationDrawable imgLogoBackgroundDrawable = (AnimationDrawable) companyLogoImageView.getBackground();
                imgLogoBackgroundDrawable.start();

                picassoObject
                        .load(company.getIconURL())
                        .tag(companyLogoImageView)
                        .into(companyLogoImageView, new Callback() {
                            @Override
                            public void onSuccess() {
                                imgLogoBackgroundDrawable.stop();
                                // 90 dp in pixels, e.g. 236 px at density 2.625. The same holds
                                // for the height below and for the second callback.
                                companyLogoImageView.getLayoutParams().width =  (int) (getResources().getDisplayMetrics().density * 90);
                                companyLogoImageView.getLayoutParams().height = (int) (getResources().getDisplayMetrics().density * 90);
                                companyLogoImageView.setBackgroundColor(getResources().getColor(R.color.white));
                            }

                            @Override
                            public void onError() {
                                companyLogoImageView.setVisibility(View.INVISIBLE);
                            }
                        });
            } else {
                picassoObject
                        .load(company.getIconURL())
                        .tag(companyLogoImageView)
                        .into(companyLogoImageView, new Callback() {
                            @Override
                            public void onSuccess() {
                                companyLogoImageView.getLayoutParams().width =  (int) (getResources().getDisplayMetrics().density * 90);
                                companyLogoImageView.getLayoutParams().height = (int) (getResources().getDisplayMetrics().density * 90);
                                companyLogoImageView.setBackgroundColor(getResources().getColor(R.color.white));
                            }

                            @Override
                            public void onError() {
                                companyLogoImageView.setVisibility(View.INVISIBLE);
                            }
                        });
                // Captures whatever drawable the view holds at call time. The cast requires it to
                // be a BitmapDrawable, and the callbacks above do not update this field.
                if (companyLogoImageView.getDrawable() != null)
                    bitmapOfImage = ((BitmapDrawable) companyLogoImageView.getDrawable()).getBitmap();
            }

        } else {
            companyLogoImageView.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * The description is parsed as HTML. A null description hides the whole card.
     */
    protected void setAboutUsView() {
        if (company.getDescription() != null) {
            companyDescriptionCardView.setVisibility(View.VISIBLE);
            aboutCompanyTextView.setText(Html.fromHtml(company.getDescription()));
        } else {
            companyDescriptionCardView.setVisibility(View.GONE);
        }
    }

    /**
     * The logo is read from the view when the button is tapped, so the contact gets whatever image
     * is on screen then, or null if there is none.
     */
    protected void setAddToContactsView() {
        addToContactsLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                byte[] logo = null;
                if (companyLogoImageView.getDrawable() != null && ((BitmapDrawable) companyLogoImageView.getDrawable()).getBitmap() != null) {
                    Bitmap bitmap = ((BitmapDrawable) companyLogoImageView.getDrawable()).getBitmap();
                    ByteArrayOutputStream stream = new ByteArrayOutputStream();
                    // PNG is lossless, so the quality argument 0 does not lower the output. The
                    // cast needs the drawable to be a BitmapDrawable.
                    bitmap.compress(Bitmap.CompressFormat.PNG, 0, stream);
                    logo = stream.toByteArray();
                }

                addContact(company, logo, AbstractLandingPageActivity.this);
                if (mLoggerService != null) {
                    mLoggerService.logEvent(new EventLog(EventLoggerCategoryType.ADD_TO_CONTACTS,
                            EventLoggerActionType.CLICK, company.getName()));
                }
            }
        });
    }

    /**
     * The keyboard is hidden each time the activity becomes visible, using the search field's
     * window.
     */
    @Override
    public void onStart() {
        super.onStart();
        hideKeyboard(autoCompleteTextView);
    }

    /**
     * Checks off the main thread whether this company is a favourite, then sets the row label and
     * installs its click handler. Each call starts a new thread and stores it for onDestroy.
     */
    protected void setAddToFavouritesView() {
        checkFavouriteExistThread = new Thread(new Runnable() {
            @Override
            public void run() {
                // A null result means the company is not a favourite, and any non-null list, even
                // an empty one, means it is. Label changes are posted to the UI thread.
                FavouritesController controller = new FavouritesController(AbstractLandingPageActivity.this);
                controller.checkFavouriteExist(new YellowListener<ArrayList<? extends Entity>>() {
                    @Override
                    public void onSuccess(ArrayList<? extends Entity> result) {
                        if (result == null) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    favouriteOptionTextView.setText(getResources().getString(R.string.addToFav));
                                }
                            });
                        } else {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    favouriteOptionTextView.setText(getResources().getString(R.string.removeFav));
                                }
                            });
                        }


                        // The click handler is installed only after a successful check. If the
                        // check fails, onError does nothing and the favourites row keeps whatever
                        // handler it had.
                        addToFavouritesLayout.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // The label text decides the action: the add label creates the
                                // favourite, and any other text deletes it. The label flips at
                                // once, without waiting for the request's outcome.
                                if (favouriteOptionTextView.getText().toString().equals(getResources().getString(R.string.addToFav))) {
                                    FavouritesController favouritesController = new FavouritesController(AbstractLandingPageActivity.this);
                                    Bundle bundle = new Bundle();
                                    bundle.putSerializable("favourite", new Favourite(company, false));
                                    favouritesController.request(FavouritesController.CREATE_FAVOURITE_ACTION, bundle, null);
                                    favouriteOptionTextView.setText(getResources().getString(R.string.removeFav));

                                } else {
                                    FavouritesController favouritesController = new FavouritesController(AbstractLandingPageActivity.this);
                                    Bundle bundle = new Bundle();
                                    bundle.putSerializable("favourite", new Favourite(company, false));
                                    bundle.putInt("companyId", company.getId());
                                    favouritesController.request(FavouritesController.DELETE_FAVOURITE_ACTION, bundle, null);
                                    favouriteOptionTextView.setText(getResources().getString(R.string.addToFav));
                                }
                            }
                        });

                    }

                    @Override
                    public void onError(Exception e) {

                    }
                }, company.getId());
            }
        });
        checkFavouriteExistThread.start();
    }

    /**
     * Sharing needs a web landing page link. Without one, a tap does nothing and nothing is
     * logged.
     */
    protected void setShareCompanyView() {
        shareLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);

                if (company.getSocialLinks() != null && company.getSocialLinks().getWebLandingPage() != null) {
                    sendIntent.putExtra(Intent.EXTRA_TEXT, company.getName() + " \n "
                            + company.getSocialLinks().getWebLandingPage());
                    sendIntent.setType("text/plain");
                    startActivity(Intent.createChooser(sendIntent, getResources().getString(R.string.shareTo)));
                    if (mLoggerService != null) {
                        mLoggerService.logEvent(new
                                EventLog(EventLoggerCategoryType.OPEN_SHARE_MENU, EventLoggerActionType.CLICK,
                                company.getName()));
                    }
                }
            }
        });
    }

    /**
     * Shows every link view first, then hides each link that is missing. Example: with only a
     * website and Facebook set, the website card and Facebook icon stay, the other three icons go,
     * and the social card stays.
     */
    protected void setSocialLinks() {
        if (company.getSocialLinks() != null) {

            companyWebSiteCardView.setVisibility(View.VISIBLE);
            socialLinksCardView.setVisibility(View.VISIBLE);
            facebookImageView.setVisibility(View.VISIBLE);
            twitterImageView.setVisibility(View.VISIBLE);
            linkedInImageView.setVisibility(View.VISIBLE);
            youtubeImageView.setVisibility(View.VISIBLE);

            if (company.getSocialLinks().getWebSiteLink() != null) {
                companyWebSiteCardView.setVisibility(View.VISIBLE);
                companyWebSiteCardView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // The link is read again at tap time from the current company and opened
                        // through a chooser with the shared chooser title.
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(company.getSocialLinks().getWebSiteLink()));
                        Intent chooserIntent = Intent.createChooser(intent, getResources().getString(R.string.chooserTitle));
                        startActivity(chooserIntent);
                        if (mLoggerService != null) {
                            mLoggerService.logEvent(new
                                    EventLog(EventLoggerCategoryType.WEBSITE, EventLoggerActionType.CLICK,
                                    company.getName()));
                        }
                    }
                });
            } else {
                companyWebSiteCardView.setVisibility(View.GONE);
            }

            if (company.getSocialLinks().getFacebookLink() != null) {
                facebookImageView.setVisibility(View.VISIBLE);
                facebookImageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(company.getSocialLinks().getFacebookLink()));
                        Intent chooserIntent = Intent.createChooser(intent, getResources().getString(R.string.chooserTitle));
                        startActivity(chooserIntent);
                        if (mLoggerService != null) {
                            mLoggerService.logEvent(new
                                    EventLog(EventLoggerCategoryType.FACEBOOK, EventLoggerActionType.CLICK,
                                    company.getName()));
                        }
                    }
                });
            } else {
                facebookImageView.setVisibility(View.GONE);
            }

            if (company.getSocialLinks().getTwitterLink() != null) {
                twitterImageView.setVisibility(View.VISIBLE);
                twitterImageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(company.getSocialLinks().getTwitterLink()));
                        Intent chooserIntent = Intent.createChooser(intent, getResources().getString(R.string.chooserTitle));
                        startActivity(chooserIntent);
                        if (mLoggerService != null) {
                            mLoggerService.logEvent(new
                                    EventLog(EventLoggerCategoryType.TWITTER, EventLoggerActionType.CLICK,
                                    company.getName()));
                        }
                    }
                });
            } else {
                twitterImageView.setVisibility(View.GONE);
            }

            if (company.getSocialLinks().getLinkedInLink() != null) {
                linkedInImageView.setVisibility(View.VISIBLE);
                linkedInImageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(company.getSocialLinks().getLinkedInLink()));
                        Intent chooserIntent = Intent.createChooser(intent, getResources().getString(R.string.chooserTitle));
                        startActivity(chooserIntent);
                        if (mLoggerService != null) {
                            mLoggerService.logEvent(new
                                    EventLog(EventLoggerCategoryType.LINKED_IN, EventLoggerActionType.CLICK,
                                    company.getName()));
                        }
                    }
                });
            } else {
                linkedInImageView.setVisibility(View.GONE);
            }

            if (company.getSocialLinks().getYoutubeLink() != null) {
                youtubeImageView.setVisibility(View.VISIBLE);
                youtubeImageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(company.getSocialLinks().getYoutubeLink()));
                        Intent chooserIntent = Intent.createChooser(intent, getResources().getString(R.string.chooserTitle));
                        startActivity(chooserIntent);
                        if (mLoggerService != null) {
                            mLoggerService.logEvent(new
                                    EventLog(EventLoggerCategoryType.YOUTUBE_CHANNEL, EventLoggerActionType.CLICK,
                                    company.getName()));
                        }
                    }
                });
            } else {
                youtubeImageView.setVisibility(View.GONE);
            }

            // The website link is left out of this test, so a company with only a website keeps
            // its website card but hides the social card.
            if (company.getSocialLinks().getFacebookLink() == null &&
                    company.getSocialLinks().getTwitterLink() == null
                    && company.getSocialLinks().getYoutubeLink() == null &&
                    company.getSocialLinks().getLinkedInLink() == null)
                socialLinksCardView.setVisibility(View.GONE);
        } else {
            // With no social links object at all, both cards are hidden while the icons keep their
            // last visibility inside the hidden card.
            companyWebSiteCardView.setVisibility(View.GONE);
            socialLinksCardView.setVisibility(View.GONE);
        }
    }


    /**
     * A null list hides the card, and an empty list shows an empty card.
     */
    protected void setRelatedCategoriesView() {

        if (company.getRelatedCategories() != null) {

            relatedCategoriesCardView.setVisibility(View.VISIBLE);
            // The rows are cleared before they are added, because this also runs again from
            // onDataReceived.
            relatedCategoriesLinearLayout.removeAllViews();
            for (RelatedCategory relatedCategory : company.getRelatedCategories()) {
                RelatedCategoryView relatedCategoryView;

                // A null second category builds a row with only the first category.
                if (relatedCategory.getCategory2() != null) {
                    relatedCategoryView = new RelatedCategoryView(AbstractLandingPageActivity.this, relatedCategory.getCategory1(), relatedCategory.getCategory2());
                } else {
                    relatedCategoryView = new RelatedCategoryView(AbstractLandingPageActivity.this, relatedCategory.getCategory1(), null);
                }
                View relatedCategoryViewLayout = relatedCategoryView.getRelatedCategoriesView();
                relatedCategoriesLinearLayout.addView(relatedCategoryViewLayout);
            }
        } else {
            relatedCategoriesCardView.setVisibility(View.GONE);
        }
    }


    /**
     * Three states: no hours hides the card, open-all-time shows only that text, and otherwise
     * each day with hours becomes selectable.
     */
    protected void setWorkingHoursView() {
        if (company.getWorkingHours() != null) {

            workingHoursCardView.setVisibility(View.VISIBLE);
            if (company.getWorkingHours().isOpenAllTime()) {
                openAllTimeTextView.setVisibility(View.VISIBLE);
                workingHoursTextView.setVisibility(View.GONE);
                mWorkingHourView.setVisibility(View.GONE);

            } else {
                openAllTimeTextView.setVisibility(View.GONE);
                mWorkingHourView.setVisibility(View.VISIBLE);
                workingHoursTextView.setVisibility(View.VISIBLE);

                if (company.getWorkingHours().getSunday() != null) {
                    mWorkingHourView.getSundayCardView().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The calculateWorkTime result is parsed as HTML, and the tapped day
                            // is highlighted through changeColors.
                            workingHoursTextView.setText(Html.fromHtml(mWorkingHourView.calculateWorkTime(company.getWorkingHours().getSunday().getFrom(), company.getWorkingHours().getSunday().getTo())));
                            mWorkingHourView.changeColors(mWorkingHourView.getSundayCardView());
                        }
                    });
                } else
                    mWorkingHourView.getSundayCardView().setVisibility(View.GONE);

                if (company.getWorkingHours().getMonday() != null) {
                    mWorkingHourView.getMondayCardView().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            workingHoursTextView.setText(Html.fromHtml(mWorkingHourView.calculateWorkTime(company.getWorkingHours().getMonday().getFrom(), company.getWorkingHours().getMonday().getTo())));
                            mWorkingHourView.changeColors(mWorkingHourView.getMondayCardView());
                        }
                    });
                } else
                    mWorkingHourView.getMondayCardView().setVisibility(View.GONE);

                if (company.getWorkingHours().getTuesday() != null) {
                    mWorkingHourView.getTuesdayCardView().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            workingHoursTextView.setText(Html.fromHtml(mWorkingHourView.calculateWorkTime(company.getWorkingHours().getTuesday().getFrom(), company.getWorkingHours().getTuesday().getTo())));
                            mWorkingHourView.changeColors(mWorkingHourView.getTuesdayCardView());
                        }
                    });
                } else
                    mWorkingHourView.getTuesdayCardView().setVisibility(View.GONE);

                if (company.getWorkingHours().getWednesday() != null) {
                    mWorkingHourView.getWednesdayCardView().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            workingHoursTextView.setText(Html.fromHtml(mWorkingHourView.calculateWorkTime(company.getWorkingHours().getWednesday().getFrom(), company.getWorkingHours().getWednesday().getTo())));
                            mWorkingHourView.changeColors(mWorkingHourView.getWednesdayCardView());
                        }
                    });
                } else
                    mWorkingHourView.getWednesdayCardView().setVisibility(View.GONE);

                if (company.getWorkingHours().getThursday() != null) {
                    mWorkingHourView.getThursdayCardView().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            workingHoursTextView.setText(Html.fromHtml(mWorkingHourView.calculateWorkTime(company.getWorkingHours().getThursday().getFrom(), company.getWorkingHours().getThursday().getTo())));
                            mWorkingHourView.changeColors(mWorkingHourView.getThursdayCardView());
                        }
                    });
                } else
                    mWorkingHourView.getThursdayCardView().setVisibility(View.GONE);

                if (company.getWorkingHours().getFriday() != null) {
                    mWorkingHourView.getFridayCardView().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            workingHoursTextView.setText(Html.fromHtml(mWorkingHourView.calculateWorkTime(company.getWorkingHours().getFriday().getFrom(), company.getWorkingHours().getFriday().getTo())));
                            mWorkingHourView.changeColors(mWorkingHourView.getFridayCardView());
                        }
                    });
                } else
                    mWorkingHourView.getFridayCardView().setVisibility(View.GONE);

                if (company.getWorkingHours().getSaturday() != null) {
                    mWorkingHourView.getSaturdayCardView().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            workingHoursTextView.setText(Html.fromHtml(mWorkingHourView.calculateWorkTime(company.getWorkingHours().getSaturday().getFrom(), company.getWorkingHours().getSaturday().getTo())));
                            mWorkingHourView.changeColors(mWorkingHourView.getSaturdayCardView());
                        }
                    });
                } else
                    mWorkingHourView.getSaturdayCardView().setVisibility(View.GONE);


                // Picks the initial day by clicking a cell: the first cell for English and the
                // last cell otherwise. A hidden day got no listener from this call, so if that
                // cell is hidden the hours text stays as it was.
                TableRow row = mWorkingHourView.getWorkingDaysTableRow();
                if (Language.getCurrentLang(this).equals("en")) {
                    View view = row.getChildAt(0);
                    view.performClick();
                } else {
                    int lastPosition = row.getChildCount() - 1;
                    View view = row.getChildAt(lastPosition);
                    view.performClick();
                }
            }
        } else
            workingHoursCardView.setVisibility(View.GONE);
    }

    /**
     * Runs only from onDataReceived. Each branch must have a non-null address, because its short
     * address labels the row. The title is the branches string followed by the count, for example
     * " (3)" for three branches.
     */
    protected void setBranchesView() {
        if (company.getBranches() != null) {
            branchesCardView.setVisibility(View.VISIBLE);
            branchesTitleTextView.setText(getResources().getString(R.string.branches) + " (" + company.getBranches().size() + ")");
            // Rows are cleared first because each search result redraws this card.
            branchesLinearLayout.removeAllViews();
            for (final Company branch : company.getBranches()) {
                BranchView branchView = new BranchView(AbstractLandingPageActivity.this, branch.getAddress().getShortAddress());
                branchView.getBranchView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A tapped branch opens its own landing page through
                        // goToLandingPageActivity.
                        goToLandingPageActivity(branch);
                    }
                });

                // A 2-pixel divider follows each branch row.
                View view = new View(AbstractLandingPageActivity.this);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 2);
                view.setLayoutParams(params);
                view.setBackgroundColor(getResources().getColor(R.color.relatedCategoriesColor));

                branchesLinearLayout.addView(branchView.getBranchView());
                branchesLinearLayout.addView(view);
            }
        } else
            branchesCardView.setVisibility(View.GONE);
    }


    /**
     * Only links from which extractYTId can read an id reach the adapter. A non-empty list with no
     * such link still shows the card.
     */
    protected void setVideosView() {
        if (company.getVideosLinks() != null) {

            videoCardView.setVisibility(View.VISIBLE);

            VideosRecyclerViewAdapter adapter =
                    new VideosRecyclerViewAdapter(this, extractYTId(company.getVideosLinks()));

            // HORIZONTAL RecyclerView
            companyVideosRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
            companyVideosRecyclerView.setAdapter(adapter);
            // On a move gesture the list asks its parent not to intercept further events, so
            // sideways swipes stay with the list. Returning false leaves the RecyclerView to
            // handle the touch itself. Each call of this method adds another such listener.
            companyVideosRecyclerView.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
                @Override
                public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                    int action = e.getAction();
                    switch (action) {
                        case MotionEvent.ACTION_MOVE:
                            rv.getParent().requestDisallowInterceptTouchEvent(true);
                            break;
                    }
                    return false;
                }

                @Override
                public void onTouchEvent(RecyclerView rv, MotionEvent e) {

                }

                @Override
                public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

                }
            });
        } else {
            videoCardView.setVisibility(View.GONE);
        }
    }


    /**
     * Photos go to an adapter that also gets the fragment manager. A null list hides the card.
     */
    protected void setPhotoGallery() {
        if (company.getPhotos() != null) {
            photosCardView.setVisibility(View.VISIBLE);

            PhotoGalleryRecyclerViewAdapter adapter =
                    new PhotoGalleryRecyclerViewAdapter(this, company.getPhotos(), getSupportFragmentManager());

            // HORIZONTAL RecyclerView
            companyPhotoGalleryRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
            companyPhotoGalleryRecyclerView.setAdapter(adapter);
            // Same move handling as the video list, so horizontal drags are not taken by the
            // vertical scroll view.
            companyPhotoGalleryRecyclerView.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
                @Override
                public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                    int action = e.getAction();
                    switch (action) {
                        case MotionEvent.ACTION_MOVE:
                            rv.getParent().requestDisallowInterceptTouchEvent(true);
                            break;
                    }
                    return false;
                }

                @Override
                public void onTouchEvent(RecyclerView rv, MotionEvent e) {

                }

                @Override
                public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

                }
            });
        } else {
            photosCardView.setVisibility(View.GONE);
        }
    }


    /**
     * Re-enables the review count and quick rating that the link path turned off, then sets the
     * count text.
     */
    protected void setReviews() {
        numberOfReviews.setVisibility(View.VISIBLE);
        quickRatingBar.setEnabled(true);

        // With zero reviews the count stays in its default colour and the write-review link keeps
        // its current visibility.
        if (company.getNoReviews() == 0)
            numberOfReviews.setText(getResources().getString(R.string.NoReviews));
        else {
            writeYourOwnReviewTextView.setVisibility(View.VISIBLE);

            numberOfReviews.setTextColor(getApplicationContext().getResources().getColor(R.color.accentColor));

            // English text is built in code, so 12 reviews gives "(12) Reviews". Other languages
            // use the fixed label below, followed by the count converted by
            // NumberUtils.convertNumberToArabicNumber in parentheses.
            if (Language.getCurrentLang(AbstractLandingPageActivity.this).equals("en"))
                numberOfReviews.setText("(" + company.getNoReviews() + ") Reviews");

            else {
                String arabicNumbers = NumberUtils.convertNumberToArabicNumber(String.valueOf(company.getNoReviews()));

                numberOfReviews.setText("\u0639\u062f\u062f \u0627\u0644\u0645\u0634\u0627\u0631\u0643\u0627\u062a ("
                        + arabicNumbers + ")");
            }
        }
    }

    /**
     * The latitude and longitude strings are parsed with Double.valueOf, which throws
     * NumberFormatException on text that is not a number. The camera opens at zoom level 13 on the
     * marker.
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {
        LatLng placePosition = new LatLng(
                Double.valueOf(company.getLatlng().getLatitude()),
                Double.valueOf(company.getLatlng().getLongitude()));
        String companyName = null;
        // For "ar" the title is prefixed with U+200E, the left-to-right mark, which affects how
        // bidirectional text lays out the name.
        if (Language.getCurrentLang(this).equals("ar"))
            companyName = '\u200E' + company.getName();
        else
            companyName = company.getName();

        // The Maps library throws a SecurityException here unless location permission has been
        // granted.
        googleMap.setMyLocationEnabled(true);
        googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(placePosition, 13));
        googleMap.addMarker(
                new MarkerOptions().
                        title(companyName).
                        position(placePosition)
        );
    }


    /**
     * Opens the external map app through a geo URI. Example: 30.0, 31.2 and "Cafe" give
     * geo:30.0,31.2?q=30.0%2C31.2(Cafe)&z=16, since Uri.encode escapes the comma but not the
     * parentheses. The company must have coordinates.
     */
    protected void openMap() {

        String latitude = company.getLatlng().getLatitude();
        String longitude = company.getLatlng().getLongitude();
        String place = null;
        if (Language.getCurrentLang(this).equals("ar"))
            place = '\u200E' + company.getName();
        else
            place = company.getName();
        //launch inline google maps using geo
        //latitude,longitude : make marker at it, place : marker <Text> when tapped
        String url = "geo:" + latitude + "," + longitude + "?q=" + Uri.encode(latitude + "," + longitude + "(" + place + ")") + "&z=16";
        Uri uriMap = Uri.parse(url);
        Intent intent = new Intent(Intent.ACTION_VIEW, uriMap);
        startActivity(intent);

        if (mLoggerService != null) {
            mLoggerService.logEvent(new EventLog(EventLoggerCategoryType.OPEN_GOOGLE_MAPS, EventLoggerActionType.CLICK,
                    company.getName()));
        }
    }

    protected ArrayList<YouTubeVideo> extractYTId(ArrayList<String> urls) {
        String pattern = "(?<=watch\\?v=|/videos/|embed\\/)[^#\\&\\?]*";
        ArrayList<YouTubeVideo> videos = new ArrayList<>();
        for (String url : urls) {
            Pattern compiledPattern = Pattern.compile(pattern);
            Matcher matcher = compiledPattern.matcher(url);
            if (matcher.find() && !matcher.group().equals(""))
                videos.add(new YouTubeVideo(matcher.group(), url));
        }
        return videos;
    }

    /**
     * Back steps in order: close the left drawer, then the right drawer, then return from the
     * error view to the main layout. Only when none applies does the activity leave.
     */
    @Override
    public void onBackPressed() {

        if (mDrawerLayout.isDrawerOpen(Gravity.LEFT)) {

            mDrawerLayout.closeDrawer(Gravity.LEFT);
        } else if (mDrawerLayout.isDrawerOpen(Gravity.RIGHT)) {

            mDrawerLayout.closeDrawer(Gravity.RIGHT);
        } else if (isErrorFragmentContainerVisible() && !isMainLayoutContainerVisible()) {

            showMainLayoutContainer();
            hideErrorFragmentContainer();
        } else {

            super.onBackPressed();
            // After leaving, pending Volley requests under the company-id tag and both category
            // search tags are cancelled.
            QueueWrapper queueWrapper = new QueueWrapper(AbstractLandingPageActivity.this);
            queueWrapper.cancelPendingRequests(SearchController.SEARCH_BY_COMPANY_ID_TAG);
            queueWrapper.cancelPendingRequests(SearchController.SEARCH_BY_CATEGORY_ID_TAG);
            queueWrapper.cancelPendingRequests(SearchController.SEARCH_BY_CATEGORY_NAME_TAG);
        }
    }

    /**
     * The app language is applied again after a configuration change, such as rotation or a locale
     * change.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        Language.loadLanguage(this);
    }

    /**
     * Opens a landing page for the given company with the first 20 results sorted by distance. It
     * builds the intent on CurrentActivitySingleton's activity and starts it from there, so that
     * activity must be live.
     */
    protected void goToLandingPageActivity(Company company) {

        Paging pager = new Paging();
        pager.setStartOffset(0);
        pager.setEndOffset(20);
        pager.setSortBy("DISTANCE");
        Intent landingPageIntent = new Intent(CurrentActivitySingleton.getInstance().getCurrentActivity(), LandingPageActivity.class);
        Bundle getCompanyById = new Bundle();
        getCompanyById.putSerializable("paging", pager);
        getCompanyById.putSerializable("company", company);
        getCompanyById.putInt("action", SearchController.SEARCH_BY_COMPANY_ID_ACTION);
        landingPageIntent.putExtras(getCompanyById);
        CurrentActivitySingleton.getInstance().getCurrentActivity().startActivity(landingPageIntent);
    }


    /**
     * Stores the owner in the inherited field that onMenuItemClick reads.
     */
    @Override
    void setPagerViewOwner(PagerViewOwner pagerViewOwner) {
        mPagerViewOwner = pagerViewOwner;
    }


    /**
     * A link-opened page has no parent screen, so menu choices restart MainActivity with the
     * chosen position and a source marker, and this page closes. Otherwise the choice is passed to
     * the DontHaveViewPager owner set in init.
     */
    @Override
    public void onMenuItemClick(int menuItemPosition) {

        if (isYellowAppOpenedByIntentFilter()) {

            Intent i = new Intent(this, MainActivity.class);
            i.putExtra("source", "LandingPageDeeplinking");
            i.putExtra("menuPosition", menuItemPosition);

            startActivity(i);
            finish();
        } else {
            ((DontHaveViewPager) mPagerViewOwner).onMenuItemClick(menuItemPosition);
        }
    }

    /**
     * Each assign... method copies one bound view into its inherited field and must run after
     * ButterKnife.inject.
     */
    @Override
    void assignLoadingView() {

        mLoadingView = loadingView;
    }

    @Override
    public void assignConnectionView() {
        mNoConnectionBar = noConnectionBar;
    }

    @Override
    void assignMainLayoutContainer() {
        mMainLayoutContainer = coordinatorLayout;
    }

    @Override
    void assignErrorFragmentContainer() {
        mErrorFragmentContainer = searchResultErrorFragmentContainer;
    }

    /**
     * Redraws every section from the first entity of the result. A null list is ignored. An empty
     * list throws IndexOutOfBoundsException, and that or any other exception during the redraw is
     * caught and only logged, leaving the page partly drawn.
     */
    @Override
    public void onDataReceived(ArrayList<? extends Entity> result, int action) {
        try {
            if (result != null) {
                // Replaces the shared company, so every listener set up earlier now acts on this
                // object.
                company = (Company) result.get(0);
                if (company == null)
                    return;

                companyNameToolBarTextView.setText(company.getName());
                progressBar.setVisibility(View.GONE);

                // Same banner handling as init's intent path, repeated because the link path
                // reaches a company only here.
                if (company.getFloatingBanner() != null && !company.getIsAd() && !company.getIsSponsor()) {

                    Picasso.with(this)
                            .load(company.getFloatingBanner().getBannerImage())
                            .into(floatingBannerImage,
                                    new Callback() {

                                        @Override
                                        public void onSuccess() {
                                            floatingBannerImage.setVisibility(View.VISIBLE);
                                            if (mLoggerService != null) {
                                                mLoggerService.logEvent(new
                                                        EventLog(EventLoggerCategoryType.ADS, EventLoggerActionType.VIEW_BANNER,
                                                        company.getFloatingBanner().getCompany().getName()));
                                            }
                                        }

                                        @Override
                                        public void onError() {
                                            Picasso.with(AbstractLandingPageActivity.this)
                                                    .load(company.getFloatingBanner().getBannerImage())
                                                    .into(floatingBannerImage);
                                        }
                                    });
                    floatingBannerImage.setOnClickListener(mFloatingBannerOnClick);
                } else {
                    floatingBannerImage.setVisibility(View.GONE);
                }

                setCompanyCover();
                setCompanyLogo();
                setAddToContactsView();
                setAddToFavouritesView();
                setShareCompanyView();
                setCompanyNameAndAddressDetailsAndRating();
                setCompanyOptionsViewAndMap();
                setSocialLinks();
                setAboutUsView();
                setWorkingHoursView();
                setRelatedCategoriesView();
                setBranchesView();
                setAlsoRecommendedView();

                // The update action redraws the gallery and videos only when their cards are
                // hidden, so adapters already showing stay in place and reviews keep their current
                // text. Every other action redraws the gallery, videos and reviews.
                switch (action) {
                    case SearchController.SEARCH_BY_COMPANY_ID_AND_UPDATE_COMPANY_ACTION:
                        if (photosCardView.getVisibility() == View.GONE)
                            setPhotoGallery();
                        if (videoCardView.getVisibility() == View.GONE)
                            setVideosView();
                        break;
                    default:
                        setPhotoGallery();
                        setVideosView();
                        setReviews();
                        break;
                }
            }
        } catch (Exception exc) {
            // Only the message and the array object are logged, not the individual stack frames.
            Log.e("APPEXCEPTION", "msg : " + exc.getMessage() + "\n" + exc.getStackTrace());
        }

    }

    /**
     * Stops a favourite check still running, then cancels the cover and logo loads. The catch also
     * covers the case where no check was ever started and the thread field is still null.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            if (checkFavouriteExistThread.isAlive()) {
                checkFavouriteExistThread.stop();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        picassoObject.cancelRequest(companyCoverPhotoImageView);
        picassoObject.cancelRequest(companyLogoImageView);
    }


    /**
     * bringToFront draws the bar above its siblings in the same parent.
     */
    @Override
    public void showNoConnectionContainer() {
        noConnectionBar.setVisibility(View.VISIBLE);
        noConnectionBar.bringToFront();
    }

    @Override
    public void hideNoConnectionContainer() {
        noConnectionBar.setVisibility(View.GONE);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Instance state is intentionally not saved.
    }

    /**
     * After HONEYCOMB, that is API 12 and later, the list slides up by its own current height,
     * starting slowly and speeding up with factor 2. On older versions it is only made visible.
     */
    protected void showPhonesView() {
        phonesViewVisibility = PhonesViewVisibility.VISIBLE;

        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB) {
            phoneNumbersLinearLayout.animate().translationY(-phoneNumbersLinearLayout.getHeight())
                    .setInterpolator(new AccelerateInterpolator(2));
        } else {
            phoneNumbersLinearLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Clearing the rows is what lets showPhonesView's caller refill the list without duplicates.
     */
    protected void hidePhonesView() {

        phoneNumbersLinearLayout.removeAllViews();
        phonesViewVisibility = PhonesViewVisibility.GONE;
    }

    /**
     * Opens the system insert-contact screen filled from the shared company field. A company with
     * no phone list gets only a toast, even if it has an email or address. On API 9 and lower it
     * sends a full list of data rows; otherwise it sends the simple insert extras.
     */
    public void addContact(Entity entity, byte[] logo, Context context) {

        if (company.getPhones() != null) {
            int numOfPhones = company.getPhones().size();
            ArrayList<Phone> phones = company.getPhones();

            String webSite = null;
            String email = null;
            String streetAndCity = null;
            String street = null;
            String city = null;
            if (company.getAddress() != null && company.getAddress().getShortAddress() != null)
                streetAndCity = company.getAddress().getShortAddress();

            if (company.getAddress() != null) {
                street = company.getAddress().getStreet();
                city = company.getAddress().getCity();
            }

            if (company.getSocialLinks() != null)
                webSite = company.getSocialLinks().getWebSiteLink();

            if (company.getEmail() != null)
                email = company.getEmail();


            // GINGERBREAD_MR1 is API 10, so this branch runs on API 9 and lower only.
            if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.GINGERBREAD_MR1) {
                ArrayList<ContentValues> contactData = new ArrayList<>();

                ContentValues name = new ContentValues();
                name.put(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE);
                name.put(ContactsContract.CommonDataKinds.StructuredName.DISPLAY_NAME, company.getName());
                contactData.add(name);


                ContentValues organisation = new ContentValues();
                organisation.put(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Organization.CONTENT_ITEM_TYPE);
                organisation.put(ContactsContract.CommonDataKinds.Organization.COMPANY, company.getName());
                contactData.add(organisation);

                for (int i = 0; i < numOfPhones; i++) {
                    Phone phone = phones.get(i);
                    // Dashes are removed from stored numbers, for example "02-123-4567" becomes
                    // "021234567".
                    String phoneNumber = removeDashes(phone.getNumber());
                    ContentValues phoneNumberContentValues = new ContentValues();
                    phoneNumberContentValues.put(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE);
                    phoneNumberContentValues.put(ContactsContract.CommonDataKinds.Phone.NUMBER, phoneNumber);

                    int type = ContactsContract.CommonDataKinds.Phone.TYPE_OTHER;
                    // Short numbers get a custom "HotLine" label, TEL maps to work and MOBILE to
                    // mobile. Any other type stays TYPE_OTHER.
                    if (phone.getPhoneType() == Phone.PhoneType.SHORT_NUMBER) {
                        type = ContactsContract.CommonDataKinds.Phone.TYPE_CUSTOM;
                        phoneNumberContentValues.put(ContactsContract.CommonDataKinds.Phone.LABEL, "HotLine");
                    } else if (phone.getPhoneType() == Phone.PhoneType.TEL) {
                        type = ContactsContract.CommonDataKinds.Phone.TYPE_WORK;
                    } else if (phone.getPhoneType() == Phone.PhoneType.MOBILE) {
                        type = ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE;
                    }
                    phoneNumberContentValues.put(ContactsContract.CommonDataKinds.Phone.TYPE, type);


                    contactData.add(phoneNumberContentValues);
                }
                // A photo row is added when the icon URL starts with "http" or logo bytes exist.
                // DATA15 holds the bytes, which may be null when only the URL matched.
                if ((company.getIconURL() != null && company.getIconURL().matches("(http)(.*)")) || logo != null) {
                    ContentValues companyLogoValueObject = new ContentValues();
                    companyLogoValueObject.put(ContactsContract.Data.MIMETYPE,
                            ContactsContract.CommonDataKinds.Photo.CONTENT_ITEM_TYPE);
                    companyLogoValueObject.put(ContactsContract.Data.DATA15, logo);
                    contactData.add(companyLogoValueObject);
                }

                ContentValues postalAddressValueObject = new ContentValues();
                postalAddressValueObject.put(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.StructuredPostal.CONTENT_ITEM_TYPE);
                // The postal row is added only when street and city are both non-empty. Both
                // language branches format it as "street, city", for example "Main St, Town".
                if (street != null && city != null && !street.isEmpty() && !city.isEmpty()) {

                    postalAddressValueObject.put(ContactsContract.CommonDataKinds.StructuredPostal.STREET, street);
                    postalAddressValueObject.put(ContactsContract.CommonDataKinds.StructuredPostal.CITY, city);
                    if (Language.getCurrentLang(getApplicationContext()).equalsIgnoreCase("en"))
                        postalAddressValueObject.put(ContactsContract.CommonDataKinds.StructuredPostal.FORMATTED_ADDRESS,
                                street + ", " + city);
                    else {
                        postalAddressValueObject.put(ContactsContract.CommonDataKinds.StructuredPostal.FORMATTED_ADDRESS,
                                street + ", " + city);
                    }
                    postalAddressValueObject.put(ContactsContract.CommonDataKinds.StructuredPostal.TYPE,
                            ContactsContract.CommonDataKinds.StructuredPostal.TYPE_WORK);


                    contactData.add(postalAddressValueObject);
                }

                // This writes into the same ContentValues object, so a short address replaces the
                // formatted address only when the row was already added above.
                if (streetAndCity != null) {
                    postalAddressValueObject.put(ContactsContract.CommonDataKinds.StructuredPostal.FORMATTED_ADDRESS,
                            streetAndCity);

                }


                // The website must start with "http", and the email must contain an "@". Example:
                // "info@site" passes and "info" does not.
                if (webSite != null && webSite.matches("(http)(.*)")) {
                    ContentValues webSiteValueObject = new ContentValues();
                    webSiteValueObject.put(ContactsContract.Data.MIMETYPE,
                            ContactsContract.CommonDataKinds.Website.CONTENT_ITEM_TYPE);
                    webSiteValueObject.put(ContactsContract.CommonDataKinds.Website.URL, webSite);
                    webSiteValueObject.put(ContactsContract.CommonDataKinds.Website.TYPE, ContactsContract.CommonDataKinds.Website.TYPE_WORK);
                    contactData.add(webSiteValueObject);
                }
                if (email != null && email.matches("(.*)(@)(.*)")) {
                    ContentValues emailValuesObject = new ContentValues();
                    emailValuesObject.put(ContactsContract.Data.MIMETYPE,
                            ContactsContract.CommonDataKinds.Email.CONTENT_ITEM_TYPE);
                    emailValuesObject.put(ContactsContract.CommonDataKinds.Email.DATA, email);
                    emailValuesObject.put(ContactsContract.CommonDataKinds.Email.ADDRESS, email);
                    emailValuesObject.put(ContactsContract.CommonDataKinds.Email.TYPE, ContactsContract.CommonDataKinds.Email.TYPE_WORK);
                    contactData.add(emailValuesObject);
                }
                Intent contactIntent = new Intent(ContactsContract.Intents.Insert.ACTION,
                        ContactsContract.Contacts.CONTENT_URI);
                contactIntent.putParcelableArrayListExtra(ContactsContract.Intents.Insert.DATA, contactData);
                startActivity(contactIntent);
            } else {
                // This path carries the name, up to three phones, a postal address and an email.
                Intent intent = new Intent(ContactsContract.Intents.Insert.ACTION);
                intent.setType(ContactsContract.Contacts.CONTENT_TYPE);
                intent.putExtra(ContactsContract.Intents.Insert.NAME, company.getName());


                //for index 0
                if (numOfPhones >= 1) {
                    intent.putExtra(ContactsContract.Intents.Insert.PHONE,
                            phones.get(0).getNumber());

                    intent.putExtra(ContactsContract.Intents.Insert.PHONE_TYPE,
                            ContactsContract.CommonDataKinds.Phone.TYPE_WORK);

                }
                //for index 1
                if (numOfPhones >= 2) {
                    intent.putExtra(ContactsContract.Intents.Insert.SECONDARY_PHONE, phones.get(1).getNumber());
                    intent.putExtra(ContactsContract.Intents.Insert.SECONDARY_PHONE_TYPE, ContactsContract.CommonDataKinds.Phone.TYPE_HOME);
                }
                //for index 2
                if (numOfPhones >= 3) {
                    intent.putExtra(ContactsContract.Intents.Insert.TERTIARY_PHONE, phones.get(2).getNumber());
                    intent.putExtra(ContactsContract.Intents.Insert.TERTIARY_PHONE_TYPE, ContactsContract.CommonDataKinds.Phone.TYPE_OTHER);
                }

                // Postal is first set from street and city. A non-null short address then replaces
                // it, so the short address wins when both exist.
                if (street != null && city != null && !street.equals("") && !city.equals("")) {
                    if (Language.getCurrentLang(getApplicationContext()).equalsIgnoreCase("en"))
                        intent.putExtra(ContactsContract.Intents.Insert.POSTAL,
                                street + ", " + city);
                    else
                        intent.putExtra(ContactsContract.Intents.Insert.POSTAL,
                                street + ", " + city);

                    intent.putExtra(ContactsContract.Intents.Insert.POSTAL_TYPE, ContactsContract.CommonDataKinds.StructuredPostal.TYPE_WORK);
                }
                if (streetAndCity != null) {
                    intent.putExtra(ContactsContract.Intents.Insert.POSTAL,
                            streetAndCity);
                    intent.putExtra(ContactsContract.Intents.Insert.POSTAL_TYPE, ContactsContract.CommonDataKinds.StructuredPostal.TYPE_WORK);
                }

                if (email != null && email.matches("(.*)(@)(.*)")) {
                    intent.putExtra(ContactsContract.Intents.Insert.EMAIL,
                            email);
                    intent.putExtra(ContactsContract.Intents.Insert.EMAIL_TYPE, ContactsContract.CommonDataKinds.Email.TYPE_WORK);
                }


                startActivityForResult(intent, 0);

            }
        } else
            Toast.makeText(context, context.getResources().getString(R.string.NoNumbers), Toast.LENGTH_LONG).show();
    }

    /**
     * Strips every dash, so "02-123-4567" gives "021234567". The number must not be null.
     */
    protected String removeDashes(String number) {
        if (number.matches("(.*)(-)(.*)")) {
            number = number.replaceAll("-", "");
        }
        return number;
    }

    /**
     * Joins the area code and number with a dash, for example area "02" and "1234567" give
     * "02-1234567". Without an area only the number is returned.
     */
    protected String getPhoneNumber(Phone phone) {
        if (phone.getArea() != null)
            return (phone.getArea() + "-" + phone.getNumber());
        else
            return phone.getNumber();
    }


    /**
     * True only when the intent's data URI has the scheme "http" or "nmiphone-yellow-eg", compared
     * case-insensitively. "https" and every other scheme return false.
     */
    protected Boolean isYellowAppOpenedByIntentFilter() {

        Intent intent = getIntent();
        if (intent != null) {

            Uri uri = intent.getData();
            if (uri != null && (uri.getScheme().equalsIgnoreCase("http")
                    || uri.getScheme().equalsIgnoreCase("nmiphone-yellow-eg"))) {

                // App opened through deep linking.
                return true;
            }
        }

        return false;
    }

    /**
     * Builds a Google Static Maps URL sized in dp, not pixels. Example: a 1080-px-wide screen at
     * 480 dpi gives 1080 * 160 / 480 = 360, and a 600 px cover height gives 200. Integer division
     * drops any remainder, and with no coordinates it returns null.
     */
    protected String getGoogleMapsScreenshotUrl() {

        if (company.getLatlng() == null)
            return null;

        Resources r = getResources();
        // Width comes from the system display metrics, while the height dimension is read from the
        // app's resources.
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();

        int width = dm.widthPixels;
        int height = (int) r.getDimension(R.dimen.company_cover_photo_height);

        width = width * DisplayMetrics.DENSITY_DEFAULT / dm.densityDpi;
        height = height * DisplayMetrics.DENSITY_DEFAULT / dm.densityDpi;

        String mapScreenShotUrl = "https://maps.googleapis.com/maps/api/staticmap?size="
                + width + "x" + height + "&maptype=roadmap&markers="
                + company.getLatlng().getLatitude() + "," + company.getLatlng().getLongitude();

        return mapScreenShotUrl;
    }


    /**
     * Two states for the phone-list toggle. Only phonesViewVisibility, showPhonesView and
     * hidePhonesView use them.
     */
    enum PhonesViewVisibility {
        VISIBLE,
        GONE
    }
}
