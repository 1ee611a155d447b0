/*
 * Forwards a cost-estimate request for a trip from the user's location to a destination, with the
 * caller's listener, to the model set in the constructor.
 */
package com.caldador.eg.Domain.Service;

import com.caldador.eg.Domain.Entity.LatLng;
import com.caldador.eg.Domain.Listeners.YellowListener;
import com.caldador.eg.Domain.Model.UberCostEstimateModel;

/**
 * Passes the calls on to UberCostEstimateModel.
 */
public class UberCostEstimateService {
    protected UberCostEstimateModel model;

    public UberCostEstimateService(UberCostEstimateModel model) {
        this.model = model;
    }

    public void requestCostEstimate(LatLng userLocation, LatLng destination, YellowListener listener) {
        model.requestCostEstimate(userLocation, destination, listener);
    }
}
