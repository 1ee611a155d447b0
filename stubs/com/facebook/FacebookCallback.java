/*
 * Stand-in for the Facebook Android SDK (com.facebook.FacebookCallback): Facebook's app is absent
 * here.
 */
package com.facebook;

public interface FacebookCallback<RESULT> {

    void onSuccess(RESULT result);

    void onCancel();

    void onError(FacebookException error);
}
