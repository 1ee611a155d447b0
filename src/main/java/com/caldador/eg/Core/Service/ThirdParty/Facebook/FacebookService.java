/*
 * Wraps the Facebook SDK for sign-in and app events. Every operation first runs checkInitialized,
 * which throws ThirdPartyNotInitializedException until init has run FacebookSdk.sdkInitialize.
 * Sign-in uses the CallbackManager passed in: registerLoginButton attaches a callback to the
 * button, and the activity must forward its onActivityResult here so the manager can deliver the
 * result to that callback. Tokens come back as AuthAccessToken, and events and exceptions become
 * named app events with their fields in a parameter Bundle.
 */
package com.caldador.eg.Core.Service.ThirdParty.Facebook;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.caldador.eg.Core.Entity.EventLog;
import com.caldador.eg.Core.Entity.ExceptionLog;
import com.caldador.eg.Core.Exception.ThirdPartyNotInitializedException;
import com.caldador.eg.Core.Listener.AuthenticationCallback;
import com.caldador.eg.Core.Utils.AuthAccessToken;
import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.appevents.AppEventsLogger;
import com.facebook.login.LoginResult;
import com.facebook.login.widget.LoginButton;

/**
 * Facebook sign-in and app events. Every call but init needs the SDK to be initialised first.
 */
public class FacebookService {

    private Application mApplication;
    private Context mContext;
    private CallbackManager mCallbackManager;

    public FacebookService(Application application, Context context, CallbackManager callbackManager) {
        this.mApplication = application;
        this.mContext = context;
        this.mCallbackManager = callbackManager;
    }

    public void init() {
        FacebookSdk.sdkInitialize(mApplication);
    }

    /**
     * A cancelled sign-in reports nothing, so the screen stays open.
     */
    public void registerLoginButton(LoginButton loginButton,
                                    final AuthenticationCallback<LoginResult, FacebookException> callback)
            throws ThirdPartyNotInitializedException {
        checkInitialized();
        // Success and error are handed straight to the caller's AuthenticationCallback.
        loginButton.registerCallback(mCallbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {
                callback.onSuccess(loginResult);
            }

            @Override
            public void onCancel() {
            }

            @Override
            public void onError(FacebookException error) {
                callback.onFailure(error);
            }
        });
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data)
            throws ThirdPartyNotInitializedException {
        checkInitialized();
        // The CallbackManager routes the sign-in result to the button's callback, so without this
        // forwarding that callback is never invoked.
        mCallbackManager.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Null when nobody is signed in.
     */
    public AuthAccessToken getAccessToken() throws ThirdPartyNotInitializedException {
        checkInitialized();
        AccessToken accessToken = AccessToken.getCurrentAccessToken();
        if (accessToken == null) {
            return null;
        }
        // Only the token string and its expiry date are carried over; callers can test expiry with
        // AuthAccessToken.isExpired.
        return new AuthAccessToken(accessToken.getToken(), accessToken.getExpires());
    }

    public void logEvent(EventLog eventLog) throws ThirdPartyNotInitializedException {
        checkInitialized();
        Bundle parameters = new Bundle();
        parameters.putString("category", eventLog.getEventCategory());
        parameters.putString("action", eventLog.getEventAction());
        parameters.putString("name", eventLog.getEventName());
        parameters.putLong("value", eventLog.getEventValue());
        // The event category doubles as the app event name, and value is stored even when it is
        // -1, the no-value mark that the Google Analytics path skips.
        AppEventsLogger.newLogger(mContext).logEvent(eventLog.getEventCategory(), parameters);
    }

    public void logException(ExceptionLog exceptionLog) throws ThirdPartyNotInitializedException {
        checkInitialized();
        Bundle parameters = new Bundle();
        // A null exception becomes the text "null" here instead of throwing.
        parameters.putString("description", String.valueOf(exceptionLog.getException()));
        parameters.putBoolean("fatal", exceptionLog.isFatalException());
        AppEventsLogger.newLogger(mContext).logEvent("Exception", parameters);
    }

    private void checkInitialized() throws ThirdPartyNotInitializedException {
        // FacebookSdk keeps this state globally, so init run on any FacebookService instance
        // satisfies the check.
        if (!FacebookSdk.isInitialized()) {
            throw new ThirdPartyNotInitializedException("The Facebook SDK has not been initialised");
        }
    }
}
