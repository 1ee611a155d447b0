/*
 * Supplies the three pages of a tabbed pager: home, all categories and favourites, titled from the
 * given names array. getItem builds a new fragment for a position, and for the home and
 * all-categories pages it also keeps that fragment in a field that callers read through the
 * getters. FragmentPagerAdapter calls getItem only when no fragment for that position is already
 * held by the FragmentManager, so a field is set only by such calls.
 */
package com.caldador.eg.Views.Adapters;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.caldador.eg.Views.Fragments.AllCategoriesFragment;
import com.caldador.eg.Views.Fragments.FavouritesFragment;
import com.caldador.eg.Views.Fragments.HomeFragment;

public class PagerViewAdapter extends FragmentPagerAdapter {

    /**
     * Indexed by page position, so it needs at least three names.
     */
    String tabsNames[];
    private HomeFragment homeFragment;
    private AllCategoriesFragment allCategoriesFragment;


    public PagerViewAdapter(String tabsNames[], FragmentManager fm) {
        super(fm);
        this.tabsNames = tabsNames;
    }

    @Override
    public Fragment getItem(int position) {

        // A position outside 0 to 2 matches no case and returns null.
        Fragment fragment = null;
        switch (position) {
            case 0:
                // The new fragment is stored before it is returned, so getHomeFragment returns the
                // one that was just handed to the pager.
                setHomeFragment(new HomeFragment());
                fragment = getHomeFragment();
                break;
            case 1:
                setAllCategoriesFragment(new AllCategoriesFragment());
                fragment = getAllCategoriesFragment();
                break;
            case 2:
                // The favourites page is not stored, so no getter can reach it.
                fragment = new FavouritesFragment();
                break;
        }
        return fragment;
    }

    @Override
    public int getCount() {
        // Fixed at three pages, matching cases 0 to 2 in getItem.
        return 3;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Position 0 gets tabsNames[0]; a shorter array throws ArrayIndexOutOfBoundsException.
        return tabsNames[position];
    }

    public HomeFragment getHomeFragment() {
        return homeFragment;
    }

    public void setHomeFragment(HomeFragment homeFragment) {
        this.homeFragment = homeFragment;
    }

    public AllCategoriesFragment getAllCategoriesFragment() {
        return allCategoriesFragment;
    }

    public void setAllCategoriesFragment(AllCategoriesFragment allCategoriesFragment) {
        this.allCategoriesFragment = allCategoriesFragment;
    }
}
