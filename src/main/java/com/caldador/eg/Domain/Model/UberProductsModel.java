/*
 * Passes a product request for a location on to UberProductsMapper, which the injector supplies
 * through the @Inject constructor.
 */
package com.caldador.eg.Domain.Model;

import com.caldador.eg.Domain.Entity.LatLng;
import com.caldador.eg.Domain.Listeners.YellowListener;
import com.caldador.eg.Domain.Mapper.UberProductsMapper;

import javax.inject.Inject;

public class UberProductsModel extends AbstractModel {

    @Inject
    public UberProductsModel(UberProductsMapper mapper) {
        super(mapper);
    }

    /**
     * The cast relies on the mapper handed to the constructor.
     */
    public void requestProducts(LatLng userLocation, YellowListener listener) {
        ((UberProductsMapper) mapper).requestProducts(userLocation, listener);
    }
}
