/*
 * Registers ApplicationModule's one binding with a Dagger 1 object graph: the application-wide
 * Context under the ForApplication qualifier. The constructor also declares the classes that may
 * be injected and pulls in the four feature modules, whose mapper bindings depend on this Context
 * key.
 */
package com.caldador.eg.Domain.Dependencies;

import android.content.Context;

import dagger.internal.BindingsGroup;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

public final class ApplicationModule$$ModuleAdapter
    extends ModuleAdapter<ApplicationModule> {
  private static final java.lang.String[] INJECTS = {
      "members/com.caldador.eg.YellowApplication", 
      "members/com.caldador.eg.Controller.CategoriesController", 
      "members/com.caldador.eg.Controller.Display.DisplayHomeCategories", 
      "members/com.caldador.eg.Controller.SearchController", 
      "members/com.caldador.eg.Controller.ReviewsController", 
      "members/com.caldador.eg.Controller.Display.DisplayAllCategories", 
      "members/com.caldador.eg.Controller.Display.DisplayErrorFragment", 
      "members/com.caldador.eg.Controller.Display.DisplaySearchResult", 
      "members/com.caldador.eg.Controller.Display.DisplayFavouritesFragment", 
      "members/com.caldador.eg.Controller.AutoCompleteController", 
  };

  private static final java.lang.Class<?>[] STATIC_INJECTIONS = {
  };

  private static final java.lang.Class<?>[] INCLUDES = {
      CategoryModule.class, 
      FavouriteModule.class, 
      AutoCompleteModule.class, 
      ReviewsModule.class, 
  };

  public ApplicationModule$$ModuleAdapter() {
    // The trailing flags mean the module does not override, is complete (every dependency must
    // resolve inside the graph) and is not a library. There is no newModule override because
    // ApplicationModule needs the application in its constructor, so the graph must be handed a
    // ready instance.
    super(ApplicationModule.class, INJECTS, STATIC_INJECTIONS,
        false, INCLUDES, true, false);
  }

  @Override public void getBindings(
      BindingsGroup map,
      ApplicationModule module) {
    map.contributeProvidesBinding("@com.caldador.eg.Domain.Dependencies.ForApplication()/android.content.Context", new ProvideApplicationContextProvidesAdapter(module));
  }

  public static final class ProvideApplicationContextProvidesAdapter extends ProvidesBinding<Context>
      implements Provider<Context> {
    private final ApplicationModule module;

    public ProvideApplicationContextProvidesAdapter(ApplicationModule module) {
      // true makes this binding a singleton, so every ForApplication Context request in the graph
      // gets the same object. The key string must match the ones the AutoComplete mapper adapters
      // request, character for character.
      super("@com.caldador.eg.Domain.Dependencies.ForApplication()/android.content.Context", true, "com.caldador.eg.Domain.Dependencies.ApplicationModule", "provideApplicationContext");
      this.module = module;
      setLibrary(false);
    }

    @Override
    public Context get() {
      return module.provideApplicationContext();
    }
  }
}
