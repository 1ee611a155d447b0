/*
 * Base activity that other screens extend to share overlay handling and connectivity feedback. On
 * create it records itself as the current activity, pushes itself onto the shared activity stack
 * and creates its network receiver. On each resume it marks itself foreground, registers that
 * receiver and shows or hides the no-connection bar to match the connectivity at that moment.
 * update() makes the same toggle for a flag passed in. The show and hide helpers dereference view
 * fields that the subclass supplies, so those fields must be set before the helpers run.
 */
package com.caldador.eg.Views.Activities;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.caldador.eg.Domain.Entity.CurrentActivitySingleton;
import com.caldador.eg.Domain.Listeners.ObserverListener;
import com.caldador.eg.Utils.NetworkConnection;
import com.caldador.eg.Utils.NetworkStateReceiver;
import com.caldador.eg.Views.Fragments.FragmentListener;

public abstract class YellowActivity extends AppCompatActivity implements ObserverListener, FragmentListener {

    /**
     * True from onResume until onPause, and false before the first onResume.
     */
    public boolean isInForegroundMode;
    abstract void assignLoadingView();

    /**
     * Must be set before showLoadingView or hideLoadingView runs, since both dereference it.
     */
    protected RelativeLayout mLoadingView;

    abstract void assignMainLayoutContainer();

    protected ViewGroup mMainLayoutContainer;

    abstract void assignErrorFragmentContainer();

    protected ViewGroup mErrorFragmentContainer;

    abstract void assignConnectionView();

    /**
     * Must be set before the first onResume, which always shows or hides it.
     */
    protected LinearLayout mNoConnectionBar;

    private NetworkStateReceiver stateReceiver;

    protected PagerViewOwner mPagerViewOwner;

    abstract void setPagerViewOwner(PagerViewOwner pagerViewOwner);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The current-activity pointer is set before the push, so both point at this instance once
        // onCreate returns.
        CurrentActivitySingleton.getInstance().setCurrentActivity(this);
        CurrentActivitySingleton.activityStack.push(this);
        // Registered on every onResume and unregistered only in onDestroy.
        stateReceiver = new NetworkStateReceiver();
    }

    public void onMenuItemClick(int position) {
    }

    public void showLoadingView() {
        mLoadingView.setVisibility(View.VISIBLE);
        mLoadingView.bringToFront();
        // Swallow clicks so views beneath the loading overlay can't be touched
        mLoadingView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }

    @Override
    public void update(boolean internetConnectionExist) {
        if (internetConnectionExist) {
            hideNoConnectionContainer();
        } else {
            showNoConnectionContainer();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        isInForegroundMode = true;
        stateReceiver.register(this);

        // Reads connectivity directly, so the bar is correct on resume even if no update() call
        // has arrived yet.
        if (NetworkConnection.networkConnectivity(this)) {
            hideNoConnectionContainer();
        } else {
            showNoConnectionContainer();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        isInForegroundMode = false;
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes this activity wherever it stands, since an activity may finish after starting
        // a newer one.
        CurrentActivitySingleton.activityStack.remove(this);
        stateReceiver.unregister(this);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // A newer activity may have become current while this one was stopped, so it takes the
        // pointer back; it is not pushed again because onCreate already put it on the stack.
        CurrentActivitySingleton.getInstance().setCurrentActivity(this);
    }

    public void hideLoadingView() {
        // The swallowing click listener stays attached, but a GONE view takes no touches.
        mLoadingView.setVisibility(View.GONE);
    }

    public void showNoConnectionContainer() {
        mNoConnectionBar.setVisibility(View.VISIBLE);
        // Brought to the front so it shows above the loading overlay and any other sibling.
        mNoConnectionBar.bringToFront();
    }

    public void hideKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // The flag 0 puts no extra conditions on hiding the keyboard.
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);

    }

    public void showKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.showSoftInput(view, 0);
    }

    public void hideNoConnectionContainer() {
        mNoConnectionBar.setVisibility(View.GONE);
    }

    public void showMainLayoutContainer() {
        mMainLayoutContainer.setVisibility(View.VISIBLE);
    }

    public void hideMainLayoutContainer() {
        mMainLayoutContainer.setVisibility(View.GONE);
    }

    public boolean isMainLayoutContainerVisible() {
        // Only VISIBLE counts; INVISIBLE and GONE both return false.
        return mMainLayoutContainer.getVisibility() == View.VISIBLE;
    }

    public void showErrorFragmentContainer() {
        mErrorFragmentContainer.setVisibility(View.VISIBLE);
    }

    public void hideErrorFragmentContainer() {
        mErrorFragmentContainer.setVisibility(View.GONE);
    }

    public boolean isErrorFragmentContainerVisible() {
        return mErrorFragmentContainer.getVisibility() == View.VISIBLE;
    }


}
