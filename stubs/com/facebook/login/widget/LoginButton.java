/*
 * Stand-in for the Facebook Android SDK (com.facebook.login.widget.LoginButton): Facebook's app and
 * servers are absent here. A Button; a click signs in at once with a locally made access token,
 * reported as the Facebook login activity's result through the registered CallbackManager.
 */
package com.facebook.login.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.internal.CallbackManagerImpl;
import com.facebook.login.LoginResult;

import java.util.Date;
import java.util.UUID;

/**
 * Unlike the real widget, a click opens no Facebook sign-in: it makes a local token valid sixty
 * days and passes it as an OK result to the registered CallbackManager, whose callback sets the
 * current token and calls onSuccess.
 */
public class LoginButton extends Button {

    /** The request code of the Facebook login activity. */
    private static final int LOGIN_REQUEST_CODE = 64206;

    private static final String EXTRA_TOKEN = "com.facebook.token";

    private static final String EXTRA_EXPIRES = "com.facebook.expires";

    /** Sixty days, the life of a long-lived token. */
    private static final long TOKEN_LIFETIME_MILLIS = 60L * 24 * 60 * 60 * 1000;

    private CallbackManager mCallbackManager;

    public LoginButton(Context context) {
        this(context, null);
    }

    public LoginButton(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.buttonStyle);
    }

    public LoginButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (getText().length() == 0) {
            setText("Log in with Facebook");
        }
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                logIn();
            }
        });
    }

    public void registerCallback(CallbackManager callbackManager, final FacebookCallback<LoginResult> callback) {
        mCallbackManager = callbackManager;
        ((CallbackManagerImpl) callbackManager).registerCallback(LOGIN_REQUEST_CODE, new CallbackManagerImpl.Callback() {
            @Override
            public boolean onActivityResult(int resultCode, Intent data) {
                if (resultCode == Activity.RESULT_OK) {
                    AccessToken accessToken = new AccessToken(data.getStringExtra(EXTRA_TOKEN),
                            new Date(data.getLongExtra(EXTRA_EXPIRES, 0)));
                    AccessToken.setCurrentAccessToken(accessToken);
                    callback.onSuccess(new LoginResult(accessToken));
                } else {
                    callback.onCancel();
                }
                return true;
            }
        });
    }

    private void logIn() {
        String token = "local-" + UUID.randomUUID();
        long expires = System.currentTimeMillis() + TOKEN_LIFETIME_MILLIS;
        // With no callback registered, the token only becomes the current one and no callback
        // runs.
        if (mCallbackManager == null) {
            AccessToken.setCurrentAccessToken(new AccessToken(token, new Date(expires)));
            return;
        }
        Intent data = new Intent()
                .putExtra(EXTRA_TOKEN, token)
                .putExtra(EXTRA_EXPIRES, expires);
        mCallbackManager.onActivityResult(LOGIN_REQUEST_CODE, Activity.RESULT_OK, data);
    }
}
