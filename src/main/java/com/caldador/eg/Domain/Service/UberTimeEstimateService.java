/*
 * Forwards a time-estimate request for the user's location, with the caller's listener, to the
 * model set in the constructor; nothing is checked or changed.
 */
package com.caldador.eg.Domain.Service;

import com.caldador.eg.Domain.Entity.LatLng;
import com.caldador.eg.Domain.Listeners.YellowListener;
import com.caldador.eg.Domain.Model.UberTimeEstimateModel;

/**
 * Passes the calls on to UberTimeEstimateModel.
 */
public class UberTimeEstimateService {
    protected UberTimeEstimateModel model;

    public UberTimeEstimateService(UberTimeEstimateModel model) {
        this.model = model;
    }

    public void requestTimeEstimate(LatLng userLocation, YellowListener listener) {
        model.requestTimeEstimate(userLocation, listener);
    }
}
