package com.caldador.eg.Controller.Display;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.caldador.eg.Database.Favourite;
import com.caldador.eg.Domain.Dependencies.ForApplication;
import com.caldador.eg.Domain.Entity.Abstracts.Entity;
import com.caldador.eg.Domain.Entity.Company;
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
     * Field initializers run before the constructor body. The current activity is read at
     * construction time and must already be a YellowActivity.
     */
    private FragmentManager mFragmentManager = ((YellowActivity)currentActivitySingleton
            .getCurrentActivity()).getSupportFragmentManager();
    private Bitmap mCategoryCoverPhoto;

    @Inject
    public DisplaySearchResult(@ForApplication Context context) {
        super(context);
    }

    /**
     * A null request throws. A missing "action" key reads as 0, falls to default, and delivers
     * nothing.
     */
    @Override
    public void display(String tag, ArrayList<? extends Entity> result, Context context, Bundle request) {
        // the request's action code decides which screen receives the data
        switch(request.getInt("action")) {
            // Actions 1 and 9 both deliver code 1, so the receiver cannot tell them apart.
            case 1:
            case 9:
                ArrayList<Company> companies = (ArrayList<Company>) result;
                ((YellowActivity) context).onDataReceived(companies, 1);
                break;
            case 2:
                ArrayList<Company> searchByNameCompanies = (ArrayList<Company>) result;
                ((YellowActivity) context).onDataReceived(searchByNameCompanies, 2);
                break;
            // Actions 3, 8 and 10 need an AbstractLandingPageActivity context, and actions 4 to 7
            // need a SearchResultsActivity context. Any other context throws ClassCastException.
            case 3:
                ((AbstractLandingPageActivity) context).onDataReceived(result, 3);
                break;
            case 4:
                ((SearchResultsActivity) context).onDataReceived(result, 4);
                break;
            case 5:
                ((SearchResultsActivity) context).onDataReceived(result, 5);
                break;
            case 6:
                ((SearchResultsActivity) context).onDataReceived(result, 6);
                break;
            case 7:
                ((SearchResultsActivity) context).onDataReceived(result, 7);
                break;
            case 8:
                ((AbstractLandingPageActivity) context).onDataReceived(result, 8);
                break;
            case 10:
                ((AbstractLandingPageActivity) context).onDataReceived(result, 10);
                break;
            // Unhandled actions still hide the loading view below.
            default:
                break;
        }
        ((YellowActivity)currentActivitySingleton.getCurrentActivity()).hideLoadingView();
    }

    @Override
    public void display(String tag, ArrayList<? extends Entity> result, Fragment fragment, Bundle request) {
        // Only action 22 is handled here, and this path never hides the loading view.
        switch(request.getInt("action")) {
            case 22:
                // Only the first element is used, and an empty list throws.
                Favourite favourite = (Favourite) result.get(0);
                Intent favouriteIntent = new Intent(CurrentActivitySingleton.getInstance()
                        .getCurrentActivity(), LandingPageActivity.class);
                Bundle favouriteBundle = new Bundle();
                favouriteBundle.putSerializable("company", favourite.getCompany());
                favouriteIntent.putExtras(favouriteBundle);
                // The activity is launched from the current activity, not from the given fragment.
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
