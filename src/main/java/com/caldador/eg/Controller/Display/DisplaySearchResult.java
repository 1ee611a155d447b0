/*
 * Routes search results to the screen that asked for them, choosing the receiver and action code
 * from the int stored under "action" in the request Bundle. The Context overload casts the given
 * context to the activity type that handles that action, then hides the loading view of the
 * current activity. The Fragment overload handles only a favourite lookup, opening
 * LandingPageActivity with the favourite's company. Building an instance needs a YellowActivity in
 * CurrentActivitySingleton, because the FragmentManager field is read during field initialisation.
 */
package com.caldador.eg.Controller.Display;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.caldador.eg.Controller.FavouritesController;
import com.caldador.eg.Controller.SearchController;
import com.caldador.eg.Database.Favourite;
import com.caldador.eg.Domain.Dependencies.ForApplication;
import com.caldador.eg.Domain.Entity.Abstracts.Entity;
import com.caldador.eg.Domain.Entity.CurrentActivitySingleton;
import com.caldador.eg.Views.Activities.AbstractLandingPageActivity;
import com.caldador.eg.Views.Activities.LandingPageActivity;
import com.caldador.eg.Views.Activities.SearchResultsActivity;
import com.caldador.eg.Views.Activities.YellowActivity;

import java.util.ArrayList;

import javax.inject.Inject;

public class DisplaySearchResult extends YellowDisplay {

    CurrentActivitySingleton currentActivitySingleton = CurrentActivitySingleton.getInstance();
    /**
     * Captured once from the activity current at construction; later activity changes do not
     * update it.
     */
    private FragmentManager mFragmentManager = ((YellowActivity)currentActivitySingleton
            .getCurrentActivity()).getSupportFragmentManager();
    /**
     * Plain holder for a cover bitmap, set and read only through the accessors below.
     */
    private Bitmap mCategoryCoverPhoto;

    @Inject
    public DisplaySearchResult(@ForApplication Context context) {
        super(context);
    }

    @Override
    public void display(String tag, ArrayList<? extends Entity> result, Context context, Bundle request) {
        // the request's action code decides which screen receives the data
        switch(request.getInt("action")) {
            // Both category-id actions are reported as SEARCH_BY_CATEGORY_ID_ACTION, so the
            // receiver sees no difference between a plain and a related-category search.
            case SearchController.SEARCH_BY_CATEGORY_ID_ACTION:
            case SearchController.SEARCH_BY_RELATED_CATEGORY_ID_ACTION:
                ((YellowActivity) context).onDataReceived(result, SearchController.SEARCH_BY_CATEGORY_ID_ACTION);
                break;
            case SearchController.SEARCH_BY_CATEGORY_NAME_ACTION:
                ((YellowActivity) context).onDataReceived(result, SearchController.SEARCH_BY_CATEGORY_NAME_ACTION);
                break;
            // Company lookups need an AbstractLandingPageActivity as context, or the cast throws
            // ClassCastException.
            case SearchController.SEARCH_BY_COMPANY_ID_ACTION:
                ((AbstractLandingPageActivity) context).onDataReceived(result, SearchController.SEARCH_BY_COMPANY_ID_ACTION);
                break;
            // Spinner and scroll variants require a SearchResultsActivity and pass their own
            // action code through unchanged.
            case SearchController.SEARCH_BY_CATEGORY_NAME_ACTION_SPINNER:
                ((SearchResultsActivity) context).onDataReceived(result, SearchController.SEARCH_BY_CATEGORY_NAME_ACTION_SPINNER);
                break;
            case SearchController.SEARCH_BY_CATEGORY_ID_ACTION_SPINNER:
                ((SearchResultsActivity) context).onDataReceived(result, SearchController.SEARCH_BY_CATEGORY_ID_ACTION_SPINNER);
                break;
            case SearchController.SEARCH_BY_CATEGORY_ID_ACTION_SCROLL:
                ((SearchResultsActivity) context).onDataReceived(result, SearchController.SEARCH_BY_CATEGORY_ID_ACTION_SCROLL);
                break;
            case SearchController.SEARCH_BY_CATEGORY_NAME_ACTION_SCROLL:
                ((SearchResultsActivity) context).onDataReceived(result, SearchController.SEARCH_BY_CATEGORY_NAME_ACTION_SCROLL);
                break;
            case SearchController.SEARCH_BY_COMPANY_ID_AND_UPDATE_ACTION:
                ((AbstractLandingPageActivity) context).onDataReceived(result, SearchController.SEARCH_BY_COMPANY_ID_AND_UPDATE_ACTION);
                break;
            case SearchController.SEARCH_BY_COMPANY_ID_AND_UPDATE_COMPANY_ACTION:
                ((AbstractLandingPageActivity) context).onDataReceived(result, SearchController.SEARCH_BY_COMPANY_ID_AND_UPDATE_COMPANY_ACTION);
                break;
            // A missing key reads as 0 from getInt; any code not listed delivers nothing, yet the
            // loading view is still hidden afterwards.
            default:
                break;
        }
        ((YellowActivity)currentActivitySingleton.getCurrentActivity()).hideLoadingView();
    }

    @Override
    public void display(String tag, ArrayList<? extends Entity> result, Fragment fragment, Bundle request) {
        // Only GET_FAVOURITE_ACTION is handled; other actions ignore the result and, unlike the
        // Context overload, leave the loading view as it is.
        switch(request.getInt("action")) {
            case FavouritesController.GET_FAVOURITE_ACTION:
                // Uses only the first element; an empty list throws IndexOutOfBoundsException, and
                // a non-Favourite element throws ClassCastException.
                Favourite favourite = (Favourite) result.get(0);
                Intent favouriteIntent = new Intent(CurrentActivitySingleton.getInstance()
                        .getCurrentActivity(), LandingPageActivity.class);
                Bundle favouriteBundle = new Bundle();
                // Stored as a Serializable extra under "company"; the started activity must read
                // that same key to get it back.
                favouriteBundle.putSerializable("company", favourite.getCompany());
                favouriteIntent.putExtras(favouriteBundle);
                // Started from the activity current at this call, which may differ from the one
                // whose FragmentManager was captured at construction.
                currentActivitySingleton.getCurrentActivity().startActivity(favouriteIntent);
                break;
            default:
                break;
        }
    }

    public Bitmap getCategoryCoverPhoto() {
        return mCategoryCoverPhoto;
    }

    public void setCategoryCoverPhoto(Bitmap categoryCoverPhoto) {
        mCategoryCoverPhoto = categoryCoverPhoto;
    }
}
