/*
 * Shows a paged list of companies for a category or a typed query and lets the user re-sort it,
 * page further, search again and open a floating ad banner. onCreate binds views, wires every
 * listener and sends the first SearchController request, built from the intent's action code,
 * Paging and category or query extras. Replies come back through onDataReceived, which uses the
 * action code to choose whether to replace the list, append a page or fill the autocomplete box.
 * The fields pager, mAction, mQuery, mCategoryId, isLoading and gotToEnd carry the state that
 * later scroll, retry and re-sort requests reuse. startLoadingAnimation shows placeholder rows
 * until a reply replaces the adapter.
 */
package com.caldador.eg.Views.Activities;

import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.android.volley.NoConnectionError;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.caldador.eg.Controller.AutoCompleteController;
import com.caldador.eg.Controller.SearchController;
import com.caldador.eg.Core.Entity.EventLog;
import com.caldador.eg.Core.Exception.ServiceNotFound;
import com.caldador.eg.Core.Service.Logger.LoggerService;
import com.caldador.eg.Core.Service.ServiceManager;
import com.caldador.eg.Core.Utils.EventLoggerActionType;
import com.caldador.eg.Core.Utils.EventLoggerCategoryType;
import com.caldador.eg.Database.AutoCompleteCache;
import com.caldador.eg.Domain.Entity.Abstracts.Entity;
import com.caldador.eg.Domain.Entity.AdInfo;
import com.caldador.eg.Domain.Entity.Company;
import com.caldador.eg.Domain.Entity.CurrentActivitySingleton;
import com.caldador.eg.Domain.Entity.FloatingBanner;
import com.caldador.eg.Domain.Entity.LatLng;
import com.caldador.eg.Domain.Entity.Paging;
import com.caldador.eg.Domain.Mapper.AdLogMapper;
import com.caldador.eg.R;
import com.caldador.eg.Utils.Language;
import com.caldador.eg.Utils.NetworkConnection;
import com.caldador.eg.Views.Adapters.AutoCompleteAdapter;
import com.caldador.eg.Views.Adapters.SearchResultAdapter;
import com.caldador.eg.Views.Fragments.NavigationDrawerFragment;

import java.util.ArrayList;

public class SearchResultsActivity extends YellowActivity {

    /**
     * Set to true when a next-page request is sent and back to false when onDataReceived handles a
     * page or a replacing result. While it is true, the scroll listener sends no further page.
     */
    public boolean isLoading = false;
    /**
     * Position 0 means distance ascending and position 1 means popularity descending. Every
     * request built in this class derives its sort from this position.
     */
    @InjectView(R.id.searchTypeSpinner)
    public Spinner searchTypeSpinner;
    /**
     * Handed to the base class as its main container by assignMainLayoutContainer; onBackPressed
     * checks that container's visibility.
     */
    @InjectView(R.id.mainLayoutContainer)
    CoordinatorLayout coordinatorLayout;
    @InjectView(R.id.appToolbar)
    Toolbar mToolbar;
    @InjectView(R.id.connectionErrorContainer)
    LinearLayout noConnectionBar;
    @InjectView(R.id.SearchResultDrawerLayout)
    DrawerLayout mDrawerLayout;
    @InjectView(R.id.companyNameToolBarTextView)
    TextView companyNameToolBarTextView;
    @InjectView(R.id.searchEditText)
    AutoCompleteTextView searchEditText;
    /**
     * Hidden in onCreate and handed to the base class as the error container. onBackPressed swaps
     * it back for the main container when only the error is showing.
     */
    @InjectView(R.id.fragment_container)
    FrameLayout searchResultErrorFragmentContainer;
    @InjectView(R.id.hmbrgrImageView)
    ImageView hmbrgrImageView;
    @InjectView(R.id.searchImageView)
    ImageView searchImageView;
    //for load more views
    @InjectView(R.id.searchResultRecyclerView)
    RecyclerView searchResultRecyclerView;
    /**
     * Footer below the list. It shows either the loading-more text, or an error text together with
     * footerButton, which retries the last page request.
     */
    @InjectView(R.id.loadingViewWhileScrolling)
    LinearLayout footerContainer;
    @InjectView(R.id.loadingMoreResults)
    TextView footerTextView;
    @InjectView(R.id.retryButton)
    Button footerButton;
    @InjectView(R.id.searchResultFloatingBannerImage)
    ImageView floatingBannerImage;
    @InjectView(R.id.noResultsTextView)
    TextView noResultsTextView;

