package com.caldador.eg.Core.DI.ThirdParty.Obsalio;

import android.app.Application;

import com.caldador.eg.Core.DI.YellowApplication;
import com.caldador.eg.Core.Service.ThirdParty.Obsalio.ObsalioService;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

/**
 * Builds ObsalioService from the YellowApplication-qualified Application. complete = false because
 * that Application binding comes from another module, and injects names ObsalioService as an entry
 * point the graph can validate.
 */
@Module(
        complete = false,
        injects = {ObsalioService.class}
)
public class ObsalioModule {

    // One ObsalioService per graph.
    @Singleton
    @Provides public ObsalioService provideObsalioService(@YellowApplication Application yellowApplication) {
        return new ObsalioService(yellowApplication);
    }

}
