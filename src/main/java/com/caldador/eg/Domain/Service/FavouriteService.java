package com.caldador.eg.Domain.Service;

import com.caldador.eg.Domain.Model.FavouriteModel;

/**
 * Passes the calls on to FavouriteModel.
 */
public class FavouriteService extends ModelDatabaseService {

    public FavouriteService(FavouriteModel model) {
        super(model);
    }
}
