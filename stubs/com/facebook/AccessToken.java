/*
 * Stand-in for the Facebook Android SDK (com.facebook.AccessToken): Facebook's servers are absent
 * here. A token string with its expiry; the current token is kept in memory.
 */
package com.facebook;

import java.util.Date;

public final class AccessToken {

    private static volatile AccessToken sCurrentAccessToken;

    private final String mToken;

    private final Date mExpires;

    public AccessToken(String token, Date expires) {
        mToken = token;
        mExpires = expires;
    }

    public static AccessToken getCurrentAccessToken() {
        return sCurrentAccessToken;
    }

    public static void setCurrentAccessToken(AccessToken accessToken) {
        sCurrentAccessToken = accessToken;
    }

    public String getToken() {
        return mToken;
    }

    public Date getExpires() {
        return mExpires;
    }

    public boolean isExpired() {
        return new Date().after(mExpires);
    }
}
