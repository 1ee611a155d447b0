package com.caldador.eg.Core.DI.ThirdParty;

import com.caldador.eg.Core.DI.ThirdParty.Facebook.FacebookModule;
import com.caldador.eg.Core.DI.ThirdParty.Obsalio.ObsalioModule;
import com.caldador.eg.Core.Service.ThirdParty.Facebook.FacebookService;
import com.caldador.eg.Core.Service.ThirdParty.ThirdPartyService;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

/**
 * Groups the third-party service modules. includes brings FacebookModule and ObsalioModule into
 * the graph, and the singleton ThirdPartyService is built on the FacebookService they provide.
 * complete = false since the qualified Application those modules need is bound elsewhere.
 */
@Module(
        complete = false,
        injects = {ThirdPartyService.class},
        includes = {FacebookModule.class, ObsalioModule.class}
)
public class ThirdPartyModule {

    @Provides @Singleton public ThirdPartyService provideThirdPartyService(FacebookService facebookService) {
        return new ThirdPartyService(facebookService);
    }

}
