package com.caldador.eg.Views.Activities;

/**
 * Decides how a drawer menu choice is handled: on the main pager screen (HasViewPager) or on a
 * screen without it (DontHaveViewPager).
 */
public interface PagerViewOwner {

    boolean hasPagerView();

}
