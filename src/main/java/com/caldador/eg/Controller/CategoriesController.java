/*
 * Turns a category request into a model call and hands the model's list to a display object.
 * requestHandler stores the action, bundle and fragment in fields first, because the asynchronous
 * listeners read them later. It then checks connectivity and either dispatches by action or
 * reports a NoConnectionError. Both loaders build a Filters from the bundle's "pager" Paging and
 * fetch their model from the object graph. On success they pass the list to DisplayAllCategories
 * or DisplayHomeCategories with the matching tag; on failure they log the cause and show the
 * service-down screen.
 */
package com.caldador.eg.Controller;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;

import com.android.volley.NoConnectionError;
import com.android.volley.ServerError;
import com.caldador.eg.Controller.Display.DisplayAllCategories;
import com.caldador.eg.Controller.Display.DisplayHomeCategories;
import com.caldador.eg.Domain.Entity.Abstracts.Entity;
import com.caldador.eg.Domain.Entity.Filters;
import com.caldador.eg.Domain.Entity.Paging;
import com.caldador.eg.Domain.Listeners.YellowListener;
import com.caldador.eg.Domain.Model.CategoryModel;
import com.caldador.eg.Domain.Model.HomeCategoryModel;
import com.caldador.eg.Utils.NetworkConnection;
import com.caldador.eg.YellowApplication;

import java.util.ArrayList;

/**
 * Loads categories for the main tabs. Action 1 loads every category for AllCategoriesFragment,
 * action 2 loads the home groups for HomeFragment. The request bundle carries the Paging under
 * "pager", and the fragment passed to request receives the result.
 */
public class CategoriesController extends ControllerAbstract {

    public static final int GET_ALL_CATEGORIES_ACTION = 1;

    public static final int GET_HOME_CATEGORIES_ACTION = 2;

    public static final String ALL_CATEGORIES_TAG = "AllCategoriesTag";

    public static final String HOME_CATEGORIES_TAG = "HomeCategoriesTag";

    /**
     * Kept so the asynchronous callbacks can pass the same bundle on to the display.
     */
    private Bundle mRequest;

    /**
     * Target of the display call in the callbacks; whatever was passed to request, null included,
     * is forwarded as is.
     */
    private Fragment mFragment;

    public CategoriesController(Context context) {
        super(context);
    }

    @Override
    void requestHandler(int action, Bundle request, Fragment fragment) {
        setAction(action);
        mRequest = request;
        mFragment = fragment;
        // Offline, no model is called: NoConnectionError is a NetworkError, so onErrorCalled shows
        // the connection-error screen instead.
        if (NetworkConnection.networkConnectivity(mContext)) {
            handleRequest();
        } else {
            onErrorCalled(new NoConnectionError());
        }
    }

    private void handleRequest() {
        // An action other than 1 or 2 falls through, so no model runs and neither a result nor an
        // error screen appears.
        switch (getAction()) {
            case GET_ALL_CATEGORIES_ACTION:
                getAllCategories();
                break;
            case GET_HOME_CATEGORIES_ACTION:
                getHomeCategories();
                break;
        }
    }

    private void getAllCategories() {
        Filters filters = new Filters();
        // getSerializable returns null when the bundle has no "pager" entry, and filters.pager is
        // then null.
        filters.pager = (Paging) mRequest.getSerializable("pager");
        CategoryModel categoryModel = YellowApplication.objectGraph.get(CategoryModel.class);
        categoryModel.findAll(filters, new YellowListener<ArrayList<? extends Entity>>() {
            @Override
            public void onSuccess(ArrayList<? extends Entity> result) {
                DisplayAllCategories displayAllCategories = YellowApplication.objectGraph.get(DisplayAllCategories.class);
                displayAllCategories.display(ALL_CATEGORIES_TAG, result, mFragment, mRequest);
            }

            @Override
            public void onError(Exception error) {
                Log.e("MyApp", error.toString());
                // Whatever the model reported, the user sees the service-down screen, because
                // ServerError is not a NetworkError; the real cause only reaches the log.
                onErrorCalled(new ServerError());
            }
        });
    }

    private void getHomeCategories() {
        Filters filters = new Filters();
        filters.pager = (Paging) mRequest.getSerializable("pager");
        HomeCategoryModel homeCategoryModel = YellowApplication.objectGraph.get(HomeCategoryModel.class);
        homeCategoryModel.findAll(filters, new YellowListener<ArrayList<? extends Entity>>() {
            @Override
            public void onSuccess(ArrayList<? extends Entity> result) {
                DisplayHomeCategories displayHomeCategories = YellowApplication.objectGraph.get(DisplayHomeCategories.class);
                displayHomeCategories.display(HOME_CATEGORIES_TAG, result, mFragment, mRequest);
            }

            @Override
            public void onError(Exception error) {
                Log.e("MyApp", error.toString());
                // Same error mapping as for all categories.
                onErrorCalled(new ServerError());
            }
        });
    }
}
