package com.caldador.eg.Controller;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.caldador.eg.Controller.Display.DisplayAutoCompleteResult;
import com.caldador.eg.Database.AutoCompleteCache;
import com.caldador.eg.Domain.Entity.Abstracts.Entity;
import com.caldador.eg.Domain.Entity.Filters;
import com.caldador.eg.Domain.Listeners.YellowListener;
import com.caldador.eg.Domain.Service.AutoCompleteDatabaseService;
import com.caldador.eg.Domain.Service.AutoCompleteFileService;
import com.caldador.eg.Domain.Service.AutoCompleteWebServiceService;
import com.caldador.eg.Utils.NetworkConnection;
import com.caldador.eg.YellowApplication;

import java.util.ArrayList;

/**
 * Search suggestions (action 30, optional "filter" text in the request). Three sources are read
 * one after the other: the bundled suggestions file, the suggestions cached on the device and,
 * when online, the web service. Web suggestions not cached yet are stored in the cache. The
 * joined list (web, cache, file, without repeated names) goes to the current screen through
 * DisplayAutoCompleteResult.
 */
public class AutoCompleteController extends ControllerAbstract {

    public static final int AUTO_COMPLETE_ACTION = 30;

    public static final String AUTO_COMPLETE_TAG = "AutoCompleteTag";

    public static final String SUGGESTIONS_FILE_NAME = "suggestions.txt";

    /**
     * Number of the latest request made by any AutoCompleteController. A request sent for every
     * keystroke can be answered after a newer one, so only the latest is shown.
     */
    private static int sLastRequestNumber = 0;

    private int mRequestNumber;

    private Bundle mRequest;

    private Fragment mFragment;

    private String mFilter;

    private ArrayList<AutoCompleteCache> mFileSuggestions = new ArrayList<>();

    private ArrayList<AutoCompleteCache> mCachedSuggestions = new ArrayList<>();

    private ArrayList<AutoCompleteCache> mWebServiceSuggestions = new ArrayList<>();

    public AutoCompleteController(Context context) {
        super(context);
    }

    @Override
    void requestHandler(int action, Bundle request, Fragment fragment) {
        setAction(action);
        mRequest = request;
        mFragment = fragment;
        mFilter = request.getString("filter");
        mRequestNumber = ++sLastRequestNumber;
        switch (action) {
            case AUTO_COMPLETE_ACTION:
                getFileSuggestions();
                break;
        }
    }

    private void getFileSuggestions() {
        AutoCompleteFileService fileService = YellowApplication.objectGraph.get(AutoCompleteFileService.class);
        fileService.getDataFromFile(SUGGESTIONS_FILE_NAME, new YellowListener<ArrayList<? extends Entity>>() {
            @Override
            public void onSuccess(ArrayList<? extends Entity> result) {
                // The file holds every suggestion, so it is filtered here.
                if (result != null) {
                    for (AutoCompleteCache suggestion : (ArrayList<AutoCompleteCache>) result) {
                        if (matchesFilter(suggestion)) {
                            mFileSuggestions.add(suggestion);
                        }
                    }
                }
                getCachedSuggestions();
            }

            @Override
            public void onError(Exception e) {
                getCachedSuggestions();
            }
        });
    }

    private void getCachedSuggestions() {
        AutoCompleteDatabaseService databaseService = YellowApplication.objectGraph.get(AutoCompleteDatabaseService.class);
        databaseService.findItems(mFilter, new YellowListener<ArrayList<? extends Entity>>() {
            @Override
            public void onSuccess(ArrayList<? extends Entity> result) {
                if (result != null) {
                    mCachedSuggestions.addAll((ArrayList<AutoCompleteCache>) result);
                }
                getWebServiceSuggestions();
            }

            @Override
            public void onError(Exception e) {
                getWebServiceSuggestions();
            }
        });
    }

    private void getWebServiceSuggestions() {
        // Offline, the file and the cache are all there is.
        if (!NetworkConnection.networkConnectivity(mContext)) {
            displaySuggestions();
            return;
        }
        Filters filters = new Filters();
        filters.searchQuery = mFilter;
        AutoCompleteWebServiceService webServiceService = YellowApplication.objectGraph.get(AutoCompleteWebServiceService.class);
        webServiceService.findAll(filters, new YellowListener<ArrayList<? extends Entity>>() {
            @Override
            public void onSuccess(ArrayList<? extends Entity> result) {
                if (result != null) {
                    mWebServiceSuggestions.addAll((ArrayList<AutoCompleteCache>) result);
                }
                cacheNewSuggestions();
                displaySuggestions();
            }

            @Override
            public void onError(Exception e) {
                displaySuggestions();
            }
        });
    }

    /**
     * Stores the web suggestions whose names the cache did not return for this filter.
     */
    private void cacheNewSuggestions() {
        ArrayList<AutoCompleteCache> newSuggestions = new ArrayList<>();
        for (AutoCompleteCache suggestion : mWebServiceSuggestions) {
            if (suggestion.getName() != null && !containsName(mCachedSuggestions, suggestion.getName())
                    && !containsName(newSuggestions, suggestion.getName())) {
                newSuggestions.add(suggestion);
            }
        }
        if (newSuggestions.size() > 0) {
            AutoCompleteDatabaseService databaseService = YellowApplication.objectGraph.get(AutoCompleteDatabaseService.class);
            databaseService.insertItems(newSuggestions, new YellowListener<Boolean>() {
                @Override
                public void onSuccess(Boolean result) {
                }

                @Override
                public void onError(Exception e) {
                }
            });
        }
    }

    private void displaySuggestions() {
        final ArrayList<AutoCompleteCache> suggestions = new ArrayList<>();
        addNewNames(suggestions, mWebServiceSuggestions);
        addNewNames(suggestions, mCachedSuggestions);
        addNewNames(suggestions, mFileSuggestions);
        runOnMainThread(new Runnable() {
            @Override
            public void run() {
                if (mRequestNumber != sLastRequestNumber) {
                    return;
                }
                DisplayAutoCompleteResult displayAutoCompleteResult = new DisplayAutoCompleteResult(mContext);
                displayAutoCompleteResult.display(AUTO_COMPLETE_TAG, suggestions, mFragment, mRequest);
            }
        });
    }

    /**
     * A null or empty filter matches everything; otherwise the name must contain it, ignoring case.
     */
    private boolean matchesFilter(AutoCompleteCache suggestion) {
        if (mFilter == null || mFilter.length() == 0) {
            return true;
        }
        return suggestion.getName() != null
                && suggestion.getName().toLowerCase().contains(mFilter.toLowerCase());
    }

    /**
     * Appends the suggestions whose names are not in the list yet, ignoring case.
     */
    private void addNewNames(ArrayList<AutoCompleteCache> list, ArrayList<AutoCompleteCache> suggestions) {
        for (AutoCompleteCache suggestion : suggestions) {
            if (suggestion.getName() != null && !containsName(list, suggestion.getName())) {
                list.add(suggestion);
            }
        }
    }

    private boolean containsName(ArrayList<AutoCompleteCache> list, String name) {
        for (AutoCompleteCache item : list) {
            if (name.equalsIgnoreCase(item.getName())) {
                return true;
            }
        }
        return false;
    }
}
