/*
 * Declares how to build the search chain: a mapper from the application Context, a model from a
 * mapper, and a service from a model. The service and model methods fetch their dependency from
 * the static YellowApplication.objectGraph, so that graph must be assigned before either runs.
 */
package com.caldador.eg.Domain.Dependencies;

import android.content.Context;

import com.caldador.eg.Domain.Mapper.SearchMapper;
import com.caldador.eg.Domain.Model.SearchModel;
import com.caldador.eg.Domain.Service.SearchService;
import com.caldador.eg.YellowApplication;

import dagger.Provides;

@dagger.Module(complete = false, injects = {
        SearchService.class,
        SearchModel.class,
        SearchMapper.class

}, library = true)
public class SearchModule {



    @Provides
    SearchService provideSearchService() {
        return new SearchService(YellowApplication.objectGraph.get(SearchModel.class));
    }

    @Provides
    SearchModel provideSearchModel() {
        return new SearchModel(YellowApplication.objectGraph.get(SearchMapper.class));
    }

    @Provides
    SearchMapper provideSearchMapper(@ForApplication Context context) {
        return new SearchMapper(context);
    }
}
