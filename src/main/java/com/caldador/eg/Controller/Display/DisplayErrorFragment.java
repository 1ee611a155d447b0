/*
 * Replaces the current YellowActivity's main content with a connection-error or service-down
 * screen. Construction reads the activity from CurrentActivitySingleton, stores its support
 * FragmentManager in a static field, hides the main layout and shows the error container. Each
 * display method then hides the loading view and swaps its fragment into R.id.fragment_container.
 * A YellowActivity must be current before construction, or the casts fail.
 */
package com.caldador.eg.Controller.Display;

import android.content.Context;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.caldador.eg.Domain.Dependencies.ForApplication;
import com.caldador.eg.Domain.Entity.CurrentActivitySingleton;
import com.caldador.eg.R;
import com.caldador.eg.Views.Activities.YellowActivity;
import com.caldador.eg.Views.Fragments.ConnectionErrorFragment;
import com.caldador.eg.Views.Fragments.ServiceDownFragment;

import javax.inject.Inject;

public class DisplayErrorFragment {

    CurrentActivitySingleton currentActivitySingleton = CurrentActivitySingleton.getInstance();
    /**
     * Static, so all instances share the manager taken from whichever instance was built last.
     */
    private static FragmentManager mFragmentManager;

    @Inject
    public DisplayErrorFragment(@ForApplication Context context) {
        // The Context argument is not used; everything comes from the activity the singleton holds
        // at construction time.
        mFragmentManager = ((YellowActivity)currentActivitySingleton.getCurrentActivity())
                .getSupportFragmentManager();
        ((YellowActivity)currentActivitySingleton.getCurrentActivity()).hideMainLayoutContainer();
        ((YellowActivity)currentActivitySingleton.getCurrentActivity()).showErrorFragmentContainer();
    }

    public void displayConnectionErrorFragment() {
        ((YellowActivity)CurrentActivitySingleton.getInstance().getCurrentActivity()).hideLoadingView();
        FragmentTransaction fragmentTransaction = mFragmentManager.beginTransaction();
        // replace removes whatever fragment occupied the container; the tag lets the fragment be
        // found later by findFragmentByTag.
        fragmentTransaction.replace(R.id.fragment_container,
                new ConnectionErrorFragment(), ConnectionErrorFragment.TAG);
        // On the back stack, so Back reverses the replace and brings back the previous fragment.
        fragmentTransaction.addToBackStack(ConnectionErrorFragment.TAG);
        // Commits only while the activity reports foreground mode; otherwise the transaction is
        // dropped and no error screen appears, though the loading view is already hidden.
        // commitAllowingStateLoss avoids the exception commit throws after state is saved.
        if(((YellowActivity)currentActivitySingleton.getCurrentActivity()).isInForegroundMode) {
            fragmentTransaction.commitAllowingStateLoss();
        }
    }

    public void displayServiceDownFragment() {
        ((YellowActivity)CurrentActivitySingleton.getInstance().getCurrentActivity()).hideLoadingView();
        FragmentTransaction fragmentTransaction = mFragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.fragment_container,
                new ServiceDownFragment(), ServiceDownFragment.TAG);
        fragmentTransaction.addToBackStack(ServiceDownFragment.TAG);
        if(((YellowActivity)currentActivitySingleton.getCurrentActivity()).isInForegroundMode) {
            fragmentTransaction.commitAllowingStateLoss();
        }
    }
}
