/*
 * Adapts ThirdPartyModule for Dagger 1's runtime graph. It contributes a singleton
 * ThirdPartyService binding and, through INCLUDES, pulls FacebookModule and ObsalioModule into the
 * same graph. In attach, the ThirdPartyService binding resolves the FacebookService binding
 * supplied by the included Facebook module, then passes its value to provideThirdPartyService on
 * get. The YellowApplication-qualified Application that both included modules need stays
 * unresolved here, which is why complete is false.
 */
package com.caldador.eg.Core.DI.ThirdParty;

import com.caldador.eg.Core.DI.ThirdParty.Facebook.FacebookModule;
import com.caldador.eg.Core.DI.ThirdParty.Obsalio.ObsalioModule;
import com.caldador.eg.Core.Service.ThirdParty.Facebook.FacebookService;
import com.caldador.eg.Core.Service.ThirdParty.ThirdPartyService;

import dagger.internal.Binding;
import dagger.internal.BindingsGroup;
import dagger.internal.Linker;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import java.util.Set;

import javax.inject.Provider;

/**
 * Registers the bindings provided by {@link com.caldador.eg.Core.DI.ThirdParty.ThirdPartyModule}.
 */
public final class ThirdPartyModule$$ModuleAdapter extends ModuleAdapter<ThirdPartyModule> {
    private static final String[] INJECTS = {
            "members/com.caldador.eg.Core.Service.ThirdParty.ThirdPartyService",
    };

    private static final Class<?>[] STATIC_INJECTIONS = {
    };

    /**
     * The graph loads these modules as well, so their FacebookService, CallbackManager and
     * ObsalioService bindings join this graph. Dropping FacebookModule would leave the
     * FacebookService key unbound unless another module binds it.
     */
    private static final Class<?>[] INCLUDES = {
            FacebookModule.class, ObsalioModule.class,
    };

    public ThirdPartyModule$$ModuleAdapter() {
        super(ThirdPartyModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, false);
    }

    @Override
    public ThirdPartyModule newModule() {
        return new ThirdPartyModule();
    }

    @Override
    public void getBindings(BindingsGroup pBindings, ThirdPartyModule pModule) {
        pBindings.contributeProvidesBinding("com.caldador.eg.Core.Service.ThirdParty.ThirdPartyService", new ProvideThirdPartyServiceProvidesAdapter(pModule));
    }

    /**
     * A {@code Binding<ThirdPartyService>} which was generated
     * from {@link com.caldador.eg.Core.DI.ThirdParty.ThirdPartyModule#provideThirdPartyService(com.caldador.eg.Core.Service.ThirdParty.Facebook.FacebookService)}.
     */
    public static final class ProvideThirdPartyServiceProvidesAdapter extends ProvidesBinding<ThirdPartyService>
            implements Provider<ThirdPartyService> {
        private final ThirdPartyModule module;
        private Binding<FacebookService> facebookService;

        public ProvideThirdPartyServiceProvidesAdapter(ThirdPartyModule module) {
            // true marks a singleton, so FacebookService is read once and one ThirdPartyService is
            // shared.
            super("com.caldador.eg.Core.Service.ThirdParty.ThirdPartyService", true, "com.caldador.eg.Core.DI.ThirdParty.ThirdPartyModule", "provideThirdPartyService");
            this.module = module;
            setLibrary(false);
        }

        @Override
        public void attach(Linker linker) {
            // The key is unqualified, matching the key FacebookModule's adapter contributes.
            facebookService = (Binding<FacebookService>) linker.requestBinding("com.caldador.eg.Core.Service.ThirdParty.Facebook.FacebookService", ThirdPartyModule.class, getClass().getClassLoader());
        }

        @Override
        public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
            // Listing it lets the graph link FacebookService before this binding's get runs.
            getBindings.add(facebookService);
        }

        @Override
        public ThirdPartyService get() {
            // facebookService is null until attach has run.
            return module.provideThirdPartyService(facebookService.get());
        }
    }

}
