/*
 * Stand-in for the Facebook Android SDK (com.facebook.login.LoginResult): Facebook's app is absent
 * here. The result of a sign-in.
 */
package com.facebook.login;

import com.facebook.AccessToken;

public class LoginResult {

    private final AccessToken mAccessToken;

    public LoginResult(AccessToken accessToken) {
        mAccessToken = accessToken;
    }

    public AccessToken getAccessToken() {
        return mAccessToken;
    }
}
