/*
 * Root module: holds the application object handed in by Modules.list, exposes it as a singleton
 * YellowApplication-qualified Application, and pulls in three further modules.
 */
package com.caldador.eg.Core.DI;

import android.app.Application;

import com.caldador.eg.Core.DI.Android.AndroidModule;
import com.caldador.eg.Core.DI.Logger.LoggerModule;
import com.caldador.eg.Core.DI.ThirdParty.ThirdPartyModule;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module(includes = {
        AndroidModule.class,
        ThirdPartyModule.class,
        LoggerModule.class
})
public class ApplicationModule {
    // Fully qualified because this class shares its simple name with the imported qualifier
    // annotation.
    private com.caldador.eg.YellowApplication mYellowApplication;

    public ApplicationModule(com.caldador.eg.YellowApplication yellowApplication) {
        mYellowApplication = yellowApplication;
    }

    @Provides
    @YellowApplication
    @Singleton
    public Application provideYellowApplication() {
        return mYellowApplication;
    }
}
