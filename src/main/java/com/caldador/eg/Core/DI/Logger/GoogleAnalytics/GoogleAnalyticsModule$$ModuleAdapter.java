/*
 * Registers GoogleAnalyticsModule's Tracker and GoogleAnalyticsService providers with the object
 * graph. The Tracker adapter depends on the YellowApplication-qualified Application. The service
 * adapter depends on the ApplicationContext-qualified Context and on that Tracker, so linking it
 * draws on bindings from AndroidModule, ApplicationModule and this module. In each adapter, attach
 * must fill the binding fields before get reads them.
 */
package com.caldador.eg.Core.DI.Logger.GoogleAnalytics;

import android.app.Application;
import android.content.Context;

import com.google.android.gms.analytics.Tracker;
import com.caldador.eg.Core.Service.Logger.GoogleAnalytics.GoogleAnalyticsService;

import dagger.internal.Binding;
import dagger.internal.BindingsGroup;
import dagger.internal.Linker;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import java.util.Set;

import javax.inject.Provider;

/**
 * A manager of modules and is responsible for installing bindings and
 * providing the binding registry with factories that can create any
 * necessary bindings.
 */
public final class GoogleAnalyticsModule$$ModuleAdapter extends ModuleAdapter<GoogleAnalyticsModule> {
  private static final String[] INJECTS = {
      "members/com.caldador.eg.Core.Service.Logger.GoogleAnalytics.GoogleAnalyticsService",
  };

  private static final Class<?>[] STATIC_INJECTIONS = {

  };

  private static final Class<?>[] INCLUDES = {

  };

  public GoogleAnalyticsModule$$ModuleAdapter() {
    // complete is false because the Context and Application keys come from other modules in the
    // graph.
    super(GoogleAnalyticsModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, false);
  }

  @Override
  public GoogleAnalyticsModule newModule() {
    return new GoogleAnalyticsModule();
  }

  @Override
  public void getBindings(BindingsGroup map, GoogleAnalyticsModule module) {
    // The Tracker key has no qualifier prefix, so any request for a plain Tracker resolves here.
    map.contributeProvidesBinding("com.google.android.gms.analytics.Tracker", new ProvideGoogleAnalyticsTrackerProvidesAdapter(module));
    map.contributeProvidesBinding("com.caldador.eg.Core.Service.Logger.GoogleAnalytics.GoogleAnalyticsService", new ProvideGoogleAnalyticsServiceProvidesAdapter(module));
  }

  /**
   * Provides methods for {@link com.caldador.eg.Core.DI.Logger.GoogleAnalytics.GoogleAnalyticsModule#provideGoogleAnalyticsTracker(Application)}.
   */
  public static final class ProvideGoogleAnalyticsTrackerProvidesAdapter extends ProvidesBinding<Tracker> implements Provider<Tracker> {
    private final GoogleAnalyticsModule module;

    private Binding<Application> yellowApplication;

    public ProvideGoogleAnalyticsTrackerProvidesAdapter(GoogleAnalyticsModule module) {
      // Singleton, matching @Singleton on the provider, so one Tracker is created and shared by
      // every service built below.
      super("com.google.android.gms.analytics.Tracker", true, "com.caldador.eg.Core.DI.Logger.GoogleAnalytics.GoogleAnalyticsModule", "provideGoogleAnalyticsTracker");
      this.module = module;
      setLibrary(false);
    }

    @Override
    public void attach(Linker linker) {
      // Resolved against ApplicationModule's binding, so the string must equal the key that module
      // contributes.
      yellowApplication = (Binding<Application>) linker.requestBinding("@com.caldador.eg.Core.DI.YellowApplication()/android.app.Application", GoogleAnalyticsModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(yellowApplication);
    }

    @Override
    public Tracker get() {
      // Calls a package-private module method, which works only because this adapter lives in the
      // module's package.
      return module.provideGoogleAnalyticsTracker(yellowApplication.get());
    }
  }

  /**
   * Provides methods for {@link com.caldador.eg.Core.DI.Logger.GoogleAnalytics.GoogleAnalyticsModule#provideGoogleAnalyticsService(Context, Tracker)}.
   */
  public static final class ProvideGoogleAnalyticsServiceProvidesAdapter extends ProvidesBinding<GoogleAnalyticsService> implements Provider<GoogleAnalyticsService> {
    private final GoogleAnalyticsModule module;

    private Binding<Context> context;
    private Binding<Tracker> googleAnalyticsTracker;

    public ProvideGoogleAnalyticsServiceProvidesAdapter(GoogleAnalyticsModule module) {
      // Not a singleton: each get makes a new GoogleAnalyticsService, though the Context and
      // Tracker it receives are shared.
      super("com.caldador.eg.Core.Service.Logger.GoogleAnalytics.GoogleAnalyticsService", false, "com.caldador.eg.Core.DI.Logger.GoogleAnalytics.GoogleAnalyticsModule", "provideGoogleAnalyticsService");
      this.module = module;
      setLibrary(false);
    }

    @Override
    public void attach(Linker linker) {
      context = (Binding<Context>) linker.requestBinding("@com.caldador.eg.Core.DI.Android.ApplicationContext()/android.content.Context", GoogleAnalyticsModule.class, getClass().getClassLoader());
      // Both lookups must be done before get runs; a field left unset would make get throw a
      // NullPointerException.
      googleAnalyticsTracker = (Binding<Tracker>) linker.requestBinding("com.google.android.gms.analytics.Tracker", GoogleAnalyticsModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(context);
      // Reporting both dependencies lets the graph see both keys when it checks this binding's
      // links.
      getBindings.add(googleAnalyticsTracker);
    }

    @Override
    public GoogleAnalyticsService get() {
      // Arguments follow the provider's parameter order: Context first, then Tracker.
      return module.provideGoogleAnalyticsService(context.get(), googleAnalyticsTracker.get());
    }
  }
}
