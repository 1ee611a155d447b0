/*
 * Registers FacebookModule's two provider methods with a Dagger 1 object graph at runtime, one
 * ProvidesBinding per method, each keyed by the bound type's name. The graph obtains a module
 * instance, calls getBindings, then calls attach on each binding so it can resolve its dependency
 * keys through the Linker. Only after that does it call get, which forwards to the module method
 * with the resolved values. FacebookService depends on the CallbackManager binding contributed
 * here and on two qualified bindings that must come from another module, since this adapter lists
 * no includes.
 */
package com.caldador.eg.Core.DI.ThirdParty.Facebook;

import android.app.Application;
import android.content.Context;

import com.facebook.CallbackManager;
import com.caldador.eg.Core.Service.ThirdParty.Facebook.FacebookService;

import dagger.internal.Binding;
import dagger.internal.BindingsGroup;
import dagger.internal.Linker;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import java.util.Set;

import javax.inject.Provider;

/**
 * Registers the bindings provided by {@link com.caldador.eg.Core.DI.ThirdParty.Facebook.FacebookModule}.
 */
public final class FacebookModule$$ModuleAdapter extends ModuleAdapter<FacebookModule> {
    /**
     * Entry-point keys the graph can validate; the members/ prefix names FacebookService for
     * members injection rather than as a provided value.
     */
    private static final String[] INJECTS = {
            "members/com.caldador.eg.Core.Service.ThirdParty.Facebook.FacebookService",
    };

    private static final Class<?>[] STATIC_INJECTIONS = {
    };

    private static final Class<?>[] INCLUDES = {
    };

    public FacebookModule$$ModuleAdapter() {
        // After the arrays come overrides=false, complete=false and library=false; complete=false
        // matches the @Module annotation and lets the qualified Application and Context resolve
        // from other modules.
        super(FacebookModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, false);
    }

    @Override
    public FacebookModule newModule() {
        return new FacebookModule();
    }

    @Override
    public void getBindings(BindingsGroup pBindings, FacebookModule pModule) {
        // Both keys are unqualified, so consumers inject plain CallbackManager and
        // FacebookService.
        pBindings.contributeProvidesBinding("com.facebook.CallbackManager", new ProvideFacebookCallbackManagerProvidesAdapter(pModule));
        pBindings.contributeProvidesBinding("com.caldador.eg.Core.Service.ThirdParty.Facebook.FacebookService", new ProvideFacebookServiceProvidesAdapter(pModule));
    }

    /**
     * A {@code Binding<CallbackManager>} which was generated
     * from {@link com.caldador.eg.Core.DI.ThirdParty.Facebook.FacebookModule#provideFacebookCallbackManager()}.
     */
    public static final class ProvideFacebookCallbackManagerProvidesAdapter extends ProvidesBinding<CallbackManager>
            implements Provider<CallbackManager> {
        private final FacebookModule module;

        public ProvideFacebookCallbackManagerProvidesAdapter(FacebookModule module) {
            // false means not a singleton, so each request calls provideFacebookCallbackManager
            // again.
            super("com.facebook.CallbackManager", false, "com.caldador.eg.Core.DI.ThirdParty.Facebook.FacebookModule", "provideFacebookCallbackManager");
            this.module = module;
            setLibrary(false);
        }

        @Override
        public CallbackManager get() {
            return module.provideFacebookCallbackManager();
        }
    }

    /**
     * A {@code Binding<FacebookService>} which was generated
     * from {@link com.caldador.eg.Core.DI.ThirdParty.Facebook.FacebookModule#provideFacebookService(android.app.Application, android.content.Context, com.facebook.CallbackManager)}.
     */
    public static final class ProvideFacebookServiceProvidesAdapter extends ProvidesBinding<FacebookService>
            implements Provider<FacebookService> {
        private final FacebookModule module;
        private Binding<Application> yellowApplication;
        private Binding<Context> context;
        private Binding<CallbackManager> facebookCallbackManager;

        public ProvideFacebookServiceProvidesAdapter(FacebookModule module) {
            // true marks a singleton, matching @Singleton, so the three dependencies are read once
            // and one FacebookService is shared.
            super("com.caldador.eg.Core.Service.ThirdParty.Facebook.FacebookService", true, "com.caldador.eg.Core.DI.ThirdParty.Facebook.FacebookModule", "provideFacebookService");
            this.module = module;
            setLibrary(false);
        }

        @Override
        public void attach(Linker linker) {
            // A key of the form @Qualifier()/type selects a qualified binding. All three fields
            // stay null until attach runs, so get before attach would throw NullPointerException.
            yellowApplication = (Binding<Application>) linker.requestBinding("@com.caldador.eg.Core.DI.YellowApplication()/android.app.Application", FacebookModule.class, getClass().getClassLoader());
            context = (Binding<Context>) linker.requestBinding("@com.caldador.eg.Core.DI.Android.ApplicationContext()/android.content.Context", FacebookModule.class, getClass().getClassLoader());
            facebookCallbackManager = (Binding<CallbackManager>) linker.requestBinding("com.facebook.CallbackManager", FacebookModule.class, getClass().getClassLoader());
        }

        @Override
        public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
            // Reporting all three lets the graph check that they exist and link them before get.
            getBindings.add(yellowApplication);
            getBindings.add(context);
            getBindings.add(facebookCallbackManager);
        }

        @Override
        public FacebookService get() {
            // Argument order must match provideFacebookService: Application, Context,
            // CallbackManager.
            return module.provideFacebookService(yellowApplication.get(), context.get(), facebookCallbackManager.get());
        }
    }

}
