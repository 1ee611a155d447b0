/*
 * Database service for favourites that forwards single-item lookup, filtered search, insert,
 * update and delete by id to a FavouriteMapper, handing each call's listener through unchanged so
 * results come back from the mapper through it.
 */
package com.caldador.eg.Domain.Model;

import com.caldador.eg.Domain.Entity.Abstracts.Entity;
import com.caldador.eg.Domain.Listeners.YellowListener;
import com.caldador.eg.Domain.Mapper.FavouriteMapper;
import com.caldador.eg.Domain.Service.Interfaces.DatabaseService;

import java.util.ArrayList;

public class FavouriteModel extends AbstractModel implements DatabaseService {
    /**
     * The constructor only accepts a FavouriteMapper, which keeps the casts in the methods below
     * valid.
     */
    public FavouriteModel(FavouriteMapper mapper) {
        super(mapper);
    }

    @Override
    public void findItem(int id, YellowListener<ArrayList<? extends Entity>> listener) {
        ((FavouriteMapper) mapper).findItem(id, listener);
    }

    @Override
    public void findItems(String filter, YellowListener<ArrayList<? extends Entity>> listener) {
        ((FavouriteMapper) mapper).findItems(filter, listener);
    }

    @Override
    public void insertItem(Entity value, YellowListener<Boolean> listener) {
        ((FavouriteMapper) mapper).insertItem(value, listener);
    }

    /**
     * Empty body: the batch insert is not forwarded and the listener gets no callback; the same
     * holds for deleteAllItems.
     */
    @Override
    public void insertItems(ArrayList<? extends Entity> value, YellowListener<Boolean> listener) {

    }

    @Override
    public void updateItem(Entity value, YellowListener<Boolean> listener) {
        ((FavouriteMapper) mapper).updateItem(value, listener);
    }

    @Override
    public void deleteItem(int id, YellowListener<Boolean> listener) {
        ((FavouriteMapper) mapper).deleteItem(id, listener);
    }

    @Override
    public void deleteAllItems(YellowListener<Boolean> listener) {

    }
}
