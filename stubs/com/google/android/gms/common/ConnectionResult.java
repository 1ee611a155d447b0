/*
 * Stand-in for Google Play services (com.google.android.gms.common.ConnectionResult): the Play
 * services app is absent here. Only the type is used; the stand-in client never fails to connect.
 */
package com.google.android.gms.common;

public class ConnectionResult {
}
