/*
 * Handles a drawer menu choice while MainActivity's pager is on screen. Positions 0 and 1 first
 * restore the normal layout if the error container is showing, and then, like 2, select that pager
 * page and close the drawer. Position 3 opens the inbox screen, 4 switches the language on the
 * current activity, and 5 offers a share chooser with a store link. Any other position does
 * nothing.
 */
package com.caldador.eg.Views.Activities;

import android.content.Context;
import android.content.Intent;

import com.caldador.eg.Domain.Entity.CurrentActivitySingleton;
import com.caldador.eg.R;
import com.caldador.eg.Utils.Language;

public class HasViewPager implements PagerViewOwner {
    @Override
    public boolean hasPagerView() {
        return true;
    }

    public void onMenuItemClick(int itemPosition) {
        // Only positions 4 and 5 use the current activity, and the rest act on mainActivity.
        Context activity = CurrentActivitySingleton.getInstance().getCurrentActivity();

        MainActivity mainActivity =  CurrentActivitySingleton.getInstance().getMainActivity();


        switch (itemPosition){

            case 0:

                if (mainActivity.isErrorFragmentContainerVisible()){
                    mainActivity.changeVisibilityOfLayouts(1);
                    // Re-sends the visible hint only when the fragment already reports itself
                    // visible.
                    if (MainActivity.homeFragment.getUserVisibleHint()){
                        MainActivity.homeFragment.setUserVisibleHint(true);
                    }

                }
                mainActivity.mViewPager.setCurrentItem(0);

                mainActivity.closeDrawer();
                break;

            case 1:

                if (mainActivity.isErrorFragmentContainerVisible()){
                    mainActivity.changeVisibilityOfLayouts(1);
                    // Unlike homeFragment above, allCategoriesFragment is checked for null before
                    // use.
                    if (MainActivity.allCategoriesFragment != null && MainActivity.allCategoriesFragment.getUserVisibleHint()){
                        MainActivity.allCategoriesFragment.setUserVisibleHint(true);
                    }

                }
                mainActivity.mViewPager.setCurrentItem(1);

                mainActivity.closeDrawer();
                break;

            case 2:

                mainActivity.mViewPager.setCurrentItem(2);

                mainActivity.closeDrawer();


                break;

            case 3:
                Intent notificationPushInboxIntent = new Intent(mainActivity, FakeObsalioPushInboxActivity.class);
                mainActivity.startActivity(notificationPushInboxIntent);
                mainActivity.closeDrawer();
                break;

            case 4:
                // Assumes the current activity is a YellowActivity; any other activity type makes
                // this cast throw.
                YellowActivity currentActivity = (YellowActivity)activity;
                Language.changeLanguage(currentActivity);
                break;

            case 5:
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=com.daleeli");
                sendIntent.setType("text/plain");
                // The chooser title comes from the current activity's resources, so it follows
                // that activity's language.
                activity.startActivity(Intent.createChooser(sendIntent,activity.getResources().getString(R.string.shareTo)));

                break;
        }


    }
}
