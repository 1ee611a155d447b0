/*
 * Forwards file reads to the model with the caller's listener untouched, so the model decides how
 * and when the parsed entities arrive.
 */
package com.caldador.eg.Domain.Service;

import com.caldador.eg.Domain.Entity.Abstracts.Entity;
import com.caldador.eg.Domain.Listeners.YellowListener;
import com.caldador.eg.Domain.Model.AutoCompleteFileModel;
import com.caldador.eg.Domain.Service.Interfaces.FileService;

import java.util.ArrayList;

/**
 * Passes the calls on to AutoCompleteFileModel.
 */
public class AutoCompleteFileService implements FileService {
    /**
     * Set once by the constructor; a null model fails on the first read.
     */
    protected AutoCompleteFileModel model;

    public AutoCompleteFileService(AutoCompleteFileModel model) {
        this.model = model;
    }

    @Override
    public void getDataFromFile(String fileName, YellowListener<ArrayList<? extends Entity>> listener) {
        model.getDataFromFile(fileName, listener);
    }
}
