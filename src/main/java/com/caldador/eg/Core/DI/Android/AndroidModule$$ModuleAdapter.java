/*
 * Registers AndroidModule's two provider methods with the object graph under string keys, wrapping
 * each in an adapter the linker wires up. getBindings adds one adapter per key. The linker then
 * calls attach to look up each adapter's dependency bindings, getDependencies to report them, and
 * get to build the value. The chain runs from the YellowApplication-qualified Application to the
 * ApplicationContext-qualified Context to AndroidAPIService, so get must not run before attach has
 * filled the binding field.
 */
package com.caldador.eg.Core.DI.Android;

import android.app.Application;
import android.content.Context;

import com.caldador.eg.Core.Service.Android.AndroidAPIService;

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
public final class AndroidModule$$ModuleAdapter extends ModuleAdapter<AndroidModule> {
  /**
   * Key of the type named in the module's injects list; the "members/" prefix marks a
   * members-injection key rather than a provides key.
   */
  private static final String[] INJECTS = {
      "members/com.caldador.eg.Core.Service.Android.AndroidAPIService",
  };

  private static final Class<?>[] STATIC_INJECTIONS = {

  };

  private static final Class<?>[] INCLUDES = {

  };

  public AndroidModule$$ModuleAdapter() {
    // The false in the sixth slot matches complete = false on the annotation, so keys such as the
    // Application binding may come from other modules.
    super(AndroidModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, false);
  }

  @Override
  public AndroidModule newModule() {
    return new AndroidModule();
  }

  @Override
  public void getBindings(BindingsGroup map, AndroidModule module) {
    // These key strings must match the ones other adapters request exactly; a qualifier becomes
    // the "@...()/" prefix, and any mismatch leaves the dependency unresolved.
    map.contributeProvidesBinding("@com.caldador.eg.Core.DI.Android.ApplicationContext()/android.content.Context", new ProvideApplicationContextProvidesAdapter(module));
    map.contributeProvidesBinding("com.caldador.eg.Core.Service.Android.AndroidAPIService", new ProvideAndroidAPIServiceProvidesAdapter(module));
  }

  /**
   * Provides methods for {@link com.caldador.eg.Core.DI.Android.AndroidModule#provideApplicationContext(Application)}.
   */
  public static final class ProvideApplicationContextProvidesAdapter extends ProvidesBinding<Context> implements Provider<Context> {
    private final AndroidModule module;

    private Binding<Application> yellowApplication;

    public ProvideApplicationContextProvidesAdapter(AndroidModule module) {
      // true marks the binding singleton, matching @Singleton on provideApplicationContext, so one
      // Context is built and reused.
      super("@com.caldador.eg.Core.DI.Android.ApplicationContext()/android.content.Context", true, "com.caldador.eg.Core.DI.Android.AndroidModule", "provideApplicationContext");
      this.module = module;
      setLibrary(false);
    }

    @Override
    public void attach(Linker linker) {
      // Looks up the Application binding contributed by ApplicationModule; the cast narrows the
      // wildcard binding that requestBinding returns.
      yellowApplication = (Binding<Application>) linker.requestBinding("@com.caldador.eg.Core.DI.YellowApplication()/android.app.Application", AndroidModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(yellowApplication);
    }

    @Override
    public Context get() {
      return module.provideApplicationContext(yellowApplication.get());
    }
  }

  /**
   * Provides methods for {@link com.caldador.eg.Core.DI.Android.AndroidModule#provideAndroidAPIService(Context)}.
   */
  public static final class ProvideAndroidAPIServiceProvidesAdapter extends ProvidesBinding<AndroidAPIService> implements Provider<AndroidAPIService> {
    private final AndroidModule module;

    private Binding<Context> context;

    public ProvideAndroidAPIServiceProvidesAdapter(AndroidModule module) {
      // false because provideAndroidAPIService has no @Singleton, so every get builds a new
      // AndroidAPIService around the shared Context.
      super("com.caldador.eg.Core.Service.Android.AndroidAPIService", false, "com.caldador.eg.Core.DI.Android.AndroidModule", "provideAndroidAPIService");
      this.module = module;
      setLibrary(false);
    }

    @Override
    public void attach(Linker linker) {
      context = (Binding<Context>) linker.requestBinding("@com.caldador.eg.Core.DI.Android.ApplicationContext()/android.content.Context", AndroidModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(context);
    }

    @Override
    public AndroidAPIService get() {
      return module.provideAndroidAPIService(context.get());
    }
  }
}
