/*
 * Delivers home category groups to a HomeFragment, tagged with GET_HOME_CATEGORIES_ACTION. The
 * Context overload is empty, so callers must use the Fragment path.
 */
package com.caldador.eg.Controller.Display;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.caldador.eg.Controller.CategoriesController;
import com.caldador.eg.Domain.Dependencies.ForApplication;
import com.caldador.eg.Domain.Entity.Abstracts.Entity;
import com.caldador.eg.Domain.Entity.HomeCategoryGroup;
import com.caldador.eg.Views.Fragments.HomeFragment;

import java.util.ArrayList;

import javax.inject.Inject;

public class DisplayHomeCategories extends YellowDisplay {

    @Inject
    public DisplayHomeCategories(@ForApplication Context context) {
        super(context);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void display(String tag, ArrayList<? extends Entity> data, Fragment fragment, Bundle request) {
        // Unchecked cast: a list of another Entity type passes here and fails only when
        // HomeFragment reads an element; fragment must be a HomeFragment or the next cast throws
        // ClassCastException.
        ArrayList<HomeCategoryGroup> homeCategoryGroups = (ArrayList<HomeCategoryGroup>) data;
        ((HomeFragment) fragment).onDataReceived(homeCategoryGroups, CategoriesController.GET_HOME_CATEGORIES_ACTION);
    }

    /**
     * Does nothing; data sent with a Context is dropped.
     */
    @Override
    public void display(String tag, ArrayList<? extends Entity> result, Context context, Bundle request) {

    }
}
