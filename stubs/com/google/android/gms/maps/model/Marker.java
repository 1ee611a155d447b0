/*
 * Stand-in for Google Play services maps (com.google.android.gms.maps.model.Marker): the map
 * renderer is absent here. A marker that was added to a GoogleMap.
 */
package com.google.android.gms.maps.model;

public final class Marker {

    private final String mTitle;

    private final LatLng mPosition;

    public Marker(String title, LatLng position) {
        mTitle = title;
        mPosition = position;
    }

    public String getTitle() {
        return mTitle;
    }

    public LatLng getPosition() {
        return mPosition;
    }
}
