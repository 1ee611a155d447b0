/*
 * Supplies one location fix from the network provider to a YellowListener. requestLocation answers
 * at once with the last known location when there is one. Otherwise it registers this object for
 * updates and keeps the listener, and onLocationChanged passes the first fix on and unregisters,
 * so each waiting request gets at most one callback. The provider callbacks update the enabled
 * flag while updates are registered.
 */
package com.caldador.eg.Controller;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;

import com.caldador.eg.Domain.Listeners.YellowListener;

/**
 * location controller is responsible for catching the client's current location
 */
public class LocationController implements LocationListener {

    private LocationManager mManager;
    private String mProvider;
    private boolean mIsProviderEnabled;
    /**
     * Set only when requestLocation has to wait for an update; a later waiting call replaces it.
     */
    private YellowListener<Location> mListener;

    public LocationController(Context context) {

        mManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        mProvider = LocationManager.NETWORK_PROVIDER;
        // Only the network provider is used. The enabled flag is captured here and changes
        // through the provider callbacks, which come only while updates are requested, so
        // isProviderEnabled reads it afresh.
        mIsProviderEnabled = mManager.isProviderEnabled(mProvider);
    }

    public void requestLocation(YellowListener<Location> listener) {
        Location location = mManager.getLastKnownLocation(mProvider);
        if(location != null) {
            listener.onSuccess(location);
        } else {
            // Asks for updates at least 10 ms and 10 m apart; the registration lasts until
            // onLocationChanged removes it.
            mManager.requestLocationUpdates(mProvider, 10, 10, this);
            mListener = listener;
        }
    }

    public boolean isProviderEnabled() {
        mIsProviderEnabled = mManager.isProviderEnabled(mProvider);
        return mIsProviderEnabled;
    }

    @Override
    public void onLocationChanged(Location location) {
        if(mListener != null) {
            if(location != null) {
                mListener.onSuccess(location);
            } else {
                mListener.onError(new NullPointerException());
            }
        }
        // Updates are removed after any fix, even a null one, so another fix needs a new
        // requestLocation call.
        mManager.removeUpdates(this);
    }

    @Override
    public void onStatusChanged(String s, int i, Bundle bundle) {

    }

    @Override
    public void onProviderEnabled(String s) {
        if(mProvider.equals(s)) {
            mIsProviderEnabled = true;
        }
    }

    @Override
    public void onProviderDisabled(String s) {
        if(mProvider.equals(s)) {
            mIsProviderEnabled = false;
        }
    }
}