    /**
     * Static, so every instance of this activity shares it. A null scroll page sets it, and it
     * stops all further paging. It is cleared only when a first or re-sort result arrives.
     */
    private static boolean gotToEnd = false;
    AutoCompleteAdapter adapter;
    /**
     * Holds the offsets for next-page requests. Each page request moves its start offset forward
     * by its end offset. A re-sort or a typed search replaces it with a fresh Paging.
     */
    Paging pager;
    private Bundle mRequest;
    /**
     * Action code of the list currently shown. Scroll, retry and re-sort use it to choose between
     * category requests and query requests. A typed search switches it to the name-search code.
     */
    private int mAction;
    private String mQuery;
    private LatLng latLng;
    /**
     * Makes the spinner listener ignore one callback. This covers the callback Spinner delivers
     * for its initial selection, and the one caused by reverting the selection when there is no
     * connection.
     */
    private Boolean mFirstTime = true;
    private int mCategoryId;
    private String mCategoryName;
    private NavigationDrawerFragment mNavigationDrawerFragment;
    private ArrayList<Company> mCompanies;
    private SearchResultAdapter mAdapter;
    private int mVisibleItemCount;
    private int mFirstVisibleItem;
    private int mTotalItemCount;
    /**
     * First visible position seen by the previous scroll callback. Comparing it with the current
     * one tells whether the list moved down or up.
     */
    private int mLastFirstVisibleItem;
    Direction currentDirection;
    /**
     * Stays null if the service lookup fails, so every logging call below checks it first.
     */
    private LoggerService mLoggerService;
    /**
     * Banner of the first company in the latest replacing result. Both the banner click handler
     * and loadFloatingAdBanner read it.
     */
    private FloatingBanner mFloatingBanner;

