package com.caldador.eg.Views.Activities;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.GravityCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AutoCompleteTextView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.NoConnectionError;
import com.caldador.eg.Controller.AutoCompleteController;
import com.caldador.eg.Controller.LocationController;
import com.caldador.eg.Controller.SearchController;
import com.caldador.eg.Database.AutoCompleteCache;
import com.caldador.eg.Domain.Entity.Abstracts.Entity;
import com.caldador.eg.Domain.Entity.Paging;
import com.caldador.eg.Domain.Listeners.YellowLocationDialogListener;
import com.caldador.eg.R;
import com.caldador.eg.Utils.Language;
import com.caldador.eg.Utils.NetworkConnection;
import com.caldador.eg.Views.Adapters.AutoCompleteAdapter;
import com.caldador.eg.Views.Adapters.PagerViewAdapter;
import com.caldador.eg.Views.Fragments.AllCategoriesFragment;
import com.caldador.eg.Views.Fragments.HomeFragment;
import com.caldador.eg.Views.Fragments.NavigationDrawerFragment;
import com.caldador.eg.Views.YellowViews.YellowLocationDialog;

import java.util.ArrayList;

/**
 * Home screen and launcher, the bottom of the activity stack. Three tabs in a pager (home, all
 * categories, favourites), the drawer menu and a search field with suggestions. The only data
 * this screen receives itself is the suggestion list (action 0); the tabs get their own data.
 */
public class MainActivity extends YellowActivity {

    /**
     * Set by the fragments themselves whenever their visibility changes.
     */
    public static HomeFragment homeFragment;
    public static AllCategoriesFragment allCategoriesFragment;

    ViewPager mViewPager;

    DrawerLayout mDrawerLayout;
    CoordinatorLayout coordinatorLayout;
    FrameLayout mainErrorFragmentContainer;
    RelativeLayout loadingView;
    LinearLayout noConnectionBar;
    ImageView hmbrgrImageView;
    ImageView searchImageView;
    AutoCompleteTextView searchEditText;

    AutoCompleteAdapter adapter;
    private PagerViewAdapter mPagerViewAdapter;
    private NavigationDrawerFragment mNavigationDrawerFragment;

    /**
     * Set when the user answers the location-off prompt with "search by relevance". Category
     * searches from the all-categories tab then sort by popularity instead of distance.
     */
    private boolean searchByRelevance = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The language chosen in the drawer holds from the app's start on.
        Language.loadLanguage(this);
        setContentView(R.layout.activity_main);

        mDrawerLayout = (DrawerLayout) findViewById(R.id.drawerLayout);
        coordinatorLayout = (CoordinatorLayout) findViewById(R.id.mainLayoutContainer);
        mainErrorFragmentContainer = (FrameLayout) findViewById(R.id.fragment_container);
        loadingView = (RelativeLayout) findViewById(R.id.loadingView);
        noConnectionBar = (LinearLayout) findViewById(R.id.connectionErrorContainer);
        hmbrgrImageView = (ImageView) findViewById(R.id.hmbrgrImageView);
        searchImageView = (ImageView) findViewById(R.id.searchImageView);
        searchEditText = (AutoCompleteTextView) findViewById(R.id.searchEditText);
        mViewPager = (ViewPager) findViewById(R.id.mainViewPager);

        // Menu choices on this screen select pager pages, so the owner is HasViewPager.
        setPagerViewOwner(new HasViewPager());

        // onResume shows or hides the no-connection bar, so every base-class view is assigned
        // here.
        assignLoadingView();
        assignMainLayoutContainer();
        assignErrorFragmentContainer();
        assignConnectionView();

        mainErrorFragmentContainer.setVisibility(View.GONE);

