/*
 * Passes a time-estimate request for a location on to UberTimeEstimateMapper, which the injector
 * supplies through the @Inject constructor.
 */
package com.caldador.eg.Domain.Model;

import com.caldador.eg.Domain.Entity.LatLng;
import com.caldador.eg.Domain.Listeners.YellowListener;
import com.caldador.eg.Domain.Mapper.UberTimeEstimateMapper;

import javax.inject.Inject;

public class UberTimeEstimateModel extends AbstractModel {

    @Inject
    public UberTimeEstimateModel(UberTimeEstimateMapper mapper) {
        super(mapper);
    }

    /**
     * The cast relies on the mapper handed to the constructor.
     */
    public void requestTimeEstimate(LatLng userLocation, YellowListener listener) {
        ((UberTimeEstimateMapper) mapper).requestTimeEstimate(userLocation, listener);
    }
}
