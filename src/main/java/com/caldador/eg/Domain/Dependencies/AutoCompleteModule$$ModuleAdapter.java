/*
 * Exposes the nine AutoComplete provides methods to a Dagger 1 object graph through one binding
 * adapter per method, each keyed by the plain class name of the type it yields. getBindings
 * registers all nine. For the three mappers, the linker then calls attach to resolve the
 * ForApplication Context supplied by ApplicationModule, and getDependencies reports that link for
 * validation. Each get() forwards to the module method with no caching, so services, models and
 * mappers are rebuilt on every request.
 */
package com.caldador.eg.Domain.Dependencies;

import android.content.Context;

import com.caldador.eg.Domain.Mapper.AutoCompleteDatabaseMapper;
import com.caldador.eg.Domain.Mapper.AutoCompleteFileMapper;
import com.caldador.eg.Domain.Mapper.AutoCompleteWebServiceMapper;
import com.caldador.eg.Domain.Model.AutoCompleteDatabaseModel;
import com.caldador.eg.Domain.Model.AutoCompleteFileModel;
import com.caldador.eg.Domain.Model.AutoCompleteWebServiceModel;
import com.caldador.eg.Domain.Service.AutoCompleteDatabaseService;
import com.caldador.eg.Domain.Service.AutoCompleteFileService;
import com.caldador.eg.Domain.Service.AutoCompleteWebServiceService;

import dagger.internal.Binding;
import dagger.internal.BindingsGroup;
import dagger.internal.Linker;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import java.util.Set;

import javax.inject.Provider;

/**
 * Module adapter for {@link AutoCompleteModule}.
 */
