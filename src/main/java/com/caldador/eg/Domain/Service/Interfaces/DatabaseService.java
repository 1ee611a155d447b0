/*
 * Every operation answers through a listener instead of a return value: lookups deliver a list of
 * entities, even findItem for a single id, and writes deliver a Boolean.
 */
package com.caldador.eg.Domain.Service.Interfaces;

import com.caldador.eg.Domain.Entity.Abstracts.Entity;
import com.caldador.eg.Domain.Listeners.YellowListener;

import java.util.ArrayList;

/**
 * Local database operations shared by the database mappers, their models and services.
 */
public interface DatabaseService {
    void findItem(int id, YellowListener<ArrayList<? extends Entity>> listener);

    /**
     * What the filter string means is left to each implementation.
     */
    void findItems(String filter, YellowListener<ArrayList<? extends Entity>> listener);

    void insertItem(Entity item, YellowListener<Boolean> listener);

    void insertItems(ArrayList<? extends Entity> items, YellowListener<Boolean> listener);

    void updateItem(Entity item, YellowListener<Boolean> listener);

    void deleteItem(int id, YellowListener<Boolean> listener);

    void deleteAllItems(YellowListener<Boolean> listener);
}
