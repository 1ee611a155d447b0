/*
 * Stand-in for the Facebook Android SDK (com.facebook.FacebookException): Facebook's app is absent
 * here.
 */
package com.facebook;

public class FacebookException extends RuntimeException {

    public FacebookException(String message) {
        super(message);
    }
}
