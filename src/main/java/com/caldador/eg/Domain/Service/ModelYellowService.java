/*
 * find, findAll and create go to the wrapped model with the same arguments and listener, so
 * everything the caller receives comes from the model; subclasses only choose the model.
 */
package com.caldador.eg.Domain.Service;

import com.caldador.eg.Domain.Entity.Abstracts.Entity;
import com.caldador.eg.Domain.Entity.Filters;
import com.caldador.eg.Domain.Entity.LatLng;
import com.caldador.eg.Domain.Listeners.YellowListener;
import com.caldador.eg.Domain.Service.Interfaces.YellowService;

import java.util.ArrayList;

/**
 * Passes the calls on to the model that a web-service service wraps.
 */
public abstract class ModelYellowService implements YellowService {
    /**
     * Typed as the interface, so any YellowService fits; a null one fails on the first call.
     */
    protected YellowService model;

    protected ModelYellowService(YellowService model) {
        this.model = model;
    }

    @Override
    public void find(String id, LatLng location, YellowListener<Entity> listener) {
        model.find(id, location, listener);
    }

    @Override
    public void findAll(Filters filters, YellowListener<ArrayList<? extends Entity>> listener) {
        model.findAll(filters, listener);
    }

    @Override
    public void create(Entity entity, YellowListener<Entity> listener) {
        model.create(entity, listener);
    }
}
