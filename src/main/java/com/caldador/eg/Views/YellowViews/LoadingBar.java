/*
 * Toggles the shared loading indicator in the main activity through static calls; mainActivity
 * must be assigned first, and until it is both methods do nothing.
 */
package com.caldador.eg.Views.YellowViews;

import android.view.View;

import com.caldador.eg.R;
import com.caldador.eg.Views.Activities.MainActivity;

public class LoadingBar {
    public static MainActivity mainActivity = null;

    public static void showLoadingProgress() {
        if (mainActivity != null)
            mainActivity.findViewById(R.id.prgLoading).setVisibility(View.VISIBLE);
    }

    public static void hideLoadingProgress() {
        if (mainActivity != null)
            mainActivity.findViewById(R.id.prgLoading).setVisibility(View.GONE);
    }


}
