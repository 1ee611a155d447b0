/*
 * Forwards a product request for the user's location, with the caller's listener, to the model set
 * in the constructor; nothing is checked or changed.
 */
package com.caldador.eg.Domain.Service;

import com.caldador.eg.Domain.Entity.LatLng;
import com.caldador.eg.Domain.Listeners.YellowListener;
import com.caldador.eg.Domain.Model.UberProductsModel;

/**
 * Passes the calls on to UberProductsModel.
 */
public class UberProductsService {
    protected UberProductsModel model;

    public UberProductsService(UberProductsModel model) {
        this.model = model;
    }

    public void requestProducts(LatLng userLocation, YellowListener listener) {
        model.requestProducts(userLocation, listener);
    }
}
