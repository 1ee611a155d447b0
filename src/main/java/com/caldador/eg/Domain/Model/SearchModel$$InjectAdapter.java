package com.caldador.eg.Domain.Model;

import com.caldador.eg.Domain.Mapper.SearchMapper;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A {@code jsr330} Injector adapter for {@link SearchModel}.
 */
public final class SearchModel$$InjectAdapter extends Binding<SearchModel> implements Provider<SearchModel>, MembersInjector<SearchModel> {
  private Binding<SearchMapper> mapper;
  private Binding<com.caldador.eg.Domain.Model.AbstractModel> supertype;

  public SearchModel$$InjectAdapter() {
    // Keys must equal the fully qualified class name, or linking fails after a rename. false
    // leaves the binding unscoped, so every get() builds a new model.
    super("com.caldador.eg.Domain.Model.SearchModel", "members/com.caldador.eg.Domain.Model.SearchModel", false, com.caldador.eg.Domain.Model.SearchModel.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    mapper = (Binding<SearchMapper>) linker.requestBinding("com.caldador.eg.Domain.Mapper.SearchMapper", com.caldador.eg.Domain.Model.SearchModel.class, getClass().getClassLoader());
    // Members-only binding for the superclass. AbstractModel has no @Inject fields, so injecting
    // through it sets nothing.
    supertype = (Binding<com.caldador.eg.Domain.Model.AbstractModel>) linker.requestBinding("members/com.caldador.eg.Domain.Model.AbstractModel", com.caldador.eg.Domain.Model.SearchModel.class, getClass().getClassLoader(), false, true);
  }

  /**
   * Used internally obtain dependency information,
   * such as for cyclical graph detection.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(mapper);
    injectMembersBindings.add(supertype);
  }

  /**
   * Returns the fully-injected instance.
   */
  @Override
  public com.caldador.eg.Domain.Model.SearchModel get() {
    // Depends on the mapper binding linked in attach, so attach must run before get.
    com.caldador.eg.Domain.Model.SearchModel result = new com.caldador.eg.Domain.Model.SearchModel(mapper.get());
    injectMembers(result);
    return result;
  }

  /**
   * Injects any {@code jsr330} dependencies into the given instance.
   */
  @Override
  public void injectMembers(com.caldador.eg.Domain.Model.SearchModel object) {
    supertype.injectMembers(object);
  }
}
