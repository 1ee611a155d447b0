/*
 * Hands the category list to an AllCategoriesFragment after dropping entries named All Categories.
 * The Context overload is empty, so data reaches the screen only through the Fragment path.
 */
package com.caldador.eg.Controller.Display;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.caldador.eg.Controller.CategoriesController;
import com.caldador.eg.Domain.Dependencies.ForApplication;
import com.caldador.eg.Domain.Entity.Abstracts.Entity;
import com.caldador.eg.Domain.Entity.Category;
import com.caldador.eg.Views.Fragments.AllCategoriesFragment;

import java.util.ArrayList;

import javax.inject.Inject;

public class DisplayAllCategories extends YellowDisplay {

    @Inject
    public DisplayAllCategories(@ForApplication Context context) {
        super(context);
    }

    @Override
    public void display(String tag, ArrayList<? extends Entity> result, Context context, Bundle request) {}

    @Override
    @SuppressWarnings("unchecked")
    public void display(String tag, ArrayList<? extends Entity> data, Fragment fragment, Bundle request) {
        // Unchecked cast: data must hold Category objects, and removal edits this same list
        // object, so the caller's list shrinks too.
        ArrayList<Category> categories = (ArrayList<Category>) data;
        // remove All Categories Category
        for(int i = 0; i < categories.size(); i++) {
            // Exact, case-sensitive match; a null name would throw NullPointerException here.
            if(categories.get(i).getName().equals("All Categories")) {
                categories.remove(i);
            }
        }
        ((AllCategoriesFragment)fragment).onDataReceived(categories, CategoriesController.GET_ALL_CATEGORIES_ACTION);
    }
}
