/*
 * Stand-in for Google Play services (com.google.android.gms.common.api.Api): the Play services app
 * is absent here. Names an API that a GoogleApiClient is built with.
 */
package com.google.android.gms.common.api;

public final class Api {
}
