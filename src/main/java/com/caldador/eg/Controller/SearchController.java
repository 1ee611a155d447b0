/*
 * Runs searches for companies by category id, by text query or by company id, and hands the
 * results to a DisplaySearchResult or, for a saved favourite, stores the refreshed company through
 * a FavouritesController. A request enters through requestHandler, which keeps the action code and
 * the request Bundle in fields that the search methods and the location callbacks read later.
 * Searches sorted by POPULARITY run at once. Other sorts first need a location fix: the controller
 * connects a GoogleApiClient and then asks the LocationManager for a last known or fresh fix. The
 * first fix is cached as latitude and longitude strings and replays the pending action through
 * onLocationChanged, so later requests on the same instance reuse it.
 */
package com.caldador.eg.Controller;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.widget.Toast;

import com.android.volley.NetworkError;
import com.android.volley.ServerError;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.caldador.eg.Controller.Display.DisplaySearchResult;
import com.caldador.eg.Core.Entity.EventLog;
import com.caldador.eg.Core.Exception.ServiceNotFound;
import com.caldador.eg.Core.Service.Logger.LoggerService;
import com.caldador.eg.Core.Service.ServiceManager;
import com.caldador.eg.Core.Utils.EventLoggerActionType;
import com.caldador.eg.Core.Utils.EventLoggerCategoryType;
import com.caldador.eg.Database.Favourite;
import com.caldador.eg.Domain.Entity.Abstracts.Entity;
import com.caldador.eg.Domain.Entity.Company;
import com.caldador.eg.Domain.Entity.Filters;
import com.caldador.eg.Domain.Entity.LatLng;
import com.caldador.eg.Domain.Entity.Paging;
import com.caldador.eg.Domain.Listeners.YellowListener;
import com.caldador.eg.Domain.Listeners.YellowLocationDialogListener;
import com.caldador.eg.Domain.Service.SearchService;
import com.caldador.eg.Utils.NetworkConnection;
import com.caldador.eg.Utils.Sensor;
import com.caldador.eg.Views.Activities.SearchResultsActivity;
import com.caldador.eg.YellowApplication;

import java.util.ArrayList;

