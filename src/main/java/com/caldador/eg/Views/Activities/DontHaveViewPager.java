/*
 * Handles a drawer menu choice from an activity without a pager. It finishes the activities
 * stacked above the bottom entry, then forwards the position to MainActivity, and any exception
 * from the forwarding is swallowed.
 */
package com.caldador.eg.Views.Activities;

import com.caldador.eg.Domain.Entity.CurrentActivitySingleton;

public class DontHaveViewPager implements PagerViewOwner {

    @Override
    public boolean hasPagerView() {
        return false;
    }


    public void onMenuItemClick(int itemPosition) {


        // Walks from the top of the stack down, stopping above index 0. With 4 entries it finishes
        // indexes 3, 2 and 1.
        int lengthOfCurrentActivityStack = CurrentActivitySingleton.activityStack.size() - 1;
        for (int i=0; i<lengthOfCurrentActivityStack;i++){
            YellowActivity activityToClose = CurrentActivitySingleton.activityStack.get(CurrentActivitySingleton.activityStack.size() - (i + 1));
            activityToClose.finish();
        }

        // The catch makes a missing MainActivity, or a failure inside its handler, silent.
        try {

                MainActivity mainActivity =  CurrentActivitySingleton.getInstance().getMainActivity();
                mainActivity.onMenuItemClick(itemPosition);



        }catch (Exception ex){

        }


    }
}
