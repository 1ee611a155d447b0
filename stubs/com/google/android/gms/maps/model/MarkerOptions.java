/*
 * Stand-in for Google Play services maps (com.google.android.gms.maps.model.MarkerOptions): the map
 * renderer is absent here.
 */
package com.google.android.gms.maps.model;

public final class MarkerOptions {

    private String mTitle;

    private LatLng mPosition;

    public MarkerOptions title(String title) {
        mTitle = title;
        return this;
    }

    public MarkerOptions position(LatLng position) {
        mPosition = position;
        return this;
    }

    public String getTitle() {
        return mTitle;
    }

    public LatLng getPosition() {
        return mPosition;
    }
}
