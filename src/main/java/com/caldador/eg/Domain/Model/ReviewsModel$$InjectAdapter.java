package com.caldador.eg.Domain.Model;

import com.caldador.eg.Domain.Mapper.ReviewsMapper;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A {@code jsr330} Injector adapter for {@link ReviewsModel}.
 */
public final class ReviewsModel$$InjectAdapter extends Binding<ReviewsModel> implements Provider<ReviewsModel>, MembersInjector<ReviewsModel> {
  private Binding<ReviewsMapper> mapper;
  private Binding<com.caldador.eg.Domain.Model.AbstractModel> supertype;

  public ReviewsModel$$InjectAdapter() {
    // Keys must equal the fully qualified class name or the binding cannot be found. false keeps
    // it unscoped, so each get() constructs a new model.
    super("com.caldador.eg.Domain.Model.ReviewsModel", "members/com.caldador.eg.Domain.Model.ReviewsModel", false, com.caldador.eg.Domain.Model.ReviewsModel.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    mapper = (Binding<ReviewsMapper>) linker.requestBinding("com.caldador.eg.Domain.Mapper.ReviewsMapper", com.caldador.eg.Domain.Model.ReviewsModel.class, getClass().getClassLoader());
    // Superclass members binding. AbstractModel declares no @Inject fields, so it sets nothing on
    // the instance.
    supertype = (Binding<com.caldador.eg.Domain.Model.AbstractModel>) linker.requestBinding("members/com.caldador.eg.Domain.Model.AbstractModel", com.caldador.eg.Domain.Model.ReviewsModel.class, getClass().getClassLoader(), false, true);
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
  public com.caldador.eg.Domain.Model.ReviewsModel get() {
    // Uses the mapper binding from attach, so linking must happen before get.
    com.caldador.eg.Domain.Model.ReviewsModel result = new com.caldador.eg.Domain.Model.ReviewsModel(mapper.get());
    injectMembers(result);
    return result;
  }

  /**
   * Injects any {@code jsr330} dependencies into the given instance.
   */
  @Override
  public void injectMembers(com.caldador.eg.Domain.Model.ReviewsModel object) {
    supertype.injectMembers(object);
  }
}
