/*
 * Registers UberModule's nine provider methods with a Dagger object graph, one binding per type
 * key. They form three parallel chains, for products, time estimates and cost estimates: each
 * mapper binding asks for the ForApplication Context, each model binding asks for its mapper's
 * key, and each service binding asks for its model's key. Every binding resolves its dependency in
 * attach and lists it in getDependencies, so the linker knows each whole chain before any get()
 * runs. None is a singleton, so every request walks down the chain and builds new objects at each
 * step.
 */
package com.caldador.eg.Domain.Dependencies;

import android.content.Context;

import com.caldador.eg.Domain.Mapper.UberCostEstimateMapper;
import com.caldador.eg.Domain.Mapper.UberProductsMapper;
import com.caldador.eg.Domain.Mapper.UberTimeEstimateMapper;
import com.caldador.eg.Domain.Model.UberCostEstimateModel;
import com.caldador.eg.Domain.Model.UberProductsModel;
import com.caldador.eg.Domain.Model.UberTimeEstimateModel;
import com.caldador.eg.Domain.Service.UberCostEstimateService;
import com.caldador.eg.Domain.Service.UberProductsService;
import com.caldador.eg.Domain.Service.UberTimeEstimateService;

import dagger.internal.Binding;
import dagger.internal.BindingsGroup;
import dagger.internal.Linker;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import java.util.Set;

import javax.inject.Provider;

/**
 * A manifest of {@code @Provides} methods for {@link UberModule}.
 */
public final class UberModule$$ModuleAdapter extends ModuleAdapter<UberModule> {
  /**
   * Nine member-injection keys, one per type in the module's injects list; their order follows the
   * annotation, not the order used in getBindings.
   */
  private static final String[] INJECTS = { "members/com.caldador.eg.Domain.Mapper.UberProductsMapper", "members/com.caldador.eg.Domain.Model.UberProductsModel", "members/com.caldador.eg.Domain.Service.UberProductsService", "members/com.caldador.eg.Domain.Mapper.UberCostEstimateMapper", "members/com.caldador.eg.Domain.Model.UberCostEstimateModel", "members/com.caldador.eg.Domain.Service.UberCostEstimateService", "members/com.caldador.eg.Domain.Mapper.UberTimeEstimateMapper", "members/com.caldador.eg.Domain.Model.UberTimeEstimateModel", "members/com.caldador.eg.Domain.Service.UberTimeEstimateService", };
  private static final Class<?>[] STATIC_INJECTIONS = { };
  private static final Class<?>[] INCLUDES = {  };

  public UberModule$$ModuleAdapter() {
    // Unlike SearchModule, the last argument is false, so these bindings are not library bindings
    // and are open to unused-binding checks; complete false still lets the Context come from
    // another module.
    super(UberModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, false);
  }

  @Override 
  public UberModule newModule() {
    return new UberModule();
  }

  @Override 
  public void getBindings(BindingsGroup map, UberModule module) {
    // The nine keys form three mapper-to-model-to-service chains; changing a key here without the
    // matching requestBinding string below breaks the chain that asks for it.
    map.contributeProvidesBinding("com.caldador.eg.Domain.Mapper.UberProductsMapper", new GetProductsMapperProvidesAdapter(module));
    map.contributeProvidesBinding("com.caldador.eg.Domain.Model.UberProductsModel", new GetProductsModelProvidesAdapter(module));
    map.contributeProvidesBinding("com.caldador.eg.Domain.Service.UberProductsService", new GetProductsServiceProvidesAdapter(module));
    map.contributeProvidesBinding("com.caldador.eg.Domain.Mapper.UberTimeEstimateMapper", new GetEstimateTimeMapperProvidesAdapter(module));
    map.contributeProvidesBinding("com.caldador.eg.Domain.Model.UberTimeEstimateModel", new GetEstimateTimeModelProvidesAdapter(module));
    map.contributeProvidesBinding("com.caldador.eg.Domain.Service.UberTimeEstimateService", new GetEstimateTimeServiceProvidesAdapter(module));
    map.contributeProvidesBinding("com.caldador.eg.Domain.Mapper.UberCostEstimateMapper", new GetEstimateCostMapperProvidesAdapter(module));
    map.contributeProvidesBinding("com.caldador.eg.Domain.Model.UberCostEstimateModel", new GetEstimateCostModelProvidesAdapter(module));
    map.contributeProvidesBinding("com.caldador.eg.Domain.Service.UberCostEstimateService", new GetEstimateCostServiceProvidesAdapter(module));
  }

