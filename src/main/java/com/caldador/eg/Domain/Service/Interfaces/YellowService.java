/*
 * Every operation answers through a listener instead of a return value: find delivers one entity
 * for an id and a location, findAll a list for the filters, and create an entity.
 */
package com.caldador.eg.Domain.Service.Interfaces;

import com.caldador.eg.Domain.Entity.Abstracts.Entity;
import com.caldador.eg.Domain.Entity.Filters;
import com.caldador.eg.Domain.Entity.LatLng;
import com.caldador.eg.Domain.Listeners.YellowListener;

import java.util.ArrayList;

/**
 * Web-service operations shared by the web mappers, their models and services.
 */
public interface YellowService {
    void find(String id, LatLng location, YellowListener<Entity> listener);

    void findAll(Filters filters, YellowListener<ArrayList<? extends Entity>> listener);

    void create(Entity entity, YellowListener<Entity> listener);
}
