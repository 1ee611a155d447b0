/*
 * Presents a Facebook login button and closes itself once login succeeds or the user cancels.
 * onCreate fetches FacebookService from ServiceManager and registers the button with a callback
 * that finishes on success and shows an error text on failure. If the service cannot be found, the
 * button is left unregistered and only cancel does anything. onActivityResult forwards every
 * result to the same service and shows the error text if the SDK is not initialized.
 */
package com.caldador.eg.Views.Activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.facebook.FacebookException;
import com.facebook.login.LoginResult;
import com.facebook.login.widget.LoginButton;
import com.caldador.eg.Core.Exception.ServiceNotFound;
import com.caldador.eg.Core.Exception.ThirdPartyNotInitializedException;
import com.caldador.eg.Core.Listener.AuthenticationCallback;
import com.caldador.eg.Core.Service.ServiceManager;
import com.caldador.eg.Core.Service.ThirdParty.Facebook.FacebookService;
import com.caldador.eg.R;

public class LoginActivity extends AppCompatActivity
{
    private LoginButton mFacebookLoginButton;
    private TextView mInfoTextView;
    private FacebookService mFacebookService;
    private Button mCancelButton;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.login_activity);

        mInfoTextView = (TextView) findViewById(R.id.infofb);
        mCancelButton = (Button)findViewById(R.id.cancelLoginButton);

        mFacebookLoginButton = (LoginButton) findViewById(R.id.facebookLoginButton);

        // A lookup failure leaves mFacebookService null, which also turns onActivityResult into a
        // plain pass-through.
        try {
            mFacebookService = (FacebookService) ServiceManager.get(ServiceManager.FACEBOOK_SERVICE);
        } catch (ServiceNotFound serviceNotFound) {
            mFacebookService = null;
        }

        if (mFacebookService != null)
        {
            try
            {
                mFacebookService.registerLoginButton(mFacebookLoginButton, new AuthenticationCallback<LoginResult, FacebookException>() {
                    @Override
                    public void onSuccess(LoginResult loginResult)
                    {
                        // Finishing returns to the activity that started the login.
                        finish();
                    }

                    @Override
                    public void onFailure(FacebookException e)
                    {
                        mInfoTextView.setText(getApplicationContext().getResources().getString(R.string.LoginError));
                    }
                });
            }
            catch (ThirdPartyNotInitializedException e)
            {
                // An uninitialized SDK shows the error text as soon as the screen opens.
                mInfoTextView.setText(getApplicationContext().getResources().getString(R.string.LoginError));
            }
        }

        // Cancel closes the screen without setting any result.
        mCancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            finish();
            }
        });

    }

    /**
     * The super call runs first, and the result is then handed to the service only when it was
     * found in onCreate.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (mFacebookService != null)
        {
            try
            {
                mFacebookService.onActivityResult(requestCode, resultCode, data);
            }
            catch (ThirdPartyNotInitializedException e)
            {
                mInfoTextView.setText(getApplicationContext().getResources().getString(R.string.LoginError));
            }
        }
    }
}