public class SearchController extends ControllerAbstract implements LocationListener,
        GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener {

    /**
     * Action codes passed to requestHandler. The category id group (1, 5, 6 and 9) goes to
     * searchByCategoryId, the category name group (2, 4 and 7) to searchByName, 3 and 10 to
     * searchByCompanyId, and 8 to searchByCompanyIdAndUpdate. Any other code does nothing in
     * handleRequest.
     */
    public static final int SEARCH_BY_CATEGORY_ID_ACTION = 1;

    public static final int SEARCH_BY_CATEGORY_NAME_ACTION = 2;

    public static final int SEARCH_BY_COMPANY_ID_ACTION = 3;

    public static final int SEARCH_BY_CATEGORY_NAME_ACTION_SPINNER = 4;

    public static final int SEARCH_BY_CATEGORY_ID_ACTION_SPINNER = 5;

    /**
     * The two scroll actions, 6 and 7, are the only ones whose failure is shown in the list footer
     * instead of going to the shared error handler.
     */
    public static final int SEARCH_BY_CATEGORY_ID_ACTION_SCROLL = 6;

    public static final int SEARCH_BY_CATEGORY_NAME_ACTION_SCROLL = 7;

    public static final int SEARCH_BY_COMPANY_ID_AND_UPDATE_ACTION = 8;

    public static final int SEARCH_BY_COMPANY_ID_AND_UPDATE_COMPANY_ACTION = 10;

    public static final int SEARCH_BY_RELATED_CATEGORY_ID_ACTION = 9;

    /**
     * Tags passed to DisplaySearchResult.display to mark which kind of search produced the list;
     * company lookups also use the category id tag.
     */
    public static final String SEARCH_BY_CATEGORY_ID_TAG = "searchByCategoryIdTag";

    public static final String SEARCH_BY_CATEGORY_NAME_TAG = "searchByCategoryNameTag";

    public static final String SEARCH_BY_COMPANY_ID_TAG = "searchByCompanyIdTag";

    private DisplaySearchResult mDisplaySearchResult;

    /**
     * Bundle of the request being served. The search methods read paging, ids, the query and the
     * cover bytes from it, and write back the location used and, on fallback, a replacement paging
     * entry.
     */
    private Bundle mRequest;

    /**
     * Coordinates of the cached fix as strings, copied into each LatLng when a search sorts by
     * DISTANCE; they stay null until the first fix arrives.
     */
    private String mLatitude;

    private String mLongitude;

    /**
     * Set only by getCurrentLocation, so onConnected relies on that method having run before the
     * client connects.
     */
    private LocationManager mLocationManager;

    private GoogleApiClient mGoogleApiClient;

    private LocationRequest mLocationRequest;

    /**
     * Name of the best enabled provider chosen in getCurrentLocation; onConnected reads the last
     * known location from it.
     */
    private String mProvider;

    /**
     * Whether the network provider was enabled when the location lookup began. When it is false
     * and there is no last known fix, onConnected falls back to popularity order or asks the user.
     */
    boolean isNetworkEnabled;

    /**
     * Becomes true on the first fix and is never reset here. Later requests on this instance
     * therefore skip the location lookup, and any further fixes are ignored.
     */
    private boolean mLocationReceived = false;

    /**
     * Stays null when the service manager has no logger; successful searches then skip the event
     * log.
     */
    private LoggerService mLoggerService;

    /**
     * Category label from the request, logged with category searches; it is set only for the
     * category id actions.
     */
    private String mCategoryName;

    /**
     * Builds the location client with this controller as both the connection and the failure
     * callback; the client is not connected until a search needs a location.
     */
    public SearchController(Context context) {
        super(context);
        this.mDisplaySearchResult = YellowApplication.objectGraph.get(DisplaySearchResult.class);
        mGoogleApiClient = new GoogleApiClient.Builder(context)
                .addApi(LocationServices.API)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .build();
        // A missing logger is only printed, so construction still succeeds and mLoggerService
        // stays null.
        try {
            mLoggerService = (LoggerService) ServiceManager.get(ServiceManager.LOGGER_SERVICE);
        } catch (ServiceNotFound exc) {
            exc.printStackTrace();
        }
    }

    /**
     * Entry point for each request. It keeps the action and bundle for the later steps, which may
     * run asynchronously after a location callback. Without connectivity no search or location
     * lookup starts, and a NetworkError goes to the shared error handler.
     */
    @Override
    void requestHandler(int action, final Bundle request, Fragment fragment) {
        setAction(action);
        this.mRequest = request;
        if (NetworkConnection.networkConnectivity(mContext)) {
            handleRequest();
        } else {
            onErrorCalled(new NetworkError());
        }
    }

    private void handleRequest() {
        // Paging may be absent. A null pager counts as not sorted by popularity, so the request
        // goes to the location path unless a fix is already cached.
        Paging pager = (Paging) mRequest.getSerializable("paging");
        switch (getAction()) {
            case SEARCH_BY_CATEGORY_ID_ACTION:
            case SEARCH_BY_CATEGORY_ID_ACTION_SPINNER:
            case SEARCH_BY_CATEGORY_ID_ACTION_SCROLL:
            case SEARCH_BY_RELATED_CATEGORY_ID_ACTION:
                // Each group picks its search the same way. A popularity sort needs no coordinates
                // and runs at once, and a cached fix lets a distance sort run at once. Otherwise
                // the search waits for onLocationChanged, which replays it from mAction.
                mCategoryName = mRequest.getString("categoryName");
                // Example: a scroll with sortBy "DISTANCE" on a fresh instance reaches
                // getCurrentLocation, while the same request after the first fix runs
                // searchByCategoryId directly.
                if (pager != null && pager.getSortBy().equalsIgnoreCase("POPULARITY")) {
                    searchByCategoryId();
                } else if (mLocationReceived) {
                    searchByCategoryId();
                } else {
                    getCurrentLocation();
                }
                break;
            case SEARCH_BY_CATEGORY_NAME_ACTION:
            case SEARCH_BY_CATEGORY_NAME_ACTION_SPINNER:
            case SEARCH_BY_CATEGORY_NAME_ACTION_SCROLL:
                if (pager != null && pager.getSortBy().equalsIgnoreCase("POPULARITY")) {
                    searchByName();
                } else if (mLocationReceived) {
                    searchByName();
                } else {
                    getCurrentLocation();
                }
                break;
            case SEARCH_BY_COMPANY_ID_ACTION:
            case SEARCH_BY_COMPANY_ID_AND_UPDATE_COMPANY_ACTION:
                if (pager != null && pager.getSortBy().equalsIgnoreCase("POPULARITY")) {
                    searchByCompanyId();
                } else if (mLocationReceived) {
                    searchByCompanyId();
                } else {
                    getCurrentLocation();
                }
                break;
            case SEARCH_BY_COMPANY_ID_AND_UPDATE_ACTION:
                if (pager != null && pager.getSortBy().equalsIgnoreCase("POPULARITY")) {
                    searchByCompanyIdAndUpdate();
                } else if (mLocationReceived) {
                    searchByCompanyIdAndUpdate();
                } else {
                    getCurrentLocation();
                }
                break;
        }
    }

    /**
     * Lists the companies of one category. The pager must be present here, since its sort field is
     * read without a check. Only a DISTANCE sort sends the cached coordinates, with a range of
     * "100000"; other sorts search without a location filter.
     */
    private void searchByCategoryId() {
        final Paging pager = (Paging) mRequest.getSerializable("paging");
        final int categoryId = mRequest.getInt("categoryId");
        final Filters filters = new Filters();
        filters.categoryId = categoryId;
        filters.pager = pager;
        final LatLng latlng = new LatLng();
        if (pager.getSortBy().equals("DISTANCE")) {
            latlng.setLatitude(mLatitude);
            latlng.setLongitude(mLongitude);
            latlng.setRange("100000");
            filters.latlng = latlng;
        }
        SearchService searchService = YellowApplication.objectGraph.get(SearchService.class);
        // The listener runs after the service answers, so it reads mRequest and mAction as they
        // are at that time. Each branch unlocks the sensor first, on success and on error.
        searchService.findAll(filters, new YellowListener<ArrayList<? extends Entity>>() {
            @Override
            public void onSuccess(ArrayList<? extends Entity> result) {
                Sensor.unlockSensor(mContext);
                // Logs a nearby or a relevance category search, picked by the same DISTANCE test
                // as the filter.
                if (mLoggerService != null) {
                    if (pager.getSortBy().equals("DISTANCE")) {
                        mLoggerService.logEvent(new EventLog(EventLoggerCategoryType.SEARCH,
                                EventLoggerActionType.CATEGORY_NEARBY, mCategoryName));
                    } else {
                        mLoggerService.logEvent(new EventLog(EventLoggerCategoryType.SEARCH,
                                EventLoggerActionType.CATEGORY_RELEVANCE, mCategoryName));
                    }
                }

                // For DISTANCE sorts the LatLng used is put back into the request under "location"
                // before display, and the optional cover bytes are decoded and set as the cover
                // photo after the list is shown. A null result skips the display and goes straight
                // to the activity with the current action.
                if (result != null) {
                    if (pager.getSortBy().equals("DISTANCE")) {
                        mRequest.putSerializable("location", latlng);
                    }
                    mDisplaySearchResult.display(SEARCH_BY_CATEGORY_ID_TAG, result, mContext, mRequest);
                    if (mRequest.getByteArray("categoryCover") != null) {
                        Bitmap coverPhoto = BitmapFactory.decodeByteArray(
                                mRequest.getByteArray("categoryCover"), 0, mRequest.getByteArray("categoryCover").length);
                        mDisplaySearchResult.setCategoryCoverPhoto(coverPhoto);
                    }
                } else {
                    ((SearchResultsActivity) mContext).onDataReceived(result, mAction);
                }
            }

            @Override
            public void onError(Exception error) {
                Sensor.unlockSensor(mContext);
                Log.e("MyApp", error.toString());
                // When a page load from scrolling fails, the activity keeps its list, shows the
                // error bar in the footer where the loading bar was (hidden first, as both are one
                // footer) and clears isLoading so the page can be requested again. Its start offset
                // is taken back, since the retry button and the next scroll advance it again.
                // Other failures go to the shared error handler.
                if (mAction == SEARCH_BY_CATEGORY_ID_ACTION_SCROLL) {
                    // With startOffset 30 and endOffset 10, the pager steps back to 20.
                    pager.setStartOffset(pager.getStartOffset() - pager.getEndOffset());
                    ((SearchResultsActivity) mContext).hideLoadingBar();
                    ((SearchResultsActivity) mContext).showServerErrorBar();
                    ((SearchResultsActivity) mContext).isLoading = false;
                } else {
                    // Failures other than a scroll are reported as a ServerError whatever the
                    // original exception was; the original is only logged.
                    ControllerAbstract.onErrorCalled(new ServerError());
                }
            }
        });
    }

    /**
     * Follows the same flow as searchByCategoryId, but filters by the request's "query" text, logs
     * that query as a nearby or relevance search, and displays under the category name tag.
     */
    private void searchByName() {
        final Paging pager = (Paging) mRequest.getSerializable("paging");
        final String searchQuery = mRequest.getString("query");
        final Filters filters = new Filters();
        filters.searchQuery = searchQuery;
        filters.pager = pager;
        final LatLng latlng = new LatLng();
        if (pager.getSortBy().equals("DISTANCE")) {
            latlng.setLatitude(mLatitude);
            latlng.setLongitude(mLongitude);
            latlng.setRange("100000");
            filters.latlng = latlng;
        }
        SearchService searchService = YellowApplication.objectGraph.get(SearchService.class);
        searchService.findAll(filters, new YellowListener<ArrayList<? extends Entity>>() {
            @Override
            public void onSuccess(ArrayList<? extends Entity> result) {
                Sensor.unlockSensor(mContext);
                if (mLoggerService != null) {
                    if (pager.getSortBy().equals("DISTANCE")) {
                        mLoggerService.logEvent(new EventLog(EventLoggerCategoryType.SEARCH,
                                EventLoggerActionType.SEARCH_NEARBY, searchQuery));
                    } else {
                        mLoggerService.logEvent(new EventLog(EventLoggerCategoryType.SEARCH,
                                EventLoggerActionType.SEARCH_RELEVANCE, searchQuery));
                    }
                }
                if (result != null) {
                    if (pager.getSortBy().equals("DISTANCE")) {
                        mRequest.putSerializable("location", latlng);
                    }
                    mDisplaySearchResult.display(SEARCH_BY_CATEGORY_NAME_TAG, result, mContext, mRequest);
                    if (mRequest.getByteArray("categoryCover") != null) {
                        Bitmap coverPhoto = BitmapFactory.decodeByteArray(
                                mRequest.getByteArray("categoryCover"), 0, mRequest.getByteArray("categoryCover").length);
                        mDisplaySearchResult.setCategoryCoverPhoto(coverPhoto);
                    }
                } else {
                    ((SearchResultsActivity) mContext).onDataReceived(result, mAction);
                }
            }

            @Override
            public void onError(Exception error) {
                Log.e("MyApp", error.toString());
                Sensor.unlockSensor(mContext);
                // A failed page of a text search (action 7) is handled as in searchByCategoryId.
                if (mAction == SEARCH_BY_CATEGORY_NAME_ACTION_SCROLL) {
                    pager.setStartOffset(pager.getStartOffset() - pager.getEndOffset());
                    ((SearchResultsActivity) mContext).hideLoadingBar();
                    ((SearchResultsActivity) mContext).showServerErrorBar();
                    ((SearchResultsActivity) mContext).isLoading = false;
                } else {
                    ControllerAbstract.onErrorCalled(new ServerError());
                }
            }
        });
    }

    /**
     * Looks up one company by id. The pager may be missing here. Without a DISTANCE sort an empty
     * LatLng is still passed, unlike searchByCompanyIdAndUpdate, which passes null.
     */
    private void searchByCompanyId() {
        final int companyId = mRequest.getInt("companyId");
        Paging pager = (Paging) mRequest.getSerializable("paging");
        final LatLng latlng = new LatLng();
        if (pager != null && pager.getSortBy().equals("DISTANCE")) {
            latlng.setLatitude(mLatitude);
            latlng.setLongitude(mLongitude);
            latlng.setRange("100000");
        }
        SearchService searchService = YellowApplication.objectGraph.get(SearchService.class);
        searchService.find(String.valueOf(companyId), latlng, new YellowListener<Entity>() {
            @Override
            public void onSuccess(Entity result) {
                Sensor.unlockSensor(mContext);
                // The single company is wrapped in a one-item list so it goes through the same
                // display call as list searches, under the category id tag. A null company counts
                // as a server error, and company lookups log no search event.
                if (result != null) {
                    final ArrayList<Entity> entities = new ArrayList<>();
                    entities.add(result);
                    mDisplaySearchResult.display(SEARCH_BY_CATEGORY_ID_TAG, entities, mContext, mRequest);
                    byte[] categoryCover = mRequest.getByteArray("categoryCover");
                    if (categoryCover != null) {
                        Bitmap coverPhoto = BitmapFactory.decodeByteArray(
                                categoryCover, 0, categoryCover.length);
                        mDisplaySearchResult.setCategoryCoverPhoto(coverPhoto);
                    }
                } else {
                    ControllerAbstract.onErrorCalled(new ServerError());
                }
            }

            @Override
            public void onError(Exception error) {
                Sensor.unlockSensor(mContext);
                Log.e("MyApp", error.toString());
                ControllerAbstract.onErrorCalled(new ServerError());
            }
        });
    }

    /**
     * Refreshes the company stored in a saved favourite taken from the request. A pager must be
     * present, and a sort other than DISTANCE sends no location at all. The result is not shown
     * through DisplaySearchResult; it replaces the favourite's company and is saved.
     */
    private void searchByCompanyIdAndUpdate() {
        final Favourite favourite = (Favourite) mRequest.getSerializable("favourite");
        Paging pager = (Paging) mRequest.getSerializable("paging");
        LatLng latLng = new LatLng();
        if (pager.getSortBy().equals("DISTANCE")) {
            latLng.setLatitude(mLatitude);
            latLng.setLongitude(mLongitude);
            latLng.setRange("100000");
        } else {
            latLng = null;
        }
        SearchService searchService = YellowApplication.objectGraph.get(SearchService.class);
        searchService.find(String.valueOf(favourite.getCompanyId()), latLng, new YellowListener<Entity>() {
            @Override
            public void onSuccess(Entity result) {
                Sensor.unlockSensor(mContext);
                if (result != null) {
                    // The favourite is changed before the worker thread starts, so the update
                    // request it builds carries the refreshed company.
                    favourite.setCompany((Company) result);
                    // Store the refreshed company in the saved favourite off the main thread
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            // A new FavouritesController and Bundle are built for the update. The
                            // action is given both in the bundle and as the request argument, with
                            // no fragment.
                            final FavouritesController favouritesController = new FavouritesController(mContext);
                            Bundle request = new Bundle();
                            request.putInt("action", FavouritesController.UPDATE_FAVOURITE_ACTION);
                            request.putSerializable("favourite", favourite);
                            favouritesController.request(FavouritesController.UPDATE_FAVOURITE_ACTION, request, null);

                        }
                    }).start();
                    // The cover photo is still applied to the display after a favourite refresh,
                    // as in the other searches.
                    byte[] categoryCover = mRequest.getByteArray("categoryCover");
                    if (categoryCover != null) {
                        Bitmap coverPhoto = BitmapFactory.decodeByteArray(
                                categoryCover, 0, categoryCover.length);
                        mDisplaySearchResult.setCategoryCoverPhoto(coverPhoto);
                    }
                } else {
                    ControllerAbstract.onErrorCalled(new ServerError());
                }
            }

            @Override
            public void onError(Exception error) {
                Sensor.unlockSensor(mContext);
                Log.e("MyApp", error.toString());
                ControllerAbstract.onErrorCalled(new ServerError());
            }
        });
    }

    /**
     * Starts the location lookup. It stores the LocationManager, the best provider for empty
     * criteria, and whether the network provider is on, then connects the client; the flow
     * continues in onConnected or onConnectionFailed.
     */
    private void getCurrentLocation() {
        mLocationManager = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
        Criteria criteria = new Criteria();
        // With enabledOnly set to true, only a provider that is switched on can be chosen.
        mProvider = mLocationManager.getBestProvider(criteria, true);
        isNetworkEnabled = mLocationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        mGoogleApiClient.connect();
    }

    /**
     * Takes only the first fix. It stores the coordinates as strings, marks the fix as received,
     * and reruns the waiting search, chosen from mAction with the same groups as handleRequest.
     * Later calls, whether from a last known location or a requested update, change nothing.
     * Example: with action 7 pending, the first fix runs searchByName and a second fix is dropped.
     */
    @Override
    public void onLocationChanged(Location location) {
        if (!mLocationReceived) {
            mLatitude = String.valueOf(location.getLatitude());
            mLongitude = String.valueOf(location.getLongitude());
            mLocationReceived = true;
            if (mAction == SEARCH_BY_CATEGORY_ID_ACTION ||
                    mAction == SEARCH_BY_CATEGORY_ID_ACTION_SPINNER ||
                    mAction == SEARCH_BY_CATEGORY_ID_ACTION_SCROLL ||
                    mAction == SEARCH_BY_RELATED_CATEGORY_ID_ACTION) {
                searchByCategoryId();
            } else if (mAction == SEARCH_BY_CATEGORY_NAME_ACTION ||
                    mAction == SEARCH_BY_CATEGORY_NAME_ACTION_SPINNER ||
                    mAction == SEARCH_BY_CATEGORY_NAME_ACTION_SCROLL) {
                searchByName();
            } else if (mAction == SEARCH_BY_COMPANY_ID_ACTION ||
                    mAction == SEARCH_BY_COMPANY_ID_AND_UPDATE_COMPANY_ACTION) {
                searchByCompanyId();
            } else if (mAction == SEARCH_BY_COMPANY_ID_AND_UPDATE_ACTION) {
                searchByCompanyIdAndUpdate();
            }
        }
    }

    /**
     * Provider status and enable changes are ignored; only onLocationChanged drives the search.
     */
    @Override
    public void onStatusChanged(String s, int i, Bundle bundle) {

    }

    @Override
    public void onProviderEnabled(String s) {

    }

    @Override
    public void onProviderDisabled(String s) {

    }

    /**
     * Continues getCurrentLocation once the client has connected, and needs the mLocationManager
     * and mProvider set there.
     */
    @Override
    public void onConnected(Bundle bundle) {
        // The client only tells that location can be read; the fix comes from the
        // LocationManager, so the client is let go here and the next search connects again.
        mGoogleApiClient.disconnect();
        mLocationRequest = LocationRequest.create();
        mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        mLocationRequest.setInterval(1000);
        // A last known fix from the chosen provider is used at once, so no fresh request is
        // needed.
        Location location = mLocationManager.getLastKnownLocation(mProvider);
        boolean isUsedCriteria = false;
        if (location != null) {
            onLocationChanged(location);
        } else if (!isNetworkEnabled) {
            if (mAction == SEARCH_BY_COMPANY_ID_AND_UPDATE_ACTION) {
                // The paging entry is replaced by one sorted by POPULARITY, DESC, so the rerun
                // search takes no coordinates. The same replacement is made for company lookups
                // and after the relevance choice.
                final Paging pager = new Paging();
                pager.setSortBy("POPULARITY");
                pager.setSortOrder("DESC");
                mRequest.remove("paging");
                mRequest.putSerializable("paging", pager);
                searchByCompanyIdAndUpdate();
            } else if (mAction == SEARCH_BY_COMPANY_ID_ACTION ||
                    mAction == SEARCH_BY_COMPANY_ID_AND_UPDATE_COMPANY_ACTION) {
                final Paging pager = new Paging();
                pager.setSortBy("POPULARITY");
                pager.setSortOrder("DESC");
                mRequest.remove("paging");
                mRequest.putSerializable("paging", pager);
                searchByCompanyId();
            } else {
                // Neither dialog choice starts a location lookup; only the relevance choice reruns
                // the search.
                showSettingsAlert(new YellowLocationDialogListener() {
                    @Override
                    public void onSettingsClicked() {
                        // Both choices move the sort spinner to position 1 without animation when
                        // the context is the search results activity.
                        if (mContext != null && mContext instanceof SearchResultsActivity) {
                            ((SearchResultsActivity) mContext).searchTypeSpinner.setSelection(1, false);
                        }
                    }

                    @Override
                    public void onRelevanceClicked() {
                        if (mContext != null && mContext instanceof SearchResultsActivity) {
                            ((SearchResultsActivity) mContext).searchTypeSpinner.setSelection(1, false);
                        }
                        // The relevance choice swaps in popularity paging and reruns the category
                        // or name search; company actions never reach this dialog.
                        final Paging pager = new Paging();
                        pager.setSortBy("POPULARITY");
                        pager.setSortOrder("DESC");
                        mRequest.remove("paging");
                        mRequest.putSerializable("paging", pager);
                        if (mAction == SEARCH_BY_CATEGORY_ID_ACTION ||
                                mAction == SEARCH_BY_CATEGORY_ID_ACTION_SPINNER ||
                                mAction == SEARCH_BY_CATEGORY_ID_ACTION_SCROLL ||
                                mAction == SEARCH_BY_RELATED_CATEGORY_ID_ACTION) {
                            searchByCategoryId();
                        } else if (mAction == SEARCH_BY_CATEGORY_NAME_ACTION ||
                                mAction == SEARCH_BY_CATEGORY_NAME_ACTION_SPINNER ||
                                mAction == SEARCH_BY_CATEGORY_NAME_ACTION_SCROLL) {
                            searchByName();
                        }
                    }
                });
            }
        } else {
            // The network provider is on, so a fresh fix is requested, and onLocationChanged
            // continues the search when it arrives.
            try {
                // requestSingleUpdate exists only above FROYO. There a single update matching the
                // criteria is requested with a null Looper, so the callback comes on the calling
                // thread's looper.
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.FROYO) {
                    // Records which path was tried so the catch can choose a retry.
                    isUsedCriteria = true;
                    Criteria criteria = new Criteria();
                    criteria.setAccuracy(Criteria.ACCURACY_FINE);
                    criteria.setPowerRequirement(Criteria.POWER_LOW);
                    criteria.setAltitudeRequired(false);
                    criteria.setSpeedRequired(false);
                    criteria.setVerticalAccuracy(Criteria.NO_REQUIREMENT);
                    criteria.setBearingAccuracy(Criteria.NO_REQUIREMENT);
                    criteria.setCostAllowed(true);
                    criteria.setHorizontalAccuracy(Criteria.ACCURACY_MEDIUM);
                    mLocationManager.requestSingleUpdate(criteria, this, null);
                } else {
                    mLocationManager.requestLocationUpdates(
                            LocationManager.NETWORK_PROVIDER,
                            1000,
                            1,
                            this, null
                    );
                    mLocationManager.removeUpdates(this);
                }
            } catch (Exception exc) {
                // If the criteria request threw, for example a SecurityException when location
                // permission is missing, one more single update is requested from the network
                // provider. If that or the older path fails, the user only sees a toast and no
                // search runs.
                if (isUsedCriteria) {
                    try {
                        mLocationManager.requestSingleUpdate(LocationManager.NETWORK_PROVIDER, this, null);
                    } catch (Exception e) {
                        Toast.makeText(mContext,
                                "Could not detect location. Please enable GPS and location services then try again.",
                                Toast.LENGTH_LONG).show();
                    }
                } else {
                    Toast.makeText(mContext,
                            "Could not detect location. Please enable GPS and location services then try again.",
                            Toast.LENGTH_LONG).show();
                }
            }
        }
    }

    /**
     * Suspension is ignored; a later search connects the client again.
     */
    @Override
    public void onConnectionSuspended(int i) {
    }

    /**
     * A failed client connection only shows a toast. No fix and no search follow, so this request
     * gets no result or error callback here.
     */
    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
        Toast.makeText(mContext,
                "Could not detect location. Please enable GPS and location services then try again.",
                Toast.LENGTH_LONG).show();
    }
}
