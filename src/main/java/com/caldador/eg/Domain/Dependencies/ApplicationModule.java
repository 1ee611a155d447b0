package com.caldador.eg.Domain.Dependencies;

import android.content.Context;

import com.caldador.eg.Controller.AutoCompleteController;
import com.caldador.eg.Controller.CategoriesController;
import com.caldador.eg.Controller.Display.DisplayAllCategories;
import com.caldador.eg.Controller.Display.DisplayErrorFragment;
import com.caldador.eg.Controller.Display.DisplayFavouritesFragment;
import com.caldador.eg.Controller.Display.DisplayHomeCategories;
import com.caldador.eg.Controller.Display.DisplaySearchResult;
import com.caldador.eg.Controller.ReviewsController;
import com.caldador.eg.Controller.SearchController;
import com.caldador.eg.YellowApplication;

import dagger.ObjectGraph;
import dagger.Provides;

import javax.inject.Singleton;

/**
 * Le module applicatif.
 * Inclue : {@link CategoryModule},{@link FavouriteModule},{@link AutoCompleteModule},{@link ReviewsModule}
 * Injecte les vues globales de l'application.
 * La classe elle même ne fait rien, elle a seulement une instance de YellowApplication qui est l'instance principale
 * de l'application.
 * Le module expose un Context qui represente le contexte global de l'application.
 */
@dagger.Module(includes = {CategoryModule.class, FavouriteModule.class,
		AutoCompleteModule.class, ReviewsModule.class},
		injects = {YellowApplication.class, CategoriesController.class, DisplayHomeCategories.class,
				SearchController.class, ReviewsController.class, DisplayAllCategories.class,
				DisplayErrorFragment.class, DisplaySearchResult.class, DisplayFavouritesFragment.class,
				AutoCompleteController.class
		}
)
public class ApplicationModule {
	// The module's only state. It is set once by the constructor and is used only to reach the
	// application context.
	private YellowApplication mYellowApplication;

	public ApplicationModule(YellowApplication yellowApplication) {
		mYellowApplication = yellowApplication;
	}

	// Singleton, so the graph calls this once and reuses the result. The @ForApplication qualifier
	// is part of the binding key, so only injection points that also declare @ForApplication
	// receive this Context.
	@Provides
	@Singleton
	@ForApplication
	public Context provideApplicationContext() {
		return mYellowApplication.getApplicationContext();
	}

	// Returns the shared static graph held by YellowApplication, not a graph owned by this module
	// instance.
	public ObjectGraph getObjectGraph() {
		return YellowApplication.objectGraph;
	}

}