        // The first load of the home tab: the pager makes the home page visible before the
        // fragment is attached, when it has no activity to load with. Once it is attached and
        // still visible without a request, the visibility is set again.
        getSupportFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentActivityCreated(FragmentManager fm, Fragment f, Bundle savedInstanceState) {
                if (f instanceof HomeFragment && f.getUserVisibleHint()
                        && ((HomeFragment) f).getCategoriesController() == null) {
                    if (NetworkConnection.networkConnectivity(MainActivity.this)) {
                        hideNoConnectionContainer();
                    }
                    f.setUserVisibleHint(true);
                }
            }
        }, false);

        String[] tabsNames = new String[]{getResources().getString(R.string.home),
                getResources().getString(R.string.allCats),
                getResources().getString(R.string.favourites)};
        mPagerViewAdapter = new PagerViewAdapter(tabsNames, getSupportFragmentManager());
        // All three pages stay alive: the home tab loads its groups only once, and a rebuilt view
        // would show its placeholders again.
        mViewPager.setOffscreenPageLimit(2);
        mViewPager.setAdapter(mPagerViewAdapter);
        ((TabLayout) findViewById(R.id.tabs)).setupWithViewPager(mViewPager);

        mNavigationDrawerFragment = (NavigationDrawerFragment) getSupportFragmentManager()
                .findFragmentById(R.id.navigationDrawerFragment);
        mNavigationDrawerFragment.setUp(mDrawerLayout, mViewPager, 0);

        // The drawer marks the page that is shown.
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                mNavigationDrawerFragment.highlightAtPosition(position);
            }
        });

        hmbrgrImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The drawer side follows the language: "en" opens from the start edge, any other
                // language from the end edge.
                if (Language.getCurrentLang(MainActivity.this).equals("en"))
                    mDrawerLayout.openDrawer(GravityCompat.START);
                else mDrawerLayout.openDrawer(GravityCompat.END);
            }
        });

        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each keystroke asks for suggestions (action 30) filtered by the current text.
                // They arrive in onDataReceived.
                AutoCompleteController autoCompleteController = new AutoCompleteController(MainActivity.this);
                Bundle autoCompleteRequest = new Bundle();
                autoCompleteRequest.putInt("action", AutoCompleteController.AUTO_COMPLETE_ACTION);
                autoCompleteRequest.putString("filter", s.toString());
                autoCompleteController.request(AutoCompleteController.AUTO_COMPLETE_ACTION, autoCompleteRequest, null);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        searchEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The search IME action opens the results of a text search (action 2).
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (NetworkConnection.networkConnectivity(MainActivity.this)) {
                        goToSearchResultsActivity(searchEditText.getText().toString());
                        hideKeyboard(searchEditText);
                        return true;
                    } else {
                        SearchController.onErrorCalled(new NoConnectionError());
                        hideKeyboard(searchEditText);
                    }
                }
                return false;
            }
        });

        searchImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeDrawer();

                searchEditText.setVisibility(View.VISIBLE);
                searchEditText.requestFocus();

                // The slide direction follows the language, as on the results screen.
                if (Language.getCurrentLang(MainActivity.this).equals("ar")) {
                    Animation translate = AnimationUtils.loadAnimation(MainActivity.this,
                            R.anim.right_to_left);
                    searchEditText.startAnimation(translate);
                } else {
                    Animation translate = AnimationUtils.loadAnimation(MainActivity.this,
                            R.anim.left_to_right);
                    searchEditText.startAnimation(translate);
                }

                InputMethodManager keyboard = (InputMethodManager)
                        getSystemService(INPUT_METHOD_SERVICE);
                if (keyboard != null) {
                    keyboard.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
                }
                // Unfiltered suggestions fill the list before anything is typed.
                AutoCompleteController autoCompleteController = new AutoCompleteController(MainActivity.this);
                Bundle autoCompleteRequest = new Bundle();
                autoCompleteRequest.putInt("action", AutoCompleteController.AUTO_COMPLETE_ACTION);
                autoCompleteController.request(AutoCompleteController.AUTO_COMPLETE_ACTION, autoCompleteRequest, null);
            }
        });

        // With location off, the user chooses between the location settings and searching by
        // relevance.
        if (!new LocationController(this).isProviderEnabled()) {
            new YellowLocationDialog(this, new YellowLocationDialogListener() {
                @Override
                public void onSettingsClicked() {
                }

                @Override
                public void onRelevanceClicked() {
                    searchByRelevance = true;
                }
            }).show();
        }

        // A deep-linked landing page hands over the drawer choice made there. It runs once the
        // pager has been laid out, so the chosen page's fragment is attached.
        if (getIntent().hasExtra("menuPosition")) {
            final int menuPosition = getIntent().getIntExtra("menuPosition", 0);
            mViewPager.post(new Runnable() {
                @Override
                public void run() {
                    onMenuItemClick(menuPosition);
                }
            });
        }
    }

    /**
     * Text search (action 2), first page of 20, sorted by popularity when searching by relevance
     * and by distance otherwise.
     */
    private void goToSearchResultsActivity(String query) {
        Paging pager = new Paging();
        pager.setStartOffset(0);
        pager.setEndOffset(20);
        if (isSearchByRelevance()) {
            pager.setSortBy("POPULARITY");
            pager.setSortOrder("DESC");
        } else {
            pager.setSortBy("DISTANCE");
            pager.setSortOrder("ASC");
        }

        Intent searchResultIntent = new Intent(this, SearchResultsActivity.class);
        Bundle searchResultBundle = new Bundle();
        searchResultBundle.putInt("action", SearchController.SEARCH_BY_CATEGORY_NAME_ACTION);
        searchResultBundle.putSerializable("paging", pager);
        searchResultBundle.putString("query", query);
        searchResultIntent.putExtras(searchResultBundle);
        startActivity(searchResultIntent);
    }

    public boolean isSearchByRelevance() {
        return searchByRelevance;
    }

    /**
     * Used by a home card whose category id is -1.
     */
    public void switchToAllCategories() {
        mViewPager.setCurrentItem(1);
    }

    /**
     * 1 shows the main layout and hides the error container; any other value does the opposite.
     */
    public void changeVisibilityOfLayouts(int visibleLayout) {
        if (visibleLayout == 1) {
            hideErrorFragmentContainer();
            showMainLayoutContainer();
        } else {
            hideMainLayoutContainer();
            showErrorFragmentContainer();
        }
    }

    public void closeDrawer() {
        if (mDrawerLayout.isDrawerOpen(Gravity.LEFT))
            mDrawerLayout.closeDrawer(Gravity.LEFT);
        else if (mDrawerLayout.isDrawerOpen(Gravity.RIGHT))
            mDrawerLayout.closeDrawer(Gravity.RIGHT);
    }

    @Override
    void setPagerViewOwner(PagerViewOwner pagerViewOwner) {
        mPagerViewOwner = pagerViewOwner;
    }

    /**
     * This relies on the HasViewPager owner set in onCreate.
     */
    @Override
    public void onMenuItemClick(int position) {
        ((HasViewPager) mPagerViewOwner).onMenuItemClick(position);
    }

    @Override
    void assignLoadingView() {
        mLoadingView = loadingView;
    }

    @Override
    void assignMainLayoutContainer() {
        mMainLayoutContainer = coordinatorLayout;
    }

    @Override
    void assignErrorFragmentContainer() {
        mErrorFragmentContainer = mainErrorFragmentContainer;
    }

    @Override
    void assignConnectionView() {
        mNoConnectionBar = noConnectionBar;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        Language.loadLanguage(this);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Returning to this screen shows the tabs with an empty, hidden search field.
        searchEditText.setText("");
        searchEditText.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onBackPressed() {
        // Back closes an open drawer, then the search field, then an error container that covers
        // the main layout; only then does the activity close.
        if (mDrawerLayout.isDrawerOpen(Gravity.LEFT))
            mDrawerLayout.closeDrawer(Gravity.LEFT);
        else if (mDrawerLayout.isDrawerOpen(Gravity.RIGHT))
            mDrawerLayout.closeDrawer(Gravity.RIGHT);
        else if (searchEditText.getVisibility() == View.VISIBLE)
            searchEditText.setVisibility(View.INVISIBLE);
        else if (isErrorFragmentContainerVisible() && !isMainLayoutContainerVisible()) {
            changeVisibilityOfLayouts(1);
        } else
            super.onBackPressed();
    }

    /**
     * Only suggestions are delivered here (DisplayAutoCompleteResult uses action 0). A null list
     * becomes an empty adapter; the dropdown appears after two typed characters.
     */
    @Override
    public void onDataReceived(ArrayList<? extends Entity> result, int action) {
        ArrayList<AutoCompleteCache> autoCompleteCaches = (ArrayList<AutoCompleteCache>) result;
        if (autoCompleteCaches == null)
            autoCompleteCaches = new ArrayList<>();
        adapter = new AutoCompleteAdapter(this, R.layout.auto_complete_item, autoCompleteCaches);
        searchEditText.setThreshold(2);
        searchEditText.setAdapter(adapter);
    }
}
