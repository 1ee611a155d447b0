/*
 * Builds the AutoComplete services, models and mappers for three sources, each chain being a
 * service that wraps a model that wraps a mapper. Only the mappers take an injected parameter, the
 * application Context. Services and models look up their inner layer through YellowApplication's
 * static object graph, so that graph must be assigned before any of these methods run. No method
 * is marked Singleton, so every call returns new objects.
 */
package com.caldador.eg.Domain.Dependencies;

import android.content.Context;

import com.caldador.eg.Domain.Mapper.AutoCompleteDatabaseMapper;
import com.caldador.eg.Domain.Mapper.AutoCompleteFileMapper;
import com.caldador.eg.Domain.Mapper.AutoCompleteWebServiceMapper;
import com.caldador.eg.Domain.Model.AutoCompleteDatabaseModel;
import com.caldador.eg.Domain.Model.AutoCompleteFileModel;
import com.caldador.eg.Domain.Model.AutoCompleteWebServiceModel;
import com.caldador.eg.Domain.Service.AutoCompleteDatabaseService;
import com.caldador.eg.Domain.Service.AutoCompleteFileService;
import com.caldador.eg.Domain.Service.AutoCompleteWebServiceService;
import com.caldador.eg.YellowApplication;

import dagger.Provides;

/**
 * Le module AutoComplete. Il fournit les services, modèles et mappers d'AutoComplete (WebService, base de données
 * et fichier).
 * C'est un module incomplet {@code complete = false} : le Context des mappers vient du module
 * {@link com.caldador.eg.Domain.Dependencies.ApplicationModule}.
 */
@dagger.Module(
		complete = false,
		injects = {
				AutoCompleteWebServiceService.class,
				AutoCompleteWebServiceModel.class,
				AutoCompleteWebServiceMapper.class,
				AutoCompleteDatabaseMapper.class,
				AutoCompleteDatabaseService.class,
				AutoCompleteDatabaseModel.class,
				AutoCompleteFileService.class,
				AutoCompleteFileModel.class,
				AutoCompleteFileMapper.class
		},
		library = true
)
public class AutoCompleteModule {

	@Provides
	AutoCompleteWebServiceService provideAutoCompleteService() {
		// The model is resolved at call time through the static graph, so each service gets its
		// own new model and mapper.
		return new AutoCompleteWebServiceService(
				YellowApplication.objectGraph.get(AutoCompleteWebServiceModel.class));
	}

	@Provides
	AutoCompleteWebServiceModel provideAutoCompleteModel() {
		return new AutoCompleteWebServiceModel(
				YellowApplication.objectGraph.get(AutoCompleteWebServiceMapper.class));
	}

	@Provides
	AutoCompleteWebServiceMapper provideAutoCompleteMapper(@ForApplication Context context) {
		// This module does not bind the Context itself; it comes from ApplicationModule under the
		// ForApplication qualifier.
		return new AutoCompleteWebServiceMapper(context);
	}

	@Provides
	AutoCompleteDatabaseService provideAutoCompleteDatabaseService() {
		return new AutoCompleteDatabaseService(
				YellowApplication.objectGraph.get(AutoCompleteDatabaseModel.class));
	}

	@Provides
	AutoCompleteDatabaseModel provideAutoCompleteDatabaseModel() {
		return new AutoCompleteDatabaseModel(
				YellowApplication.objectGraph.get(AutoCompleteDatabaseMapper.class));
	}

	@Provides
	AutoCompleteDatabaseMapper provideAutoCompleteDatabaseMapper(@ForApplication Context context) {
		// The database mapper receives the same application-wide Context as the other two mappers.
		return new AutoCompleteDatabaseMapper(context);
	}

	@Provides
	AutoCompleteFileService provideAutoCompleteFileService() {
		return new AutoCompleteFileService(YellowApplication.objectGraph.get(AutoCompleteFileModel.class));
	}

	@Provides
	AutoCompleteFileModel provideAutoCompleteFileModel() {
		return new AutoCompleteFileModel(YellowApplication.objectGraph.get(AutoCompleteFileMapper.class));
	}

	@Provides
	AutoCompleteFileMapper provideAutoCompleteFileMapper(@ForApplication Context context) {
		// Last layer of the file chain: the file service wraps the file model, which wraps this
		// mapper.
		return new AutoCompleteFileMapper(context);
	}
}
