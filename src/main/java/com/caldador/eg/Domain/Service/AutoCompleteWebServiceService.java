/*
 * Adds nothing of its own; ModelYellowService forwards find, findAll and create with their
 * listeners to the model given here.
 */
package com.caldador.eg.Domain.Service;

import com.caldador.eg.Domain.Model.AutoCompleteWebServiceModel;

/**
 * Passes the calls on to AutoCompleteWebServiceModel.
 */
public class AutoCompleteWebServiceService extends ModelYellowService {

    public AutoCompleteWebServiceService(AutoCompleteWebServiceModel model) {
        super(model);
    }
}
