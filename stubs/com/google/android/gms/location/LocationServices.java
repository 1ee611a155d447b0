/*
 * Stand-in for Google Play services location (com.google.android.gms.location.LocationServices):
 * the Play services app is absent here. Only the API name is used.
 */
package com.google.android.gms.location;

import com.google.android.gms.common.api.Api;

public class LocationServices {

    public static final Api API = new Api();
}
