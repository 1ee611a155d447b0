package com.caldador.eg.Domain.Model;

import com.caldador.eg.Domain.Mapper.CategoryMapper;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A {@code jsr330} Injector adapter for {@link CategoryModel}.
 */
public final class CategoryModel$$InjectAdapter extends Binding<CategoryModel> implements Provider<CategoryModel>, MembersInjector<CategoryModel> {
  private Binding<CategoryMapper> mapper;
  private Binding<com.caldador.eg.Domain.Model.AbstractModel> supertype;

  public CategoryModel$$InjectAdapter() {
    // Both keys must equal the fully qualified class name, or linking fails after a rename or
    // move. false leaves the binding unscoped, so every get() builds a new model.
    super("com.caldador.eg.Domain.Model.CategoryModel", "members/com.caldador.eg.Domain.Model.CategoryModel", false, com.caldador.eg.Domain.Model.CategoryModel.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    mapper = (Binding<CategoryMapper>) linker.requestBinding("com.caldador.eg.Domain.Mapper.CategoryMapper", com.caldador.eg.Domain.Model.CategoryModel.class, getClass().getClassLoader());
    // Members-only binding for the superclass. AbstractModel declares no @Inject fields, so
    // injecting through it sets nothing on the instance.
    supertype = (Binding<com.caldador.eg.Domain.Model.AbstractModel>) linker.requestBinding("members/com.caldador.eg.Domain.Model.AbstractModel", com.caldador.eg.Domain.Model.CategoryModel.class, getClass().getClassLoader(), false, true);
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
  public com.caldador.eg.Domain.Model.CategoryModel get() {
    // Relies on the mapper binding linked in attach, so attach must run before get.
    com.caldador.eg.Domain.Model.CategoryModel result = new com.caldador.eg.Domain.Model.CategoryModel(mapper.get());
    injectMembers(result);
    return result;
  }

  /**
   * Injects any {@code jsr330} dependencies into the given instance.
   */
  @Override
  public void injectMembers(com.caldador.eg.Domain.Model.CategoryModel object) {
    supertype.injectMembers(object);
  }
}
