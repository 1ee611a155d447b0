package com.caldador.eg.Core.Utils;

import java.util.Date;

/**
 * An access token of a sign-in service and the time it expires.
 */
public class AuthAccessToken {

    private String mToken;
    private Date mExpires;

    public AuthAccessToken(String token, Date expires) {
        this.mToken = token;
        this.mExpires = expires;
    }

    public String getToken() {
        return this.mToken;
    }

    public boolean isExpired() {
        return new Date().after(this.mExpires);
    }
}
