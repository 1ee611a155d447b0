/*
 * Registers CategoryModule's two provider methods with the Dagger 1 object graph. getBindings adds
 * one binding per mapper, keyed by the mapper's class name. At link time each binding's attach
 * asks the Linker for the @ForApplication Context, and getDependencies reports that context. get
 * then calls the module method with the resolved context. INJECTS names the two models whose
 * members this module may inject.
 */
package com.caldador.eg.Domain.Dependencies;

import android.content.Context;

import com.caldador.eg.Domain.Mapper.CategoryMapper;
import com.caldador.eg.Domain.Mapper.HomeCategoryMapper;

import dagger.internal.Binding;
import dagger.internal.BindingsGroup;
import dagger.internal.Linker;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import java.util.Set;

import javax.inject.Provider;

/**
 * A manifest of {@code @Provides} methods for {@link CategoryModule}, written by hand in the form of the
 * other module adapters: Dagger 1 loads module adapters by name and has no reflective fallback.
 */
public final class CategoryModule$$ModuleAdapter extends ModuleAdapter<CategoryModule> {
  /**
   * The "members/" prefix marks member-injection keys; these entries must name the same classes as
   * the module's injects list.
   */
  private static final String[] INJECTS = { "members/com.caldador.eg.Domain.Model.CategoryModel", "members/com.caldador.eg.Domain.Model.HomeCategoryModel",  };
  private static final Class<?>[] STATIC_INJECTIONS = { };
  private static final Class<?>[] INCLUDES = { };

  public CategoryModule$$ModuleAdapter() {
    // overrides = false, complete = false and library = true, mirroring the CategoryModule annotation.
    super(CategoryModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, true);
  }

  @Override
  public CategoryModule newModule() {
    return new CategoryModule();
  }

  @Override
  public void getBindings(BindingsGroup map, CategoryModule module) {
    // The key must equal the one Dagger builds for an unqualified CategoryMapper, its plain class
    // name, or injection sites will not find this binding.
    map.contributeProvidesBinding("com.caldador.eg.Domain.Mapper.CategoryMapper", new ProvideCategoryMapperProvidesAdapter(module));
    map.contributeProvidesBinding("com.caldador.eg.Domain.Mapper.HomeCategoryMapper", new ProvideHomeCategoryMapperProvidesAdapter(module));
  }

  /**
   * A {@code Binding<CategoryMapper>} which implements
   * {@link javax.inject.Provider#get()} by invoking
   * {@link CategoryModule#provideCategoryMapper(Context)}.
   */
  public static final class ProvideCategoryMapperProvidesAdapter extends ProvidesBinding<CategoryMapper>
      implements Provider<CategoryMapper> {
    private final CategoryModule module;
    private Binding<Context> context;

    public ProvideCategoryMapperProvidesAdapter(CategoryModule module) {
      // The arguments are the provided key, singleton false so each get makes a new mapper, and
      // the module class and method names that describe the binding.
      super("com.caldador.eg.Domain.Mapper.CategoryMapper", false, "com.caldador.eg.Domain.Dependencies.CategoryModule", "provideCategoryMapper");
      this.module = module;
      // Library mode keeps Dagger's graph analysis from reporting this binding as unused.
      setLibrary(true);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void attach(Linker linker) {
      // The key is the qualifier annotation, then "/", then the type. CategoryModule is named as
      // the requester, and the binding is resolved with this class's loader.
      context = (Binding<Context>) linker.requestBinding("@com.caldador.eg.Domain.Dependencies.ForApplication()/android.content.Context", CategoryModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      // Declaring the context lets the Linker link it before this binding and include it in graph
      // checks.
      getBindings.add(context);
    }

    @Override
    public CategoryMapper get() {
      // context is set only in attach, which Dagger runs while linking, before any get.
      return module.provideCategoryMapper(context.get());
    }
  }

  /**
   * A {@code Binding<HomeCategoryMapper>} which implements
   * {@link javax.inject.Provider#get()} by invoking
   * {@link CategoryModule#provideHomeCategoryMapper(Context)}.
   */
  public static final class ProvideHomeCategoryMapperProvidesAdapter extends ProvidesBinding<HomeCategoryMapper>
      implements Provider<HomeCategoryMapper> {
    private final CategoryModule module;
    private Binding<Context> context;

    public ProvideHomeCategoryMapperProvidesAdapter(CategoryModule module) {
      // Same shape as the CategoryMapper adapter, but keyed by HomeCategoryMapper and bound to
      // provideHomeCategoryMapper.
      super("com.caldador.eg.Domain.Mapper.HomeCategoryMapper", false, "com.caldador.eg.Domain.Dependencies.CategoryModule", "provideHomeCategoryMapper");
      this.module = module;
      setLibrary(true);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void attach(Linker linker) {
      context = (Binding<Context>) linker.requestBinding("@com.caldador.eg.Domain.Dependencies.ForApplication()/android.content.Context", CategoryModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(context);
    }

    @Override
    public HomeCategoryMapper get() {
      // A new HomeCategoryMapper on every call, built from the same application Context.
      return module.provideHomeCategoryMapper(context.get());
    }
  }
}
