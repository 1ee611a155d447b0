package com.caldador.eg.Domain.Dependencies;

import android.content.Context;

import com.caldador.eg.Domain.Mapper.FavouriteMapper;
import com.caldador.eg.Domain.Model.FavouriteModel;
import com.caldador.eg.Domain.Service.FavouriteService;

import dagger.Provides;

@dagger.Module(complete = false, injects = {
        FavouriteService.class
}, library = true)
public class FavouriteModule {

    // Neither FavouriteModel nor FavouriteMapper has an @Inject constructor, so the whole chain is
    // built here.
    @Provides
    FavouriteService provideFavouriteService(@ForApplication Context context) {
        return new FavouriteService(new FavouriteModel(new FavouriteMapper(context)));
    }
}