public final class AutoCompleteModule$$ModuleAdapter
    extends ModuleAdapter<AutoCompleteModule> {
  /**
   * Entry-point keys in the members/ form Dagger 1 uses for injects entries, one per type this
   * module provides.
   */
  private static final String[] INJECTS = {
      "members/com.caldador.eg.Domain.Service.AutoCompleteWebServiceService", 
      "members/com.caldador.eg.Domain.Model.AutoCompleteWebServiceModel", 
      "members/com.caldador.eg.Domain.Mapper.AutoCompleteWebServiceMapper", 
      "members/com.caldador.eg.Domain.Mapper.AutoCompleteDatabaseMapper", 
      "members/com.caldador.eg.Domain.Service.AutoCompleteDatabaseService", 
      "members/com.caldador.eg.Domain.Model.AutoCompleteDatabaseModel", 
      "members/com.caldador.eg.Domain.Service.AutoCompleteFileService", 
      "members/com.caldador.eg.Domain.Model.AutoCompleteFileModel", 
      "members/com.caldador.eg.Domain.Mapper.AutoCompleteFileMapper", 
  };

  private static final Class<?>[] STATIC_INJECTIONS = {
  };

  private static final Class<?>[] INCLUDES = {
  };

  public AutoCompleteModule$$ModuleAdapter() {
    // The trailing flags are overrides=false, complete=false and library=true. The module may
    // depend on a key it does not bind itself (the ForApplication Context), and its bindings are
    // not reported as unused when the graph is validated.
    super(AutoCompleteModule.class, INJECTS, STATIC_INJECTIONS,
        false, INCLUDES, false, true);
  }

  /**
   * Creates the module instance.
   */
  @Override public AutoCompleteModule newModule() {
    // AutoCompleteModule has a no-argument constructor, so the graph can build it on its own when
    // it arrives only as an include of ApplicationModule.
    return new AutoCompleteModule();
  }

  /**
   * Contributes a binding for each {@code @Provides} method of the module.
   */
  @Override public void getBindings(
      BindingsGroup map, AutoCompleteModule module) {
    // Only registration happens here; no provides method runs until a binding's get() is called.
    // The keys carry no qualifier, so only unqualified requests for these types reach these
    // adapters.
    map.contributeProvidesBinding("com.caldador.eg.Domain.Service.AutoCompleteWebServiceService", new ProvideAutoCompleteServiceProvidesAdapter(module));
    map.contributeProvidesBinding("com.caldador.eg.Domain.Model.AutoCompleteWebServiceModel", new ProvideAutoCompleteModelProvidesAdapter(module));
    map.contributeProvidesBinding("com.caldador.eg.Domain.Mapper.AutoCompleteWebServiceMapper", new ProvideAutoCompleteMapperProvidesAdapter(module));
    map.contributeProvidesBinding("com.caldador.eg.Domain.Service.AutoCompleteDatabaseService", new ProvideAutoCompleteDatabaseServiceProvidesAdapter(module));
    map.contributeProvidesBinding("com.caldador.eg.Domain.Model.AutoCompleteDatabaseModel", new ProvideAutoCompleteDatabaseModelProvidesAdapter(module));
    map.contributeProvidesBinding("com.caldador.eg.Domain.Mapper.AutoCompleteDatabaseMapper", new ProvideAutoCompleteDatabaseMapperProvidesAdapter(module));
    map.contributeProvidesBinding("com.caldador.eg.Domain.Service.AutoCompleteFileService", new ProvideAutoCompleteFileServiceProvidesAdapter(module));
    map.contributeProvidesBinding("com.caldador.eg.Domain.Model.AutoCompleteFileModel", new ProvideAutoCompleteFileModelProvidesAdapter(module));
    map.contributeProvidesBinding("com.caldador.eg.Domain.Mapper.AutoCompleteFileMapper", new ProvideAutoCompleteFileMapperProvidesAdapter(module));
  }

  /**
   * Provides the {@code AutoCompleteFileMapper} binding. See
   * {@link AutoCompleteModule#provideAutoCompleteFileMapper}.
   */
  public static final class ProvideAutoCompleteFileMapperProvidesAdapter extends ProvidesBinding<AutoCompleteFileMapper>
      implements Provider<AutoCompleteFileMapper> {
    private final AutoCompleteModule module;
    private Binding<Context> context;

    public ProvideAutoCompleteFileMapperProvidesAdapter(AutoCompleteModule module) {
      // false means not a singleton, so each get() builds a new mapper. The last two strings
      // identify the module class and method behind this binding.
      super("com.caldador.eg.Domain.Mapper.AutoCompleteFileMapper", false, "com.caldador.eg.Domain.Dependencies.AutoCompleteModule", "provideAutoCompleteFileMapper");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
      // The linker calls this before get(), and context stays null until then. This incomplete
      // module has no Context binding of its own, so linking only succeeds if the key equals
      // ApplicationModule's ForApplication Context key exactly.
      context = (Binding<Context>) linker.requestBinding("@com.caldador.eg.Domain.Dependencies.ForApplication()/android.content.Context", AutoCompleteModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      // Reporting the Context binding lets graph validation follow the mapper's dependency.
      // Nothing is added to injectMembersBindings because no members are injected.
      getBindings.add(context);
    }

    @Override
    public AutoCompleteFileMapper get() {
      // context.get() yields the application Context singleton, so every mapper instance shares it
      // while the mapper object itself is new on each call.
      return module.provideAutoCompleteFileMapper(context.get());
    }
  }

  /**
   * Provides the {@code AutoCompleteFileModel} binding. See
   * {@link AutoCompleteModule#provideAutoCompleteFileModel}.
   */
  public static final class ProvideAutoCompleteFileModelProvidesAdapter extends ProvidesBinding<AutoCompleteFileModel>
      implements Provider<AutoCompleteFileModel> {
    private final AutoCompleteModule module;

    public ProvideAutoCompleteFileModelProvidesAdapter(AutoCompleteModule module) {
      // This adapter has no attach or getDependencies. The model's mapper is fetched inside the
      // module method from YellowApplication's static graph, so the linker never sees that
      // dependency and the static graph must already be assigned when get() runs.
      super("com.caldador.eg.Domain.Model.AutoCompleteFileModel", false, "com.caldador.eg.Domain.Dependencies.AutoCompleteModule", "provideAutoCompleteFileModel");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public AutoCompleteFileModel get() {
      // Trace: this call runs provideAutoCompleteFileModel, which asks the static graph for
      // AutoCompleteFileMapper. That adapter's get() then builds a fresh mapper from the linked
      // Context.
      return module.provideAutoCompleteFileModel();
    }
  }

  /**
   * Provides the {@code AutoCompleteFileService} binding. See
   * {@link AutoCompleteModule#provideAutoCompleteFileService}.
   */
  public static final class ProvideAutoCompleteFileServiceProvidesAdapter extends ProvidesBinding<AutoCompleteFileService>
      implements Provider<AutoCompleteFileService> {
    private final AutoCompleteModule module;

    public ProvideAutoCompleteFileServiceProvidesAdapter(AutoCompleteModule module) {
      super("com.caldador.eg.Domain.Service.AutoCompleteFileService", false, "com.caldador.eg.Domain.Dependencies.AutoCompleteModule", "provideAutoCompleteFileService");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public AutoCompleteFileService get() {
      // Same pattern one layer up. The service's model comes from the static graph, which in turn
      // creates a fresh mapper, so one service request builds three new objects.
      return module.provideAutoCompleteFileService();
    }
  }

  /**
   * Provides the {@code AutoCompleteDatabaseMapper} binding. See
   * {@link AutoCompleteModule#provideAutoCompleteDatabaseMapper}.
   */
  public static final class ProvideAutoCompleteDatabaseMapperProvidesAdapter extends ProvidesBinding<AutoCompleteDatabaseMapper>
      implements Provider<AutoCompleteDatabaseMapper> {
    private final AutoCompleteModule module;
    private Binding<Context> context;

    public ProvideAutoCompleteDatabaseMapperProvidesAdapter(AutoCompleteModule module) {
      super("com.caldador.eg.Domain.Mapper.AutoCompleteDatabaseMapper", false, "com.caldador.eg.Domain.Dependencies.AutoCompleteModule", "provideAutoCompleteDatabaseMapper");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
      // Uses the same key as the file mapper adapter. If the Context qualifier or key ever
      // changes, all three mapper adapters must change with it.
      context = (Binding<Context>) linker.requestBinding("@com.caldador.eg.Domain.Dependencies.ForApplication()/android.content.Context", AutoCompleteModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(context);
    }

    @Override
    public AutoCompleteDatabaseMapper get() {
      // The new database mapper receives the shared application Context.
      return module.provideAutoCompleteDatabaseMapper(context.get());
    }
  }

  /**
   * Provides the {@code AutoCompleteDatabaseModel} binding. See
   * {@link AutoCompleteModule#provideAutoCompleteDatabaseModel}.
   */
  public static final class ProvideAutoCompleteDatabaseModelProvidesAdapter extends ProvidesBinding<AutoCompleteDatabaseModel>
      implements Provider<AutoCompleteDatabaseModel> {
    private final AutoCompleteModule module;

    public ProvideAutoCompleteDatabaseModelProvidesAdapter(AutoCompleteModule module) {
      super("com.caldador.eg.Domain.Model.AutoCompleteDatabaseModel", false, "com.caldador.eg.Domain.Dependencies.AutoCompleteModule", "provideAutoCompleteDatabaseModel");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public AutoCompleteDatabaseModel get() {
      // The mapper is resolved through the static graph inside the module method, not through a
      // linked binding, so this adapter declares no dependencies.
      return module.provideAutoCompleteDatabaseModel();
    }
  }

  /**
   * Provides the {@code AutoCompleteDatabaseService} binding. See
   * {@link AutoCompleteModule#provideAutoCompleteDatabaseService}.
   */
  public static final class ProvideAutoCompleteDatabaseServiceProvidesAdapter extends ProvidesBinding<AutoCompleteDatabaseService>
      implements Provider<AutoCompleteDatabaseService> {
    private final AutoCompleteModule module;

    public ProvideAutoCompleteDatabaseServiceProvidesAdapter(AutoCompleteModule module) {
      super("com.caldador.eg.Domain.Service.AutoCompleteDatabaseService", false, "com.caldador.eg.Domain.Dependencies.AutoCompleteModule", "provideAutoCompleteDatabaseService");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public AutoCompleteDatabaseService get() {
      // Requesting AutoCompleteDatabaseService runs the service method, then the model binding,
      // then the mapper binding, ending at the shared Context. The service, model and mapper are
      // all new objects.
      return module.provideAutoCompleteDatabaseService();
    }
  }

  /**
   * Provides the {@code AutoCompleteWebServiceMapper} binding. See
   * {@link AutoCompleteModule#provideAutoCompleteMapper}.
   */
  public static final class ProvideAutoCompleteMapperProvidesAdapter extends ProvidesBinding<AutoCompleteWebServiceMapper>
      implements Provider<AutoCompleteWebServiceMapper> {
    private final AutoCompleteModule module;
    private Binding<Context> context;

    public ProvideAutoCompleteMapperProvidesAdapter(AutoCompleteModule module) {
      // The method string provideAutoCompleteMapper does not repeat the type name
      // AutoCompleteWebServiceMapper. It must match the module method exactly as that method is
      // named.
      super("com.caldador.eg.Domain.Mapper.AutoCompleteWebServiceMapper", false, "com.caldador.eg.Domain.Dependencies.AutoCompleteModule", "provideAutoCompleteMapper");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
      // Same ForApplication Context key as the other two mapper adapters; this is the only linked
      // dependency of the web service chain.
      context = (Binding<Context>) linker.requestBinding("@com.caldador.eg.Domain.Dependencies.ForApplication()/android.content.Context", AutoCompleteModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(context);
    }

    @Override
    public AutoCompleteWebServiceMapper get() {
      // Returns a new web service mapper around the shared application Context.
      return module.provideAutoCompleteMapper(context.get());
    }
  }

  /**
   * Provides the {@code AutoCompleteWebServiceModel} binding. See
   * {@link AutoCompleteModule#provideAutoCompleteModel}.
   */
  public static final class ProvideAutoCompleteModelProvidesAdapter extends ProvidesBinding<AutoCompleteWebServiceModel>
      implements Provider<AutoCompleteWebServiceModel> {
    private final AutoCompleteModule module;

    public ProvideAutoCompleteModelProvidesAdapter(AutoCompleteModule module) {
      // The method string is provideAutoCompleteModel while the key names
      // AutoCompleteWebServiceModel; both must match the module as written.
      super("com.caldador.eg.Domain.Model.AutoCompleteWebServiceModel", false, "com.caldador.eg.Domain.Dependencies.AutoCompleteModule", "provideAutoCompleteModel");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public AutoCompleteWebServiceModel get() {
      // The module method pulls a fresh web service mapper from the static graph for each model.
      return module.provideAutoCompleteModel();
    }
  }

  /**
   * Provides the {@code AutoCompleteWebServiceService} binding. See
   * {@link AutoCompleteModule#provideAutoCompleteService}.
   */
  public static final class ProvideAutoCompleteServiceProvidesAdapter extends ProvidesBinding<AutoCompleteWebServiceService>
      implements Provider<AutoCompleteWebServiceService> {
    private final AutoCompleteModule module;

    public ProvideAutoCompleteServiceProvidesAdapter(AutoCompleteModule module) {
      // The key is AutoCompleteWebServiceService, but the method string is
      // provideAutoCompleteService, matching the module method's actual name.
      super("com.caldador.eg.Domain.Service.AutoCompleteWebServiceService", false, "com.caldador.eg.Domain.Dependencies.AutoCompleteModule", "provideAutoCompleteService");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public AutoCompleteWebServiceService get() {
      // Top of the web service chain: each call yields a new service wrapping a new model wrapping
      // a new mapper.
      return module.provideAutoCompleteService();
    }
  }
}