    FragmentManager mFragmentManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_results);

        ButterKnife.inject(this);

        // The launching intent must carry extras, including an int "action" and a Serializable
        // Paging under "paging". Further down, the paging's sort field is compared without a null
        // check, so it must also be set.
        mRequest = getIntent().getExtras();
        mAction = mRequest.getInt("action");
        pager = (Paging) mRequest.getSerializable("paging");

        // Category actions read an id and a name, and the name action reads a query. For any other
        // action code these fields stay unset, and the first request then carries only the action
        // and the paging.
        if (mAction == SearchController.SEARCH_BY_CATEGORY_ID_ACTION || mAction == SearchController.SEARCH_BY_RELATED_CATEGORY_ID_ACTION) {
            mCategoryId = mRequest.getInt("categoryId");
            mCategoryName = mRequest.getString("categoryName");
        }
        else if (mAction == SearchController.SEARCH_BY_CATEGORY_NAME_ACTION) {
            mQuery = mRequest.getString("query");
        }

        // These base-class hooks must run after ButterKnife.inject, because they hand over
        // injected fields. onMenuItemClick later casts the owner set here to DontHaveViewPager.
        setPagerViewOwner(new DontHaveViewPager());

        assignLoadingView();
        assignMainLayoutContainer();
        assignErrorFragmentContainer();

        // If the lookup fails, the stack trace is printed and onCreate goes on without logging.
        try {
            mLoggerService = (LoggerService) ServiceManager.get(ServiceManager.LOGGER_SERVICE);
        } catch (ServiceNotFound exc) {
            exc.printStackTrace();
        }

        // Declared final because the scroll listener reads the item count and the first visible
        // position from this manager.
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        searchResultRecyclerView.setLayoutManager(linearLayoutManager);

        // The banner stays hidden until loadFloatingAdBanner succeeds in loading an image into it.
        floatingBannerImage.setVisibility(View.GONE);
        floatingBannerImage.setBackgroundColor(getResources().getColor(R.color.color_background_transparent));
        floatingBannerImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A click before any result has supplied a banner does nothing.
                if (mFloatingBanner != null) {

                    AdLogMapper mapper = new AdLogMapper(SearchResultsActivity.this, mFloatingBanner.getAdId());

                    mapper.logAdClick();

                    Company entity = mFloatingBanner.getCompany();
                    // The ad description doubles as the link target. A missing AdInfo leaves url
                    // null, which sends the click to the landing page.
                    AdInfo adInfo = entity.getAdInfo();
                    String url = null;
                    if (adInfo != null)
                            url = adInfo.getDescription();

                    // test normal url: a web link opens in the browser, anything else opens the
                    // banner's company page, and only one of the two is started

                    boolean isNormalUrl = url != null && url.matches("^(http|https)://.*$");

                    if (isNormalUrl) {
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(url));
                        startActivity(intent);
                    } else {

                        // The landing page receives offsets 0 and 20 and the sort that matches the
                        // current spinner position.
                        Paging pager = new Paging();
                        pager.setStartOffset(0);
                        pager.setEndOffset(20);
                        if (searchTypeSpinner.getSelectedItemPosition() == 0) {
                            pager.setSortBy("DISTANCE");
                            pager.setSortOrder("ASC");
                        } else {
                            pager.setSortBy("POPULARITY");
                            pager.setSortOrder("DESC");
                        }

                        // The intent is built from, and started on, the activity held by
                        // CurrentActivitySingleton rather than from this instance.
                        Intent landingPageIntent
                                = new Intent(CurrentActivitySingleton.getInstance().getCurrentActivity(),
                                LandingPageActivity.class);


                        Bundle getCompanyById = new Bundle();

                        getCompanyById.putSerializable("paging", pager);
                        getCompanyById
                                .putSerializable("company", mFloatingBanner.getCompany());
                        getCompanyById.putInt("action", SearchController.SEARCH_BY_COMPANY_ID_ACTION);


                        landingPageIntent.putExtras(getCompanyById);


                        CurrentActivitySingleton.getInstance().getCurrentActivity()
                                .startActivity(landingPageIntent);
                    }


                    // The click is logged after either kind of navigation, using the banner
                    // company's name.
                    if (mLoggerService != null) {
                        mLoggerService.logEvent(new EventLog(EventLoggerCategoryType.ADS,
                                EventLoggerActionType.CLICK_BANNER,
                                mFloatingBanner.getCompany().getName()));
                    }
                }
            }
        });
        companyNameToolBarTextView.setText("");

        searchResultErrorFragmentContainer.setVisibility(View.GONE);

        mFragmentManager = getSupportFragmentManager();

        hmbrgrImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The language "en" opens the drawer at the start edge; any other language opens
                // it at the end edge.
                String currentLang = Language.getCurrentLang
                        (SearchResultsActivity.this);
                if (currentLang.equals("en"))
                    mDrawerLayout.openDrawer(GravityCompat.START);
                else mDrawerLayout.openDrawer(GravityCompat.END);
            }
        });

        searchImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Any open drawer is closed first, so the search box is not covered.
                if (mDrawerLayout.isDrawerOpen(Gravity.LEFT))
                    mDrawerLayout.closeDrawer(Gravity.LEFT);
                else if (mDrawerLayout.isDrawerOpen(Gravity.RIGHT))
                    mDrawerLayout.closeDrawer(Gravity.RIGHT);

                searchEditText.setVisibility(View.VISIBLE);
                searchEditText.requestFocus();
                // Every text change sends a new autocomplete request with the full current text
                // under "filter". A reply whose action matches none of the search codes fills the
                // suggestion adapter in onDataReceived.
                searchEditText.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                        AutoCompleteController
                                autoCompleteController
                                = new AutoCompleteController(SearchResultsActivity.this);
                        Bundle autoCompleteRequest = new Bundle();
                        autoCompleteRequest.putInt("action", AutoCompleteController.AUTO_COMPLETE_ACTION);
                        autoCompleteRequest.putString("filter", s.toString());
                        autoCompleteController.request(AutoCompleteController.AUTO_COMPLETE_ACTION,
                                autoCompleteRequest, null);

                    }

                    @Override
                    public void afterTextChanged(Editable s) {

                    }
                });
                searchEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                    @Override
                    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {


                        // Only the keyboard's search key is handled. It returns true only when a
                        // search was sent. Offline, the error goes through
                        // SearchController.onErrorCalled and false lets the event pass on.
                        if (actionId == EditorInfo.IME_ACTION_SEARCH) {

                            if (NetworkConnection.networkConnectivity(SearchResultsActivity.this)) {
                                startLoadingAnimation();

                                callSearchController(searchEditText.getText().toString(),
                                        searchTypeSpinner.getSelectedItemPosition());

                                hideKeyboard(searchEditText);
                                // From now on, scroll, retry and re-sort use the name-search
                                // requests with this query. Switching mAction after the request is
                                // sent is enough, because onDataReceived is driven by the reply's
                                // own action code.
                                mAction = SearchController.SEARCH_BY_CATEGORY_NAME_ACTION;

                                mQuery = searchEditText.getText().toString();
                                return true;

                            } else {
                                SearchController.onErrorCalled(new NoConnectionError());
                                hideKeyboard(searchEditText);
                            }

                        }

                        return false;
                    }

                });

                // The box slides in from the right for Arabic and from the left for every other
                // language.
                if (Language.getCurrentLang(SearchResultsActivity.this).equals("ar")) {
                    Animation translate = AnimationUtils.loadAnimation(SearchResultsActivity.this,
                            R.anim.right_to_left);
                    searchEditText.startAnimation(translate);
                } else {
                    Animation translate = AnimationUtils.loadAnimation(SearchResultsActivity.this,
                            R.anim.left_to_right);
                    searchEditText.startAnimation(translate);
                }

                // SHOW_FORCED opens the soft keyboard even though focus was requested in code
                // rather than by a touch.
                InputMethodManager keyboard = (InputMethodManager)
                        getSystemService(INPUT_METHOD_SERVICE);
                if (keyboard != null) {
                    keyboard.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
                }
                // An initial autocomplete request without a "filter" entry is sent as soon as the
                // box opens, before anything is typed.
                AutoCompleteController autoCompleteController
                        = new AutoCompleteController(SearchResultsActivity.this);
                Bundle autoCompleteRequest = new Bundle();
                autoCompleteRequest.putInt("action", AutoCompleteController.AUTO_COMPLETE_ACTION);
                autoCompleteController.request(AutoCompleteController.AUTO_COMPLETE_ACTION,
                        autoCompleteRequest, null);
            }
        });

        // The drawer fragment must be declared in this layout, because its result is used without
        // a null check.
        mNavigationDrawerFragment = (NavigationDrawerFragment) getSupportFragmentManager().findFragmentById(R
                .id.SearchResultNavigationDrawerFragment);
        mNavigationDrawerFragment.setUp(mDrawerLayout, null, 8);

        // Placeholder rows are shown before the first request, and the first replacing reply swaps
        // them out.
        startLoadingAnimation();

        // The first request repeats the intent's action and paging, with the same extras that were
        // read above for that action.
        SearchController searchController = new SearchController(this);
        Bundle bundleForGetCategoryById = new Bundle();
        bundleForGetCategoryById.putSerializable("paging", pager);
        bundleForGetCategoryById.putInt("action", mAction);
        if (mAction == SearchController.SEARCH_BY_CATEGORY_NAME_ACTION)
            bundleForGetCategoryById.putString("query", mQuery);
        else if (mAction == SearchController.SEARCH_BY_CATEGORY_ID_ACTION ||
                mAction == SearchController.SEARCH_BY_RELATED_CATEGORY_ID_ACTION) {
            bundleForGetCategoryById.putInt("categoryId", mCategoryId);
            bundleForGetCategoryById.putString("categoryName", mCategoryName);
        }

        searchController.request(mAction, bundleForGetCategoryById, null);

        latLng = (LatLng) mRequest.get("location");

        // If the incoming sort is "POPULARITY" the spinner moves to position 1; any other sort
        // leaves it at 0. Either way, the first listener callback is ignored through mFirstTime,
        // so this initial state sends no request.
        ArrayAdapter<CharSequence> spinnerAdapter = ArrayAdapter.createFromResource
                (this, R.array.SearchTypeArray, R.layout.spinner_search_results_item);
        spinnerAdapter.setDropDownViewResource(R.layout.spinner_search_results_dropdown_item);
        searchTypeSpinner.setAdapter(spinnerAdapter);
        searchTypeSpinner.setSelected(false);
        if (((Paging) mRequest.getSerializable("paging")).getSortBy().equals("POPULARITY"))
            searchTypeSpinner.setSelection(1);

        searchTypeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // Each position sends one re-sort request, using rePager's sort and the stored
                // category or query. On success, onDataReceived replaces the whole list.
                switch (position) {
                    case 0:
                        if (mFirstTime) {
                            mFirstTime = false;
                            break;
                        } else {
                            // Re-sorting starts a new Paging for later page loads. The new sort
                            // goes in rePager. Only actions 1 and 9 (category results) and 2
                            // send a re-sort request, as 5 and 4 respectively.
                            pager = new Paging();
                            Paging rePager = new Paging();
                            rePager.setSortBy("DISTANCE");
                            rePager.setSortOrder("ASC");
                            if (NetworkConnection.networkConnectivity(SearchResultsActivity.this)) {
                                startLoadingAnimation();
                                if (mAction == SearchController.SEARCH_BY_CATEGORY_ID_ACTION || mAction == SearchController.SEARCH_BY_RELATED_CATEGORY_ID_ACTION) {
                                    SearchController searchController = new SearchController(SearchResultsActivity
                                            .this);
                                    Bundle bundleForGetCategoryById = new Bundle();
                                    bundleForGetCategoryById.putInt("action", SearchController.SEARCH_BY_CATEGORY_ID_ACTION_SPINNER);
                                    bundleForGetCategoryById.putSerializable("paging", rePager);
                                    bundleForGetCategoryById.putInt("categoryId", mCategoryId);

                                    bundleForGetCategoryById.putString("categoryName", mCategoryName);

                                    searchController.request(SearchController.SEARCH_BY_CATEGORY_ID_ACTION_SPINNER,
                                            bundleForGetCategoryById
                                            , null);
                                } else if (mAction == SearchController.SEARCH_BY_CATEGORY_NAME_ACTION) {
                                    SearchController searchController = new SearchController(SearchResultsActivity
                                            .this);
                                    Bundle bundleForGetSearchByName = new Bundle();
                                    bundleForGetSearchByName.putInt("action", SearchController.SEARCH_BY_CATEGORY_NAME_ACTION_SPINNER);
                                    bundleForGetSearchByName.putSerializable("paging", rePager);
                                    bundleForGetSearchByName.putString("query", mQuery);
                                    searchController.request(SearchController.SEARCH_BY_CATEGORY_NAME_ACTION_SPINNER,
                                            bundleForGetSearchByName, null);
                                }
                            } else {
                                // Offline, the selection is reverted to the other position with
                                // mFirstTime set. For example, choosing 0 offline sets 1, and the
                                // case 1 callback sees mFirstTime, clears it and sends nothing.
                                SearchController.onErrorCalled(new NoConnectionError());
                                mFirstTime = true;
                                searchTypeSpinner.setSelection(1);
                            }
                        }
                        break;
                    case 1:
                        // Same flow as case 0 with popularity descending. Unlike case 0, the
                        // footer is hidden first, before the connection check.
                        if (!mFirstTime) {
                            hideLoadingBar();
                            pager = new Paging();
                            Paging rePager = new Paging();
                            rePager.setSortBy("POPULARITY");
                            rePager.setSortOrder("DESC");

                            if (NetworkConnection.networkConnectivity(SearchResultsActivity.this)) {
                                startLoadingAnimation();
                                if (mAction == SearchController.SEARCH_BY_CATEGORY_ID_ACTION || mAction == SearchController.SEARCH_BY_RELATED_CATEGORY_ID_ACTION) {
                                    SearchController searchController = new SearchController(SearchResultsActivity
                                            .this);
                                    Bundle bundleForGetCategoryById = new Bundle();
                                    bundleForGetCategoryById.putInt("action", SearchController.SEARCH_BY_CATEGORY_ID_ACTION_SPINNER);
                                    bundleForGetCategoryById.putSerializable("paging", rePager);
                                    bundleForGetCategoryById.putInt("categoryId", mCategoryId);

                                    bundleForGetCategoryById.putString("categoryName", mCategoryName);

                                    searchController.request(SearchController.SEARCH_BY_CATEGORY_ID_ACTION_SPINNER,
                                            bundleForGetCategoryById
                                            , null);
                                } else if (mAction == SearchController.SEARCH_BY_CATEGORY_NAME_ACTION) {

                                    SearchController searchController = new SearchController(SearchResultsActivity
                                            .this);
                                    Bundle bundleForGetSearchByName = new Bundle();
                                    bundleForGetSearchByName.putInt("action", SearchController.SEARCH_BY_CATEGORY_NAME_ACTION_SPINNER);
                                    bundleForGetSearchByName.putSerializable("paging", rePager);
                                    bundleForGetSearchByName.putString("query", mQuery);
                                    searchController.request(SearchController.SEARCH_BY_CATEGORY_NAME_ACTION_SPINNER,
                                            bundleForGetSearchByName, null);
                                }
                            } else {
                                SearchController.onErrorCalled(new NoConnectionError());
                                mFirstTime = true;
                                searchTypeSpinner.setSelection(0);
                            }
                        } else
                            mFirstTime = false;
                        break;
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        // setOnScrollListener registers this object as the list's scroll listener. The counts are
        // refreshed on every scroll callback, even after paging has stopped.
        searchResultRecyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                mVisibleItemCount = searchResultRecyclerView.getChildCount();
                mTotalItemCount = linearLayoutManager.getItemCount();
                mFirstVisibleItem = linearLayoutManager.findFirstVisibleItemPosition();

                // Once the end has been reached, the method returns before mLastFirstVisibleItem
                // is updated, so direction tracking also stops.
                if (gotToEnd)
                    return;

                // Only downward movement, where the first visible position has grown, can trigger
                // a page request.
                if (mLastFirstVisibleItem < mFirstVisibleItem) {
                    currentDirection = Direction.down;
                    // For example, a first visible position of 12 with 8 children gives 20. With
                    // 20 items in total, that is the end of the list. Fewer than 20 items never
                    // page, so 15 results or the 19 placeholder rows never trigger a request.
                    int lastInScreen = mFirstVisibleItem + mVisibleItemCount;
                    if (lastInScreen == mTotalItemCount && !isLoading
                            && mTotalItemCount >= 20 && !gotToEnd) {
                        // The loading text is shown before the connection check. Offline,
                        // showConnectionErrorBar replaces it, and the retry button repeats this
                        // request.
                        showLoadingBar();
                        if (NetworkConnection.networkConnectivity(SearchResultsActivity.this)) {
                            isLoading = true;
                            if (searchTypeSpinner.getSelectedItemPosition() == 0) {
                                pager.setSortBy("DISTANCE");
                                pager.setSortOrder("ASC");
                            } else {
                                pager.setSortBy("POPULARITY");
                                pager.setSortOrder("DESC");
                            }
                            // The new start is the old start plus the end offset, while the end
                            // stays unchanged. Starting at 0 with an end of 20, requests go out at
                            // 20, then 40, then 60. The offset only moves when a request is
                            // actually sent.
                            int endOffset = pager.getEndOffset();
                            int startOffset = pager.getStartOffset();
                            int newStartOffset = startOffset + endOffset;
                            pager.setStartOffset(newStartOffset);
                            SearchController searchController = new SearchController(SearchResultsActivity.this);

                            // Category results (also those of a related category) page with
                            // action 6 and query results with action 7. Other action codes do not
                            // page.
                            switch (mAction) {
                                case SearchController.SEARCH_BY_CATEGORY_ID_ACTION:
                                case SearchController.SEARCH_BY_RELATED_CATEGORY_ID_ACTION:
                                        Bundle bundleForGetCategoryById = new Bundle();
                                        bundleForGetCategoryById.putInt("action", SearchController.SEARCH_BY_CATEGORY_ID_ACTION_SCROLL);
                                        bundleForGetCategoryById.putSerializable("paging", pager);
                                        bundleForGetCategoryById.putInt("categoryId", mCategoryId);

                                        bundleForGetCategoryById.putString("categoryName", mCategoryName);

                                        searchController.request(SearchController.SEARCH_BY_CATEGORY_ID_ACTION_SCROLL, bundleForGetCategoryById, null);
                                    break;
                                case SearchController.SEARCH_BY_CATEGORY_NAME_ACTION:
                                        Bundle bundleForGetSearchByName = new Bundle();

                                        bundleForGetSearchByName.putInt("action", SearchController.SEARCH_BY_CATEGORY_NAME_ACTION_SCROLL);
                                        bundleForGetSearchByName.putSerializable("paging", pager);
                                        bundleForGetSearchByName.putString("query", mQuery);

                                        searchController.request(SearchController.SEARCH_BY_CATEGORY_NAME_ACTION_SCROLL, bundleForGetSearchByName, null);
                                    break;
                            }

                        } else {
                            showConnectionErrorBar();
                        }
                    }

                } else if (mLastFirstVisibleItem > mFirstVisibleItem) {
                    // Scrolling up only records the direction and never requests a page.
                    currentDirection = Direction.up;
                }
                mLastFirstVisibleItem = mFirstVisibleItem;
            }
        });

        // Retry sends the same page request as the scroll listener but skips the end-of-list,
        // isLoading and gotToEnd checks. Each successful tap therefore advances the start offset
        // by one more page.
        footerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoadingBar();
                if (NetworkConnection.networkConnectivity(SearchResultsActivity.this)) {
                    isLoading = true;
                    if (searchTypeSpinner.getSelectedItemPosition() == 0) {
                        pager.setSortBy("DISTANCE");
                        pager.setSortOrder("ASC");
                    } else {
                        pager.setSortBy("POPULARITY");
                        pager.setSortOrder("DESC");
                    }
                    int endOffset = pager.getEndOffset();
                    int startOffset = pager.getStartOffset();
                    int newStartOffset = startOffset + endOffset;
                    pager.setStartOffset(newStartOffset);
                    SearchController searchController = new SearchController(SearchResultsActivity.this);

                    switch (mAction) {
                        case SearchController.SEARCH_BY_CATEGORY_ID_ACTION:
                        case SearchController.SEARCH_BY_RELATED_CATEGORY_ID_ACTION:
                            Bundle bundleForGetCategoryById = new Bundle();
                            bundleForGetCategoryById.putInt("action", SearchController.SEARCH_BY_CATEGORY_ID_ACTION_SCROLL);
                            bundleForGetCategoryById.putSerializable("paging", pager);
                            bundleForGetCategoryById.putInt("categoryId", mCategoryId);

                            bundleForGetCategoryById.putString("categoryName", mCategoryName);

                            searchController.request(SearchController.SEARCH_BY_CATEGORY_ID_ACTION_SCROLL, bundleForGetCategoryById, null);
                            break;
                        case SearchController.SEARCH_BY_CATEGORY_NAME_ACTION:

                            Bundle bundleForGetSearchByName = new Bundle();

                            bundleForGetSearchByName.putInt("action", SearchController.SEARCH_BY_CATEGORY_NAME_ACTION_SCROLL);
                            bundleForGetSearchByName.putSerializable("paging", pager);
                            bundleForGetSearchByName.putString("query", mQuery);

                            searchController.request(SearchController.SEARCH_BY_CATEGORY_NAME_ACTION_SCROLL, bundleForGetSearchByName, null);
                            break;
                    }

                } else {
                    showConnectionErrorBar();
                }
            }
        });
    }

    @Override
    void setPagerViewOwner(PagerViewOwner pagerViewOwner) {
        mPagerViewOwner = pagerViewOwner;
    }

    @Override
    public void onMenuItemClick(int position) {
        (
                (DontHaveViewPager) mPagerViewOwner)
                .onMenuItemClick(position);
    }

    @Override
    void assignLoadingView() {
        mLoadingView = new RelativeLayout(this);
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

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        Language.loadLanguage(this);
    }


    /**
     * Starts a new name search with a fresh Paging. Position 0 sets offsets 0 and 20 with distance
     * ascending. Position 1 sets only the popularity sort and leaves the offsets as a new Paging
     * has them.
     */
    private void callSearchController(String searchQuery, int spinnerPosition) {

        pager = new Paging();
        switch (spinnerPosition) {
            case 0:
                pager.setStartOffset(0);
                pager.setEndOffset(20);
                pager.setSortBy("DISTANCE");
                pager.setSortOrder("ASC");
                break;
            case 1:
                pager.setSortBy("POPULARITY");
                pager.setSortOrder("DESC");
                break;
        }

        SearchController searchController = new SearchController(this);
        Bundle searchByNameBundle = new Bundle();
        searchByNameBundle.putString("query", searchQuery);
        searchByNameBundle.putSerializable("paging", pager);
        searchByNameBundle.putInt("action", SearchController.SEARCH_BY_CATEGORY_NAME_ACTION);

        searchController.request(SearchController.SEARCH_BY_CATEGORY_NAME_ACTION, searchByNameBundle, null);
    }


    @Override
    protected void onRestart() {
        super.onRestart();
        searchEditText.setText("");
        searchEditText.setVisibility(View.INVISIBLE);
    }

    @Override
    protected void onStart() {
        super.onStart();
        hideKeyboard(searchEditText);

    }

    @Override
    public void onBackPressed() {

        if (mDrawerLayout.isDrawerOpen(Gravity.LEFT))
            mDrawerLayout.closeDrawer(Gravity.LEFT);
        else if (mDrawerLayout.isDrawerOpen(Gravity.RIGHT))
            mDrawerLayout.closeDrawer(Gravity.RIGHT);
        else if (searchEditText.getVisibility() == View.VISIBLE)
            searchEditText.setVisibility(View.INVISIBLE);
        else if (isErrorFragmentContainerVisible() && !isMainLayoutContainerVisible()) {
            showMainLayoutContainer();
            hideErrorFragmentContainer();
        } else
            super.onBackPressed();

    }

    @Override
    public void showNoConnectionContainer() {
        noConnectionBar.setVisibility(View.VISIBLE);
        noConnectionBar.bringToFront();
    }

    @Override
    public void hideNoConnectionContainer() {
        noConnectionBar.setVisibility(View.GONE);
    }

    /**
     * Shares the footer layout with showServerErrorBar; the two differ only in the message string.
     * Both show the retry button.
     */
    public void showConnectionErrorBar() {
        footerContainer.setVisibility(View.VISIBLE);
        footerButton.setVisibility(View.VISIBLE);
        footerTextView.setVisibility(View.VISIBLE);
        footerTextView.setText
                (getResources().getString(R.string.connection_error_massage));
    }

    public void showServerErrorBar() {
        footerContainer.setVisibility(View.VISIBLE);
        footerButton.setVisibility(View.VISIBLE);
        footerTextView.setVisibility(View.VISIBLE);
        footerTextView.setText
                (getResources().getString(R.string.connection_error_massage_scrolling));
    }

    /**
     * Hides the retry button and sets the loading text, but leaves the text view's visibility as
     * it was.
     */
    public void showLoadingBar() {
        footerContainer.setVisibility(View.VISIBLE);
        footerButton.setVisibility(View.GONE);
        footerTextView.setText(getResources().getString(R.string.loadingOnScroll));
    }

    public void hideLoadingBar() {
        footerContainer.setVisibility(View.GONE);
    }

    @Override
    public void onDataReceived(ArrayList<? extends Entity> result, int action) {

        try {
            if (action == SearchController.SEARCH_BY_CATEGORY_NAME_ACTION || action ==
                    SearchController.SEARCH_BY_CATEGORY_ID_ACTION ||
                    action == SearchController.SEARCH_BY_RELATED_CATEGORY_ID_ACTION) {
                if (result == null) {
                    searchResultRecyclerView.setVisibility(View.GONE);
                    noResultsTextView.setVisibility(View.VISIBLE);

                } else {
                    // A non-null result replaces the placeholder adapter with the real companies.
                    // An empty list shows a toast, and the banner is taken from the first company
                    // if it has one. Clearing gotToEnd lets scrolling page again.
                    hideLoadingView();
                    hideLoadingBar();
                    searchResultRecyclerView.setVisibility(View.VISIBLE);
                    noResultsTextView.setVisibility(View.GONE);
                    mCompanies = (ArrayList<Company>) result;
                    mAdapter = new SearchResultAdapter(this, mCompanies, action);
                    searchResultRecyclerView.setAdapter(mAdapter);
                    isLoading = false;
                    if (mCompanies.size() == 0) {
                        Toast.makeText(this,
                                getText(R.string.no_results).toString(),
                                Toast.LENGTH_LONG).show();

                    }
                    if (mCompanies.size() == 0 || mCompanies.get(0).getFloatingBanner() == null) {
                        floatingBannerImage.setVisibility(View.GONE);
                    } else {
                        mFloatingBanner = mCompanies.get(0).getFloatingBanner();
                        loadFloatingAdBanner();
                    }
                    gotToEnd = false;
                }
            } else if (action == SearchController.SEARCH_BY_CATEGORY_ID_ACTION_SPINNER || action == SearchController.SEARCH_BY_CATEGORY_NAME_ACTION_SPINNER) {
                // Handles a re-sort reply in the same way as a first result, except that the
                // banner is decided before the new adapter is set.
                if (result == null) {
                    searchResultRecyclerView.setVisibility(View.GONE);
                    noResultsTextView.setVisibility(View.VISIBLE);

                } else {
                    hideLoadingView();
                    hideLoadingBar();
                    searchResultRecyclerView.setVisibility(View.VISIBLE);
                    noResultsTextView.setVisibility(View.GONE);
                    mCompanies = (ArrayList<Company>) result;
                    if (mCompanies.size() == 0) {
                        floatingBannerImage.setVisibility(View.GONE);
                        Toast.makeText(this,
                                getText(R.string.no_results).toString(),
                                Toast.LENGTH_LONG).show();
                    } else if (mCompanies.get(0).getFloatingBanner() !=
                            null) {
                        mFloatingBanner = mCompanies.get(0).getFloatingBanner();
                        loadFloatingAdBanner();
                    } else {
                        floatingBannerImage.setVisibility(View.GONE);
                    }
                    mAdapter = new SearchResultAdapter(this, mCompanies, action);
                    searchResultRecyclerView.setAdapter(mAdapter);
                    isLoading = false;
                    gotToEnd = false;
                }
            }
            else if (action == SearchController.SEARCH_BY_CATEGORY_ID_ACTION_SCROLL || action == SearchController.SEARCH_BY_CATEGORY_NAME_ACTION_SCROLL) {
                // A null page means there is nothing more to load, so gotToEnd stops further
                // paging. A non-null page is appended to the adapter set by the last replacing
                // result.
                if (result == null) {
                    gotToEnd = true;
                    hideLoadingBar();
                } else {
                    searchResultRecyclerView.setVisibility(View.VISIBLE);
                    noResultsTextView.setVisibility(View.GONE);
                    mAdapter.add(result);
                    isLoading = false;
                    hideLoadingBar();
                }
            } else {
                // A null reply gives an empty suggestion list. A threshold of 2 means suggestions
                // appear only after two characters have been typed.
                ArrayList<AutoCompleteCache> autoCompleteCaches = (ArrayList<AutoCompleteCache>) result;
                if (autoCompleteCaches == null)
                    adapter = new AutoCompleteAdapter(this,
                            R.layout.auto_complete_item,
                            new ArrayList<AutoCompleteCache>());
                else
                    adapter = new AutoCompleteAdapter(this,
                            R.layout.auto_complete_item,
                            autoCompleteCaches);


                searchEditText.setThreshold(2);
                searchEditText.setAdapter(adapter);
            }
        } catch (Exception e) {
            // failures while showing the results are ignored
        }
    }

    /**
     * Shows 19 rows that all reference one Company flagged empty, through an adapter with action
     * 0. The count of 19 stays below the 20 items the scroll listener needs, so placeholders never
     * trigger paging.
     */
    public void startLoadingAnimation() {
        ArrayList<Company> emptyResults = new ArrayList<>();
        Company emptyCompany = new Company();
        emptyCompany.empty = true;
        for (int i = 0; i < 19; i++) {
            emptyResults.add(emptyCompany);
        }
        SearchResultAdapter adapter = new SearchResultAdapter(this, emptyResults, 0);
        searchResultRecyclerView.setAdapter(adapter);
        searchResultRecyclerView.setHasFixedSize(true);
    }

    /**
     * Written by the scroll listener to record which way the list last moved.
     */
    enum Direction {
        up, down
    }

    /**
     * The banner becomes visible, and a view event is logged, only after an image loads
     * successfully. If the first load fails it is retried once with the same image, and a second
     * failure is ignored.
     */
    private void loadFloatingAdBanner() {

        if (mFloatingBanner != null) {
            Picasso.with(this)
                    .load(mFloatingBanner.getBannerImage())
                    .into(floatingBannerImage, new Callback() {
                        @Override
                        public void onSuccess() {
                            floatingBannerImage.setVisibility(View.VISIBLE);
                            if (mLoggerService != null) {
                                mLoggerService.logEvent(new EventLog(EventLoggerCategoryType.ADS,
                                        EventLoggerActionType.VIEW_BANNER,
                                        mFloatingBanner.getCompany().getName()));
                            }
                        }

                        @Override
                        public void onError() {
                            Picasso.with(SearchResultsActivity.this)
                                    .load(mFloatingBanner.getBannerImage())
                                    .into(floatingBannerImage, new Callback() {
                                        @Override
                                        public void onSuccess() {
                                            floatingBannerImage.setVisibility(View.VISIBLE);
                                            if (mLoggerService != null) {
                                                mLoggerService
                                                        .logEvent(new EventLog(EventLoggerCategoryType.ADS,
                                                                EventLoggerActionType.VIEW_BANNER,
                                                                mFloatingBanner.getCompany().getName()));
                                            }
                                        }

                                        @Override
                                        public void onError() {
                                        }
                                    });
                        }
                    });
        }
    }
}
