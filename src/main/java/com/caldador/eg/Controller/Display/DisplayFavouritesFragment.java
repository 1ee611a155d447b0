package com.caldador.eg.Controller.Display;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.caldador.eg.Controller.FavouritesController;
import com.caldador.eg.Database.Favourite;
import com.caldador.eg.Domain.Entity.Abstracts.Entity;
import com.caldador.eg.Views.Fragments.FavouritesFragment;

import java.util.ArrayList;

public class DisplayFavouritesFragment extends YellowDisplay {

    public DisplayFavouritesFragment(Context context) {
        super(context);
    }

    @Override
    public void display(String tag, ArrayList<? extends Entity> result, Context context, Bundle request) {}

    @Override
    @SuppressWarnings("unchecked")
    public void display(String tag, ArrayList<? extends Entity> data, Fragment fragment, Bundle request) {
            // This is an unchecked cast. A list of another Entity type fails only when
            // FavouritesFragment reads an element. The fragment must be a FavouritesFragment, and
            // GET_ALL_FAVOURITES_ACTION goes with the list.
            ArrayList<Favourite> favourites = (ArrayList<Favourite>) data;
        ((FavouritesFragment) fragment).onDataReceived(favourites,
                FavouritesController.GET_ALL_FAVOURITES_ACTION);
    }
}
