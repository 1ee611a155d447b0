/*
 * Registers LoggerModule's LoggerService provider with the object graph and lists
 * GoogleAnalyticsModule as an include so its bindings join the graph too. The single adapter asks
 * the linker for a GoogleAnalyticsService and a FacebookService binding in attach. It reports both
 * in getDependencies and passes their values to the module in get.
 */
package com.caldador.eg.Core.DI.Logger;

import com.caldador.eg.Core.DI.Logger.GoogleAnalytics.GoogleAnalyticsModule;
import com.caldador.eg.Core.Service.Logger.GoogleAnalytics.GoogleAnalyticsService;
import com.caldador.eg.Core.Service.Logger.LoggerService;
import com.caldador.eg.Core.Service.ThirdParty.Facebook.FacebookService;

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
public final class LoggerModule$$ModuleAdapter extends ModuleAdapter<LoggerModule> {
  private static final String[] INJECTS = {
      "members/com.caldador.eg.Core.Service.Logger.LoggerService",
  };

  private static final Class<?>[] STATIC_INJECTIONS = {

  };

  /**
   * Listing GoogleAnalyticsModule here brings the GoogleAnalyticsService binding into any graph
   * that installs LoggerModule.
   */
  private static final Class<?>[] INCLUDES = {
      GoogleAnalyticsModule.class,
  };

  public LoggerModule$$ModuleAdapter() {
    // Incomplete module: the FacebookService key is bound neither here nor in
    // GoogleAnalyticsModule, so the graph must find it in another module.
    super(LoggerModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, false);
  }

  @Override
  public LoggerModule newModule() {
    return new LoggerModule();
  }

  @Override
  public void getBindings(BindingsGroup map, LoggerModule module) {
    map.contributeProvidesBinding("com.caldador.eg.Core.Service.Logger.LoggerService", new ProvideLoggerServiceProvidesAdapter(module));
  }

  /**
   * Provides methods for {@link com.caldador.eg.Core.DI.Logger.LoggerModule#provideLoggerService(GoogleAnalyticsService, FacebookService)}.
   */
  public static final class ProvideLoggerServiceProvidesAdapter extends ProvidesBinding<LoggerService> implements Provider<LoggerService> {
    private final LoggerModule module;

    private Binding<GoogleAnalyticsService> googleAnalyticsService;
    private Binding<FacebookService> facebookService;

    public ProvideLoggerServiceProvidesAdapter(LoggerModule module) {
      // false because provideLoggerService has no @Singleton, so each get returns a new
      // LoggerService.
      super("com.caldador.eg.Core.Service.Logger.LoggerService", false, "com.caldador.eg.Core.DI.Logger.LoggerModule", "provideLoggerService");
      this.module = module;
      setLibrary(false);
    }

    @Override
    public void attach(Linker linker) {
      googleAnalyticsService = (Binding<GoogleAnalyticsService>) linker.requestBinding("com.caldador.eg.Core.Service.Logger.GoogleAnalytics.GoogleAnalyticsService", LoggerModule.class, getClass().getClassLoader());
      // FacebookService has no qualifier, so its key is the bare class name.
      facebookService = (Binding<FacebookService>) linker.requestBinding("com.caldador.eg.Core.Service.ThirdParty.Facebook.FacebookService", LoggerModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(googleAnalyticsService);
      getBindings.add(facebookService);
    }

    @Override
    public LoggerService get() {
      // The GoogleAnalyticsService binding is unscoped, so each LoggerService built here gets a
      // fresh one.
      return module.provideLoggerService(googleAnalyticsService.get(), facebookService.get());
    }
  }
}
