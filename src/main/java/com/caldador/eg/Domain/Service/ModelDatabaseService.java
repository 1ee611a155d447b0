/*
 * Each DatabaseService call is handed to the wrapped model with the same arguments and listener,
 * so results, threading and errors all come from the model; subclasses only choose which model to
 * pass to the constructor.
 */
package com.caldador.eg.Domain.Service;

import com.caldador.eg.Domain.Entity.Abstracts.Entity;
import com.caldador.eg.Domain.Listeners.YellowListener;
import com.caldador.eg.Domain.Service.Interfaces.DatabaseService;

import java.util.ArrayList;

/**
 * Passes the calls on to the model that a database service wraps.
 */
public abstract class ModelDatabaseService implements DatabaseService {
    /**
     * Typed as the interface, so any DatabaseService can sit behind a service, including another
     * service.
     */
    protected DatabaseService model;

    /**
     * Protected, so only subclasses choose the model; a null model fails on the first call.
     */
    protected ModelDatabaseService(DatabaseService model) {
        this.model = model;
    }

    @Override
    public void findItem(int id, YellowListener<ArrayList<? extends Entity>> listener) {
        model.findItem(id, listener);
    }

    @Override
    public void findItems(String filter, YellowListener<ArrayList<? extends Entity>> listener) {
        model.findItems(filter, listener);
    }

    @Override
    public void insertItem(Entity item, YellowListener<Boolean> listener) {
        model.insertItem(item, listener);
    }

    @Override
    public void insertItems(ArrayList<? extends Entity> items, YellowListener<Boolean> listener) {
        model.insertItems(items, listener);
    }

    @Override
    public void updateItem(Entity item, YellowListener<Boolean> listener) {
        model.updateItem(item, listener);
    }

    @Override
    public void deleteItem(int id, YellowListener<Boolean> listener) {
        model.deleteItem(id, listener);
    }

    @Override
    public void deleteAllItems(YellowListener<Boolean> listener) {
        model.deleteAllItems(listener);
    }
}