  /**
   * A {@code Binding<UberProductsMapper>} which implements
   * {@link javax.inject.Provider#get()} by invoking
   * {@link UberModule#getProductsMapper(Context)}.
   */
  public static final class GetProductsMapperProvidesAdapter extends ProvidesBinding<UberProductsMapper>
      implements Provider<UberProductsMapper> {
    private final UberModule module;
    /**
     * Set in attach; stays null until the linker runs, so get() relies on linking having happened
     * first.
     */
    private Binding<Context> context;

    public GetProductsMapperProvidesAdapter(UberModule module) {
      // Unscoped (false) with library off: each get() builds a new UberProductsMapper.
      super("com.caldador.eg.Domain.Mapper.UberProductsMapper", false, "com.caldador.eg.Domain.Dependencies.UberModule", "getProductsMapper");
      this.module = module;
      setLibrary(false);
    }

    @Override 
    public void attach(Linker linker) {
      // Only a Context bound with the ForApplication qualifier matches this key; a plain Context
      // binding would not.
      context = (Binding<Context>) linker.requestBinding("@com.caldador.eg.Domain.Dependencies.ForApplication()/android.content.Context", UberModule.class, getClass().getClassLoader());
    }

    @Override 
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      // Declaring the Context lets the graph verify it is bound before this mapper is built.
      getBindings.add(context);
    }

