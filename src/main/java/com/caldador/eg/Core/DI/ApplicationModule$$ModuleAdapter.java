/*
 * Registers ApplicationModule's single provider, the YellowApplication-qualified Application, with
 * the object graph. It also declares the three included modules whose bindings join the same
 * graph. The adapter has no dependencies to attach, so its get only returns what the module
 * instance holds.
 */
package com.caldador.eg.Core.DI;

import android.app.Application;

import com.caldador.eg.Core.DI.Android.AndroidModule;
import com.caldador.eg.Core.DI.Logger.LoggerModule;
import com.caldador.eg.Core.DI.ThirdParty.ThirdPartyModule;

import dagger.internal.BindingsGroup;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

/**
 * A manager of modules and is responsible for installing bindings and
 * providing the binding registry with factories that can create any
 * necessary bindings.
 */
public final class ApplicationModule$$ModuleAdapter extends ModuleAdapter<ApplicationModule> {
  private static final String[] INJECTS = {

  };

  private static final Class<?>[] STATIC_INJECTIONS = {

  };

  /**
   * Same order as the includes list on ApplicationModule; the bindings of these modules are added
   * to the graph along with this one's.
   */
  private static final Class<?>[] INCLUDES = {
      AndroidModule.class,
      ThirdPartyModule.class,
      LoggerModule.class,
  };

  public ApplicationModule$$ModuleAdapter() {
    // true in the sixth slot marks the module complete, so every key requested must resolve within
    // this module and its includes. No newModule override appears because ApplicationModule needs
    // an application argument; Modules.list supplies the instance.
    super(ApplicationModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, true, false);
  }

  @Override
  public void getBindings(BindingsGroup map, ApplicationModule module) {
    map.contributeProvidesBinding("@com.caldador.eg.Core.DI.YellowApplication()/android.app.Application", new ProvideYellowApplicationProvidesAdapter(module));
  }

  /**
   * Provides methods for {@link com.caldador.eg.Core.DI.ApplicationModule#provideYellowApplication()}.
   */
  public static final class ProvideYellowApplicationProvidesAdapter extends ProvidesBinding<Application> implements Provider<Application> {
    private final ApplicationModule module;

    public ProvideYellowApplicationProvidesAdapter(ApplicationModule module) {
      super("@com.caldador.eg.Core.DI.YellowApplication()/android.app.Application", true, "com.caldador.eg.Core.DI.ApplicationModule", "provideYellowApplication");
      this.module = module;
      setLibrary(false);
    }

    @Override
    public Application get() {
      return module.provideYellowApplication();
    }
  }
}
