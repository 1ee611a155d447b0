package com.caldador.eg.Domain.Dependencies;

import android.content.Context;

import com.caldador.eg.Domain.Service.FavouriteService;

import dagger.internal.Binding;
import dagger.internal.BindingsGroup;
import dagger.internal.Linker;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import java.util.Set;

import javax.inject.Provider;

/**
 * A manifest of {@code @Provides} methods for {@link FavouriteModule}, written by hand in the form of the
 * other module adapters: Dagger 1 loads module adapters by name and has no reflective fallback.
 */
public final class FavouriteModule$$ModuleAdapter extends ModuleAdapter<FavouriteModule> {
  private static final String[] INJECTS = { "members/com.caldador.eg.Domain.Service.FavouriteService",  };
  private static final Class<?>[] STATIC_INJECTIONS = { };
  private static final Class<?>[] INCLUDES = { };

  public FavouriteModule$$ModuleAdapter() {
    // overrides = false, complete = false and library = true, mirroring the FavouriteModule annotation.
    super(FavouriteModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, true);
  }

  @Override
  public FavouriteModule newModule() {
    return new FavouriteModule();
  }

  @Override
  public void getBindings(BindingsGroup map, FavouriteModule module) {
    map.contributeProvidesBinding("com.caldador.eg.Domain.Service.FavouriteService", new ProvideFavouriteServiceProvidesAdapter(module));
  }

  /**
   * A {@code Binding<FavouriteService>} which implements
   * {@link javax.inject.Provider#get()} by invoking
   * {@link FavouriteModule#provideFavouriteService(Context)}.
   */
  public static final class ProvideFavouriteServiceProvidesAdapter extends ProvidesBinding<FavouriteService>
      implements Provider<FavouriteService> {
    private final FavouriteModule module;
    private Binding<Context> context;

    public ProvideFavouriteServiceProvidesAdapter(FavouriteModule module) {
      super("com.caldador.eg.Domain.Service.FavouriteService", false, "com.caldador.eg.Domain.Dependencies.FavouriteModule", "provideFavouriteService");
      this.module = module;
      setLibrary(true);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void attach(Linker linker) {
      context = (Binding<Context>) linker.requestBinding("@com.caldador.eg.Domain.Dependencies.ForApplication()/android.content.Context", FavouriteModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(context);
    }

    @Override
    public FavouriteService get() {
      return module.provideFavouriteService(context.get());
    }
  }
}
