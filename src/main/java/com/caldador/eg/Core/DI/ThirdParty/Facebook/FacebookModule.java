/*
 * Declares how a Dagger 1 graph builds the Facebook CallbackManager and the single FacebookService
 * that wraps it together with the qualified Application and application Context. complete = false
 * because those two inputs are bound by other modules.
 */
package com.caldador.eg.Core.DI.ThirdParty.Facebook;

import android.app.Application;
import android.content.Context;

import com.facebook.CallbackManager;
import com.caldador.eg.Core.DI.Android.ApplicationContext;
import com.caldador.eg.Core.DI.YellowApplication;
import com.caldador.eg.Core.Service.ThirdParty.Facebook.FacebookService;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module(
        complete = false,
        injects = {FacebookService.class}
)
public class FacebookModule {

    // Unscoped, so each injection point triggers a fresh factory call.
    @Provides public CallbackManager provideFacebookCallbackManager() {
        return CallbackManager.Factory.create();
    }

    @Singleton
    @Provides public FacebookService provideFacebookService(
            @YellowApplication Application yellowApplication,
            @ApplicationContext Context appContext,
            CallbackManager facebookCallbackManager) {
        return new FacebookService(yellowApplication, appContext, facebookCallbackManager);
    }

}
