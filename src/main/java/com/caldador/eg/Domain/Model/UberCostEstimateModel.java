/*
 * Requests a ride cost estimate between two points by forwarding both locations and the listener
 * to an UberCostEstimateMapper.
 */
package com.caldador.eg.Domain.Model;

import com.caldador.eg.Domain.Entity.LatLng;
import com.caldador.eg.Domain.Listeners.YellowListener;
import com.caldador.eg.Domain.Mapper.UberCostEstimateMapper;

import javax.inject.Inject;

public class UberCostEstimateModel extends AbstractModel {

    @Inject
    public UberCostEstimateModel(UberCostEstimateMapper mapper) {
        super(mapper);
    }

    /**
     * The listener is a raw YellowListener, so its result type is left unchecked here.
     */
    public void requestCostEstimate(LatLng userLocation, LatLng destination, YellowListener listener) {
        ((UberCostEstimateMapper) mapper).requestCostEstimate(userLocation, destination, listener);
    }
}
