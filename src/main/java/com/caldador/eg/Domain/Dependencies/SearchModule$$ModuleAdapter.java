/*
 * Registers SearchModule's three provider methods with a Dagger object graph, one binding per type
 * key, so the graph can build a SearchService, SearchModel or SearchMapper on request. getBindings
 * wraps the single module instance it is given in each binding, and each binding's get() calls the
 * matching module method. Only the mapper binding declares a dependency: attach asks the linker
 * for the Context qualified with ForApplication, and get() reads it, so attach must run before
 * get(). The service and model bindings declare none, so the linker sees no link between the three
 * types.
 */
package com.caldador.eg.Domain.Dependencies;

import android.content.Context;

import com.caldador.eg.Domain.Mapper.SearchMapper;
import com.caldador.eg.Domain.Model.SearchModel;
import com.caldador.eg.Domain.Service.SearchService;

import dagger.internal.Binding;
import dagger.internal.BindingsGroup;
import dagger.internal.Linker;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import java.util.Set;

import javax.inject.Provider;

/**
 * A manifest of {@code @Provides} methods for {@link SearchModule}.
 */
public final class SearchModule$$ModuleAdapter extends ModuleAdapter<SearchModule> {
  /**
   * Member-injection keys for the module's injects list; the "members/" prefix keeps them apart
   * from the plain provide keys used in getBindings.
   */
  private static final String[] INJECTS = { "members/com.caldador.eg.Domain.Service.SearchService", "members/com.caldador.eg.Domain.Model.SearchModel", "members/com.caldador.eg.Domain.Mapper.SearchMapper", };
  private static final Class<?>[] STATIC_INJECTIONS = { };
  private static final Class<?>[] INCLUDES = {  };

  public SearchModule$$ModuleAdapter() {
    // Passes overrides false, complete false and library true, matching the module annotation: the
    // graph may leave keys such as the Context to other modules, and these bindings are exempt
    // from unused-binding checks.
    super(SearchModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, true);
  }

  @Override 
  public SearchModule newModule() {
    return new SearchModule();
  }

  @Override 
  public void getBindings(BindingsGroup map, SearchModule module) {
    // Keys are the fully qualified names of the returned types, so an injection point asking for
    // one of these classes resolves to the binding here; all three bindings share the module
    // instance passed in.
    map.contributeProvidesBinding("com.caldador.eg.Domain.Service.SearchService", new ProvideSearchServiceProvidesAdapter(module));
    map.contributeProvidesBinding("com.caldador.eg.Domain.Model.SearchModel", new ProvideSearchModelProvidesAdapter(module));
    map.contributeProvidesBinding("com.caldador.eg.Domain.Mapper.SearchMapper", new ProvideSearchMapperProvidesAdapter(module));
  }

  /**
   * A {@code Binding<SearchService>} which implements
   * {@link javax.inject.Provider#get()} by invoking
   * {@link SearchModule#provideSearchService()}.
   */
  public static final class ProvideSearchServiceProvidesAdapter extends ProvidesBinding<SearchService>
      implements Provider<SearchService> {
    private final SearchModule module;

    public ProvideSearchServiceProvidesAdapter(SearchModule module) {
      // The false argument leaves this binding unscoped, so each get() calls provideSearchService
      // and yields a new SearchService.
      super("com.caldador.eg.Domain.Service.SearchService", false, "com.caldador.eg.Domain.Dependencies.SearchModule", "provideSearchService");
      this.module = module;
      setLibrary(true);
    }

    @Override 
    public SearchService get() {
      // No attach or getDependencies here, because the SearchModel is fetched inside the module
      // method from the application's static graph rather than through this binding.
      return module.provideSearchService();
    }
  }

  /**
   * A {@code Binding<SearchModel>} which implements
   * {@link javax.inject.Provider#get()} by invoking
   * {@link SearchModule#provideSearchModel()}.
   */
  public static final class ProvideSearchModelProvidesAdapter extends ProvidesBinding<SearchModel>
      implements Provider<SearchModel> {
    private final SearchModule module;

    public ProvideSearchModelProvidesAdapter(SearchModule module) {
      super("com.caldador.eg.Domain.Model.SearchModel", false, "com.caldador.eg.Domain.Dependencies.SearchModule", "provideSearchModel");
      this.module = module;
      setLibrary(true);
    }

    @Override 
    public SearchModel get() {
      return module.provideSearchModel();
    }
  }

  /**
   * A {@code Binding<SearchMapper>} which implements
   * {@link javax.inject.Provider#get()} by invoking
   * {@link SearchModule#provideSearchMapper(Context)}.
   */
  public static final class ProvideSearchMapperProvidesAdapter extends ProvidesBinding<SearchMapper>
      implements Provider<SearchMapper> {
    private final SearchModule module;
    /**
     * Null until attach runs during linking; calling get() before that would throw a
     * NullPointerException.
     */
    private Binding<Context> context;

    public ProvideSearchMapperProvidesAdapter(SearchModule module) {
      super("com.caldador.eg.Domain.Mapper.SearchMapper", false, "com.caldador.eg.Domain.Dependencies.SearchModule", "provideSearchMapper");
      this.module = module;
      setLibrary(true);
    }

    @Override 
    public void attach(Linker linker) {
      // The key joins the qualifier annotation and the type, so only a Context bound with
      // ForApplication matches; SearchModule is passed as the requester.
      context = (Binding<Context>) linker.requestBinding("@com.caldador.eg.Domain.Dependencies.ForApplication()/android.content.Context", SearchModule.class, getClass().getClassLoader());
    }

    @Override 
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      // Reporting the Context binding lets the graph check that it is bound before this mapper is
      // used.
      getBindings.add(context);
    }

    @Override 
    public SearchMapper get() {
      // Reads the linked Context on every call, since the unscoped binding builds a new
      // SearchMapper each time.
      return module.provideSearchMapper(context.get());
    }
  }
}
