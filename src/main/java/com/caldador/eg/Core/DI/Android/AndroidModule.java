/*
 * Supplies the application Context, taken from the YellowApplication-qualified Application and
 * kept as a singleton, and builds an AndroidAPIService on that Context.
 */
package com.caldador.eg.Core.DI.Android;

import android.app.Application;
import android.content.Context;

import com.caldador.eg.Core.DI.YellowApplication;
import com.caldador.eg.Core.Service.Android.AndroidAPIService;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module(complete = false,
        injects = AndroidAPIService.class
)
public class AndroidModule {
    @Provides
    @Singleton
    @ApplicationContext
    public Context provideApplicationContext(@YellowApplication Application yellowApplication) {
        return yellowApplication.getApplicationContext();
    }

    /**
     * Unscoped, so each injection point gets its own AndroidAPIService.
     */
    @Provides
    public AndroidAPIService provideAndroidAPIService(@ApplicationContext Context context) {
        return new AndroidAPIService(context);
    }
}
