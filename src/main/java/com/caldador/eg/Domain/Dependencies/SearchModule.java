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
    SearchService provideSearchByCategoryIdService() {
        // The model comes from the static YellowApplication.objectGraph, so that graph must
        // already be assigned when this provider runs.
        return new SearchService(YellowApplication.objectGraph.get(SearchModel.class));
    }

    @Provides
    SearchModel provideSearchByCategoryIdModel() {
        return new SearchModel(YellowApplication.objectGraph.get(SearchMapper.class));
    }

    @Provides
    SearchMapper provideSearchByCategoryIdMapper(@ForApplication Context context) {
        return new SearchMapper(context);
    }
}
