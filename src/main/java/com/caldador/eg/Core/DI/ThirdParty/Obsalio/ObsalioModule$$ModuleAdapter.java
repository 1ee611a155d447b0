/*
 * Adapts ObsalioModule's single provider method to Dagger 1's runtime graph. getBindings
 * contributes one binding for ObsalioService. Once the graph calls attach, that binding holds the
 * YellowApplication-qualified Application binding and passes its value to provideObsalioService on
 * get. The module lists no includes and is incomplete, so the qualified Application must be bound
 * by another module.
 */
package com.caldador.eg.Core.DI.ThirdParty.Obsalio;

import android.app.Application;

import com.caldador.eg.Core.Service.ThirdParty.Obsalio.ObsalioService;

import dagger.internal.Binding;
import dagger.internal.BindingsGroup;
import dagger.internal.Linker;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import java.util.Set;

import javax.inject.Provider;

/**
 * Registers the bindings provided by {@link com.caldador.eg.Core.DI.ThirdParty.Obsalio.ObsalioModule}.
 */
public final class ObsalioModule$$ModuleAdapter extends ModuleAdapter<ObsalioModule> {
    /**
     * The "members/" prefix asks for members injection of ObsalioService.
     */
    private static final String[] INJECTS = {
            "members/com.caldador.eg.Core.Service.ThirdParty.Obsalio.ObsalioService",
    };

    private static final Class<?>[] STATIC_INJECTIONS = {
    };

    private static final Class<?>[] INCLUDES = {
    };

    public ObsalioModule$$ModuleAdapter() {
        // After the injects and includes arrays it passes overrides=false, complete=false and
        // library=false.
        super(ObsalioModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, false);
    }

    @Override
    public ObsalioModule newModule() {
        return new ObsalioModule();
    }

    @Override
    public void getBindings(BindingsGroup pBindings, ObsalioModule pModule) {
        // The key is the plain class name with no qualifier, so consumers inject an unqualified
        // ObsalioService.
        pBindings.contributeProvidesBinding("com.caldador.eg.Core.Service.ThirdParty.Obsalio.ObsalioService", new ProvideObsalioServiceProvidesAdapter(pModule));
    }

    /**
     * A {@code Binding<ObsalioService>} which was generated
     * from {@link com.caldador.eg.Core.DI.ThirdParty.Obsalio.ObsalioModule#provideObsalioService(android.app.Application)}.
     */
    public static final class ProvideObsalioServiceProvidesAdapter extends ProvidesBinding<ObsalioService>
            implements Provider<ObsalioService> {
        private final ObsalioModule module;
        private Binding<Application> yellowApplication;

        public ProvideObsalioServiceProvidesAdapter(ObsalioModule module) {
            // true marks the binding as a singleton, matching @Singleton on provideObsalioService.
            super("com.caldador.eg.Core.Service.ThirdParty.Obsalio.ObsalioService", true, "com.caldador.eg.Core.DI.ThirdParty.Obsalio.ObsalioModule", "provideObsalioService");
            this.module = module;
            setLibrary(false);
        }

        @Override
        public void attach(Linker linker) {
            // Fills the dependency field that get dereferences, so attach must run before get or
            // get throws NullPointerException.
            yellowApplication = (Binding<Application>) linker.requestBinding("@com.caldador.eg.Core.DI.YellowApplication()/android.app.Application", ObsalioModule.class, getClass().getClassLoader());
        }

        @Override
        public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
            // Declares the single dependency so the graph can validate and link it.
            getBindings.add(yellowApplication);
        }

        @Override
        public ObsalioService get() {
            // Because the binding is a singleton, this runs once per graph.
            return module.provideObsalioService(yellowApplication.get());
        }
    }

}
