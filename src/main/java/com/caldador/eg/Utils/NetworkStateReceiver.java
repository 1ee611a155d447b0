package com.caldador.eg.Utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import com.caldador.eg.Views.Activities.YellowActivity;

/**
 * Tells the registered activity when the connection comes or goes. Registering again while
 * registered and unregistering while not registered do nothing.
 */
public class NetworkStateReceiver extends BroadcastReceiver {

    private YellowActivity mActivity;

    public void register(YellowActivity activity) {
        if (mActivity == null) {
            mActivity = activity;
            activity.registerReceiver(this, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        }
    }

    public void unregister(YellowActivity activity) {
        if (mActivity != null) {
            activity.unregisterReceiver(this);
            mActivity = null;
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (mActivity != null) {
            mActivity.update(NetworkConnection.networkConnectivity(context));
        }
    }
}