    @Override 
    public UberProductsMapper get() {
      return module.getProductsMapper(context.get());
    }
  }

  /**
   * A {@code Binding<UberProductsModel>} which implements
   * {@link javax.inject.Provider#get()} by invoking
   * {@link UberModule#getProductsModel(UberProductsMapper)}.
   */
  public static final class GetProductsModelProvidesAdapter extends ProvidesBinding<UberProductsModel>
      implements Provider<UberProductsModel> {
    private final UberModule module;
    /**
     * Points at the mapper binding contributed in getBindings, which this adapter calls through
     * for every model it builds.
     */
    private Binding<UberProductsMapper> mapper;

    public GetProductsModelProvidesAdapter(UberModule module) {
      super("com.caldador.eg.Domain.Model.UberProductsModel", false, "com.caldador.eg.Domain.Dependencies.UberModule", "getProductsModel");
      this.module = module;
      setLibrary(false);
    }

    @Override 
    public void attach(Linker linker) {
      // The key is the mapper's bare class name with no qualifier, the same string getBindings
      // registers for GetProductsMapperProvidesAdapter.
      mapper = (Binding<UberProductsMapper>) linker.requestBinding("com.caldador.eg.Domain.Mapper.UberProductsMapper", UberModule.class, getClass().getClassLoader());
    }

    @Override 
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      // Listing the mapper makes it a linked dependency, so the chain back to the Context is
      // checked as well.
      getBindings.add(mapper);
    }

    @Override 
    public UberProductsModel get() {
      // mapper.get() runs the unscoped mapper binding, so each new model receives its own new
      // mapper.
      return module.getProductsModel(mapper.get());
    }
  }

  /**
   * A {@code Binding<UberProductsService>} which implements
   * {@link javax.inject.Provider#get()} by invoking
   * {@link UberModule#getProductsService(UberProductsModel)}.
   */
  public static final class GetProductsServiceProvidesAdapter extends ProvidesBinding<UberProductsService>
      implements Provider<UberProductsService> {
    private final UberModule module;
    private Binding<UberProductsModel> model;

    public GetProductsServiceProvidesAdapter(UberModule module) {
      super("com.caldador.eg.Domain.Service.UberProductsService", false, "com.caldador.eg.Domain.Dependencies.UberModule", "getProductsService");
      this.module = module;
      setLibrary(false);
    }

    @Override 
    public void attach(Linker linker) {
      // Through this model key the service depends indirectly on the products mapper and the
      // Context.
      model = (Binding<UberProductsModel>) linker.requestBinding("com.caldador.eg.Domain.Model.UberProductsModel", UberModule.class, getClass().getClassLoader());
    }

    @Override 
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(model);
    }

    @Override 
    public UberProductsService get() {
      // One call builds the whole chain: a new mapper from the Context, a new model around it,
      // then the service.
      return module.getProductsService(model.get());
    }
  }

  /**
   * A {@code Binding<UberTimeEstimateMapper>} which implements
   * {@link javax.inject.Provider#get()} by invoking
   * {@link UberModule#getEstimateTimeMapper(Context)}.
   */
  public static final class GetEstimateTimeMapperProvidesAdapter extends ProvidesBinding<UberTimeEstimateMapper>
      implements Provider<UberTimeEstimateMapper> {
    private final UberModule module;
    private Binding<Context> context;

    public GetEstimateTimeMapperProvidesAdapter(UberModule module) {
      super("com.caldador.eg.Domain.Mapper.UberTimeEstimateMapper", false, "com.caldador.eg.Domain.Dependencies.UberModule", "getEstimateTimeMapper");
      this.module = module;
      setLibrary(false);
    }

    @Override 
    public void attach(Linker linker) {
      // Same qualified key as the other two mapper bindings, so all three receive the Context from
      // whichever ForApplication binding the graph holds.
      context = (Binding<Context>) linker.requestBinding("@com.caldador.eg.Domain.Dependencies.ForApplication()/android.content.Context", UberModule.class, getClass().getClassLoader());
    }

    @Override 
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(context);
    }

    @Override 
    public UberTimeEstimateMapper get() {
      // Each call produces a new UberTimeEstimateMapper from the linked Context.
      return module.getEstimateTimeMapper(context.get());
    }
  }

  /**
   * A {@code Binding<UberTimeEstimateModel>} which implements
   * {@link javax.inject.Provider#get()} by invoking
   * {@link UberModule#getEstimateTimeModel(UberTimeEstimateMapper)}.
   */
  public static final class GetEstimateTimeModelProvidesAdapter extends ProvidesBinding<UberTimeEstimateModel>
      implements Provider<UberTimeEstimateModel> {
    private final UberModule module;
    private Binding<UberTimeEstimateMapper> mapper;

    public GetEstimateTimeModelProvidesAdapter(UberModule module) {
      super("com.caldador.eg.Domain.Model.UberTimeEstimateModel", false, "com.caldador.eg.Domain.Dependencies.UberModule", "getEstimateTimeModel");
      this.module = module;
      setLibrary(false);
    }

    @Override 
    public void attach(Linker linker) {
      // This depends on the UberTimeEstimateMapper key contributed in getBindings.
      mapper = (Binding<UberTimeEstimateMapper>) linker.requestBinding("com.caldador.eg.Domain.Mapper.UberTimeEstimateMapper", UberModule.class, getClass().getClassLoader());
    }

    @Override 
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      // Reporting the mapper lets linking fail early if the time-estimate mapper key is missing,
      // instead of at get().
      getBindings.add(mapper);
    }

    @Override 
    public UberTimeEstimateModel get() {
      // Each model built here triggers a fresh mapper through the unscoped mapper binding.
      return module.getEstimateTimeModel(mapper.get());
    }
  }

  /**
   * A {@code Binding<UberTimeEstimateService>} which implements
   * {@link javax.inject.Provider#get()} by invoking
   * {@link UberModule#getEstimateTimeService(UberTimeEstimateModel)}.
   */
  public static final class GetEstimateTimeServiceProvidesAdapter extends ProvidesBinding<UberTimeEstimateService>
      implements Provider<UberTimeEstimateService> {
    private final UberModule module;
    private Binding<UberTimeEstimateModel> model;

    public GetEstimateTimeServiceProvidesAdapter(UberModule module) {
      super("com.caldador.eg.Domain.Service.UberTimeEstimateService", false, "com.caldador.eg.Domain.Dependencies.UberModule", "getEstimateTimeService");
      this.module = module;
      setLibrary(false);
    }

    @Override 
    public void attach(Linker linker) {
      // This requests the model key that GetEstimateTimeModelProvidesAdapter is registered
      // under.
      model = (Binding<UberTimeEstimateModel>) linker.requestBinding("com.caldador.eg.Domain.Model.UberTimeEstimateModel", UberModule.class, getClass().getClassLoader());
    }

    @Override 
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      // Declares the model as a dependency so the graph validates the time chain down to the
      // Context.
      getBindings.add(model);
    }

    @Override 
    public UberTimeEstimateService get() {
      // Builds mapper, then model, then service in one call, none of them reused.
      return module.getEstimateTimeService(model.get());
    }
  }

  /**
   * A {@code Binding<UberCostEstimateMapper>} which implements
   * {@link javax.inject.Provider#get()} by invoking
   * {@link UberModule#getEstimateCostMapper(Context)}.
   */
  public static final class GetEstimateCostMapperProvidesAdapter extends ProvidesBinding<UberCostEstimateMapper>
      implements Provider<UberCostEstimateMapper> {
    private final UberModule module;
    /**
     * Null until attach; the cost chain starts here from the application Context.
     */
    private Binding<Context> context;

    public GetEstimateCostMapperProvidesAdapter(UberModule module) {
      super("com.caldador.eg.Domain.Mapper.UberCostEstimateMapper", false, "com.caldador.eg.Domain.Dependencies.UberModule", "getEstimateCostMapper");
      this.module = module;
      setLibrary(false);
    }

    @Override 
    public void attach(Linker linker) {
      // Same ForApplication Context key as the products and time mapper bindings.
      context = (Binding<Context>) linker.requestBinding("@com.caldador.eg.Domain.Dependencies.ForApplication()/android.content.Context", UberModule.class, getClass().getClassLoader());
    }

    @Override 
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      // Declaring the Context ties this binding into graph validation.
      getBindings.add(context);
    }

    @Override 
    public UberCostEstimateMapper get() {
      // Hands the linked Context to the module method, which returns a new cost mapper.
      return module.getEstimateCostMapper(context.get());
    }
  }

  /**
   * A {@code Binding<UberCostEstimateModel>} which implements
   * {@link javax.inject.Provider#get()} by invoking
   * {@link UberModule#getEstimateCostModel(UberCostEstimateMapper)}.
   */
  public static final class GetEstimateCostModelProvidesAdapter extends ProvidesBinding<UberCostEstimateModel>
      implements Provider<UberCostEstimateModel> {
    private final UberModule module;
    private Binding<UberCostEstimateMapper> mapper;

    public GetEstimateCostModelProvidesAdapter(UberModule module) {
      super("com.caldador.eg.Domain.Model.UberCostEstimateModel", false, "com.caldador.eg.Domain.Dependencies.UberModule", "getEstimateCostModel");
      this.module = module;
      setLibrary(false);
    }

    @Override 
    public void attach(Linker linker) {
      // Requests the cost mapper by its bare class name, matching the key getBindings registers
      // for GetEstimateCostMapperProvidesAdapter.
      mapper = (Binding<UberCostEstimateMapper>) linker.requestBinding("com.caldador.eg.Domain.Mapper.UberCostEstimateMapper", UberModule.class, getClass().getClassLoader());
    }

    @Override 
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      // Listing the mapper links the cost model to the mapper and, through it, to the Context.
      getBindings.add(mapper);
    }

    @Override 
    public UberCostEstimateModel get() {
      // mapper.get() builds a new cost mapper for every model this binding returns.
      return module.getEstimateCostModel(mapper.get());
    }
  }

  /**
   * A {@code Binding<UberCostEstimateService>} which implements
   * {@link javax.inject.Provider#get()} by invoking
   * {@link UberModule#getEstimateCostService(UberCostEstimateModel)}.
   */
  public static final class GetEstimateCostServiceProvidesAdapter extends ProvidesBinding<UberCostEstimateService>
      implements Provider<UberCostEstimateService> {
    private final UberModule module;
    private Binding<UberCostEstimateModel> model;

    public GetEstimateCostServiceProvidesAdapter(UberModule module) {
      super("com.caldador.eg.Domain.Service.UberCostEstimateService", false, "com.caldador.eg.Domain.Dependencies.UberModule", "getEstimateCostService");
      this.module = module;
      setLibrary(false);
    }

    @Override 
    public void attach(Linker linker) {
      // Requests the cost model key registered by GetEstimateCostModelProvidesAdapter.
      model = (Binding<UberCostEstimateModel>) linker.requestBinding("com.caldador.eg.Domain.Model.UberCostEstimateModel", UberModule.class, getClass().getClassLoader());
    }

    @Override 
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      // Declaring the model completes the cost chain that the graph validates.
      getBindings.add(model);
    }

    @Override 
    public UberCostEstimateService get() {
      // A single request builds mapper, model and service anew, since no binding in the chain is a
      // singleton.
      return module.getEstimateCostService(model.get());
    }
  }
}
