package com.caldador.eg.Domain.Dependencies;

import android.content.Context;

import com.caldador.eg.Domain.Mapper.ReviewsMapper;
import com.caldador.eg.Domain.Model.ReviewsModel;
import com.caldador.eg.Domain.Service.ReviewsService;

import dagger.internal.Binding;
import dagger.internal.BindingsGroup;
import dagger.internal.Linker;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import java.util.Set;

import javax.inject.Provider;

/**
 * A manifest of {@code @Provides} methods for {@link ReviewsModule}, written by hand in the form of the
 * other module adapters: Dagger 1 loads module adapters by name and has no reflective fallback.
 */
public final class ReviewsModule$$ModuleAdapter extends ModuleAdapter<ReviewsModule> {
  private static final String[] INJECTS = { "members/com.caldador.eg.Domain.Service.ReviewsService", "members/com.caldador.eg.Domain.Model.ReviewsModel",  };
  private static final Class<?>[] STATIC_INJECTIONS = { };
  private static final Class<?>[] INCLUDES = { };

  public ReviewsModule$$ModuleAdapter() {
    // overrides = false, complete = false and library = true, mirroring the ReviewsModule annotation.
    super(ReviewsModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, true);
  }

  @Override
  public ReviewsModule newModule() {
    return new ReviewsModule();
  }

  @Override
  public void getBindings(BindingsGroup map, ReviewsModule module) {
    map.contributeProvidesBinding("com.caldador.eg.Domain.Service.ReviewsService", new ProvideReviewsServiceProvidesAdapter(module));
    map.contributeProvidesBinding("com.caldador.eg.Domain.Mapper.ReviewsMapper", new ProvideReviewsMapperProvidesAdapter(module));
  }

  /**
   * A {@code Binding<ReviewsService>} which implements
   * {@link javax.inject.Provider#get()} by invoking
   * {@link ReviewsModule#provideReviewsService(ReviewsModel)}.
   */
  public static final class ProvideReviewsServiceProvidesAdapter extends ProvidesBinding<ReviewsService>
      implements Provider<ReviewsService> {
    private final ReviewsModule module;
    private Binding<ReviewsModel> model;

    public ProvideReviewsServiceProvidesAdapter(ReviewsModule module) {
      super("com.caldador.eg.Domain.Service.ReviewsService", false, "com.caldador.eg.Domain.Dependencies.ReviewsModule", "provideReviewsService");
      this.module = module;
      setLibrary(true);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void attach(Linker linker) {
      // ReviewsModel is built by its @Inject adapter, which in turn asks for the ReviewsMapper below.
      model = (Binding<ReviewsModel>) linker.requestBinding("com.caldador.eg.Domain.Model.ReviewsModel", ReviewsModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(model);
    }

    @Override
    public ReviewsService get() {
      return module.provideReviewsService(model.get());
    }
  }

  /**
   * A {@code Binding<ReviewsMapper>} which implements
   * {@link javax.inject.Provider#get()} by invoking
   * {@link ReviewsModule#provideReviewsMapper(Context)}.
   */
  public static final class ProvideReviewsMapperProvidesAdapter extends ProvidesBinding<ReviewsMapper>
      implements Provider<ReviewsMapper> {
    private final ReviewsModule module;
    private Binding<Context> context;

    public ProvideReviewsMapperProvidesAdapter(ReviewsModule module) {
      super("com.caldador.eg.Domain.Mapper.ReviewsMapper", false, "com.caldador.eg.Domain.Dependencies.ReviewsModule", "provideReviewsMapper");
      this.module = module;
      setLibrary(true);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void attach(Linker linker) {
      context = (Binding<Context>) linker.requestBinding("@com.caldador.eg.Domain.Dependencies.ForApplication()/android.content.Context", ReviewsModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(context);
    }

    @Override
    public ReviewsMapper get() {
      return module.provideReviewsMapper(context.get());
    }
  }
}
