/*
 * Database service for autocomplete entries that forwards find-by-filter, insert, insert-many and
 * delete-all calls, with their listeners, to an AutoCompleteDatabaseMapper; results reach callers
 * only through those listeners.
 */
package com.caldador.eg.Domain.Model;

import com.caldador.eg.Domain.Entity.Abstracts.Entity;
import com.caldador.eg.Domain.Listeners.YellowListener;
import com.caldador.eg.Domain.Mapper.AutoCompleteDatabaseMapper;
import com.caldador.eg.Domain.Service.Interfaces.DatabaseService;

import java.util.ArrayList;

public class AutoCompleteDatabaseModel extends AbstractModel implements DatabaseService {
    /**
     * Taking the concrete mapper type here keeps the casts in the methods below from failing.
     */
    public AutoCompleteDatabaseModel(AutoCompleteDatabaseMapper mapper) {
        super(mapper);
    }

    /**
     * Empty body, so the listener is never called for a lookup by id.
     */
    @Override
    public void findItem(int id, YellowListener<ArrayList<? extends Entity>> listener) {

    }

    @Override
    public void findItems(String filter, YellowListener<ArrayList<? extends Entity>> listener) {
        ((AutoCompleteDatabaseMapper) mapper).findItems(filter, listener);
    }

    @Override
    public void insertItem(Entity value, YellowListener<Boolean> listener) {
        ((AutoCompleteDatabaseMapper) mapper).insertItem(value, listener);
    }

    @Override
    public void insertItems(ArrayList<? extends Entity> value, YellowListener<Boolean> listener) {
        ((AutoCompleteDatabaseMapper) mapper).insertItems(value, listener);
    }

    /**
     * Empty body, like deleteItem below: updates and single deletes are not forwarded and the
     * listener gets no callback.
     */
    @Override
    public void updateItem(Entity value, YellowListener<Boolean> listener) {

    }

    @Override
    public void deleteItem(int id, YellowListener<Boolean> listener) {

    }

    @Override
    public void deleteAllItems(YellowListener<Boolean> listener) {
        ((AutoCompleteDatabaseMapper) mapper).deleteAllItems(listener);
    }
}
