package com.caldador.eg.Domain.Model;

import com.caldador.eg.Domain.Mapper.UberCostEstimateMapper;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A {@code jsr330} Injector adapter for {@link UberCostEstimateModel}.
 */
public final class UberCostEstimateModel$$InjectAdapter extends Binding<UberCostEstimateModel> implements Provider<UberCostEstimateModel>, MembersInjector<UberCostEstimateModel> {
  private Binding<UberCostEstimateMapper> mapper;
  private Binding<com.caldador.eg.Domain.Model.AbstractModel> supertype;

  public UberCostEstimateModel$$InjectAdapter() {
    // Keys must match the fully qualified class name, or linking fails after a rename or move.
    // false means unscoped, so each get() creates a new model.
    super("com.caldador.eg.Domain.Model.UberCostEstimateModel", "members/com.caldador.eg.Domain.Model.UberCostEstimateModel", false, com.caldador.eg.Domain.Model.UberCostEstimateModel.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    mapper = (Binding<UberCostEstimateMapper>) linker.requestBinding("com.caldador.eg.Domain.Mapper.UberCostEstimateMapper", com.caldador.eg.Domain.Model.UberCostEstimateModel.class, getClass().getClassLoader());
    // Requests the superclass's members binding. AbstractModel declares no @Inject fields, so this
    // step sets nothing.
    supertype = (Binding<com.caldador.eg.Domain.Model.AbstractModel>) linker.requestBinding("members/com.caldador.eg.Domain.Model.AbstractModel", com.caldador.eg.Domain.Model.UberCostEstimateModel.class, getClass().getClassLoader(), false, true);
  }

  /**
   * Used internally obtain dependency information,
   * such as for cyclical graph detection.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // The mapper is a constructor dependency and the supertype a members dependency, so they go
    // into separate sets.
    getBindings.add(mapper);
    injectMembersBindings.add(supertype);
  }

  /**
   * Returns the fully-injected instance.
   */
  @Override
  public com.caldador.eg.Domain.Model.UberCostEstimateModel get() {
    // mapper is only assigned in attach, so get fails if the binding was never linked.
    com.caldador.eg.Domain.Model.UberCostEstimateModel result = new com.caldador.eg.Domain.Model.UberCostEstimateModel(mapper.get());
    injectMembers(result);
    return result;
  }

  /**
   * Injects any {@code jsr330} dependencies into the given instance.
   */
  @Override
  public void injectMembers(com.caldador.eg.Domain.Model.UberCostEstimateModel object) {
    supertype.injectMembers(object);
  }
}
