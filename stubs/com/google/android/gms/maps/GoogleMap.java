/*
 * Stand-in for Google Play services maps (com.google.android.gms.maps.GoogleMap): the map renderer
 * is absent here. It draws nothing and records the markers and camera moves it is given, for tests.
 */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

public class GoogleMap {

    private final List<Marker> mMarkers = new ArrayList<Marker>();

    private final List<CameraUpdate> mCameraMoves = new ArrayList<CameraUpdate>();

    private boolean mMyLocationEnabled;

    GoogleMap() {
    }

    public void setMyLocationEnabled(boolean enabled) {
        mMyLocationEnabled = enabled;
    }

    public boolean isMyLocationEnabled() {
        return mMyLocationEnabled;
    }

    public void moveCamera(CameraUpdate update) {
        mCameraMoves.add(update);
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options.getTitle(), options.getPosition());
        mMarkers.add(marker);
        return marker;
    }

    /**
     * The markers added so far (stand-in only; for tests).
     */
    public List<Marker> getMarkers() {
        return new ArrayList<Marker>(mMarkers);
    }

    /**
     * The camera moves made so far, in order (stand-in only; for tests).
     */
    public List<CameraUpdate> getCameraMoves() {
        return new ArrayList<CameraUpdate>(mCameraMoves);
    }
}
