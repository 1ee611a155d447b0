package com.caldador.eg.Domain.Model;

import com.caldador.eg.Domain.Mapper.HomeCategoryMapper;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A {@code jsr330} Injector adapter for {@link HomeCategoryModel}.
 */
public final class HomeCategoryModel$$InjectAdapter extends Binding<HomeCategoryModel> implements Provider<HomeCategoryModel>, MembersInjector<HomeCategoryModel> {
  private Binding<HomeCategoryMapper> mapper;
  private Binding<com.caldador.eg.Domain.Model.AbstractModel> supertype;

  public HomeCategoryModel$$InjectAdapter() {
    // Keys must match the fully qualified class name, or linking fails once the class is renamed
    // or moved. false means unscoped, so each get() returns a fresh model.
    super("com.caldador.eg.Domain.Model.HomeCategoryModel", "members/com.caldador.eg.Domain.Model.HomeCategoryModel", false, com.caldador.eg.Domain.Model.HomeCategoryModel.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    mapper = (Binding<HomeCategoryMapper>) linker.requestBinding("com.caldador.eg.Domain.Mapper.HomeCategoryMapper", com.caldador.eg.Domain.Model.HomeCategoryModel.class, getClass().getClassLoader());
    // Requests only the superclass's members. AbstractModel has no @Inject fields, so this injects
    // nothing into the instance.
    supertype = (Binding<com.caldador.eg.Domain.Model.AbstractModel>) linker.requestBinding("members/com.caldador.eg.Domain.Model.AbstractModel", com.caldador.eg.Domain.Model.HomeCategoryModel.class, getClass().getClassLoader(), false, true);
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
  public com.caldador.eg.Domain.Model.HomeCategoryModel get() {
    // mapper is only set in attach, so calling get before linking throws NullPointerException.
    com.caldador.eg.Domain.Model.HomeCategoryModel result = new com.caldador.eg.Domain.Model.HomeCategoryModel(mapper.get());
    injectMembers(result);
    return result;
  }

  /**
   * Injects any {@code jsr330} dependencies into the given instance.
   */
  @Override
  public void injectMembers(com.caldador.eg.Domain.Model.HomeCategoryModel object) {
    supertype.injectMembers(object);
  }
}
