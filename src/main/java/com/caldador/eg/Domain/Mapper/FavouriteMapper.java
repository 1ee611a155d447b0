/*
 * Stores and reads Favourite rows in the local ORMLite database. Every lookup, update and delete
 * matches on the Company_ID column, not on the row's own key. The constructor takes the favourite
 * DAO from the adapter the base class provides. Each operation then builds an ORMLite query,
 * update or delete builder and passes it with the listener to executeOperation, which runs it and
 * reports back. Insert first checks for an existing row for the same company, so this path never
 * adds a second favourite for a company that already has one. Bulk insert and delete-all have
 * empty bodies, so their listeners are never called.
 */
package com.caldador.eg.Domain.Mapper;

import android.content.Context;

import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.UpdateBuilder;
import com.caldador.eg.Database.Favourite;
import com.caldador.eg.Domain.Entity.Abstracts.Entity;
import com.caldador.eg.Domain.Listeners.YellowListener;
import com.caldador.eg.Domain.Service.Interfaces.DatabaseService;

import java.sql.SQLException;
import java.util.ArrayList;

public class FavouriteMapper extends AbstractDatabaseMapper implements DatabaseService {
    public FavouriteMapper(Context mContext) {
        super(mContext);
        // mDao must be set here before any other method runs, because every operation below builds
        // on it.
        mDao = mDbAdapter.getFavouriteDao();
    }

    @Override
    public void findItem(int id, YellowListener<ArrayList<? extends Entity>> listener) {
        QueryBuilder<Favourite, Integer> qb = mDao.queryBuilder();
        try {
            // id is a company id, because the match is on Company_ID.
            qb.where().eq("Company_ID", id);
            // If building the where clause throws, the exception is only printed and the listener
            // is never called.
            executeOperation(DatabaseOperation.SELECT, listener, mDao, qb, null);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void findItems(String query, YellowListener<ArrayList<? extends Entity>> listener) {

        // The query argument is not used, and no builder is passed, so the selection depends on
        // how executeOperation treats a null builder.
        executeOperation(DatabaseOperation.SELECT, listener, mDao, null, null);
    }

    @Override
    public void insertItem(Entity item, YellowListener<Boolean> listener) {
        Favourite favourite = (Favourite) item;
        try {
            // The check runs on the calling thread before any insert. For example, if company 7
            // already has a row, the listener gets false and nothing is written.
            if (mDao.queryBuilder().where().eq("Company_ID", favourite.getCompany().getId()).query().size() > 0) {
                //item is already favourite
                listener.onSuccess(false);
            } else {
                executeOperation(DatabaseOperation.INSERT, listener, mDao, null, favourite);
            }
        } catch (SQLException e) {
            e.printStackTrace();
            listener.onError(e);
        }
    }

    @Override
    public void insertItems(ArrayList<? extends Entity> items, YellowListener<Boolean> listener) {

    }

    @Override
    public void updateItem(Entity updatedItem, YellowListener<Boolean> listener) {
        UpdateBuilder<Favourite, Integer> updateBuilder = mDao.updateBuilder();
        // set the criteria like you would a QueryBuilder
        try {


            // Every row matched below has Is_Old set back to false and its Company column replaced
            // by the updated item's company.
            updateBuilder.updateColumnValue("Is_Old", false);
            updateBuilder.updateColumnValue("Company",((Favourite)updatedItem).getCompany());
            updateBuilder.where().eq("Company_ID", ((Favourite)updatedItem).getCompany().getId());
        } catch (SQLException e) {
            e.printStackTrace();
        }

        // This call sits outside the try, so it runs even when building the update threw.
        executeOperation(DatabaseOperation.UPDATE, listener, mDao, updateBuilder, null);
    }


    @Override
    public void deleteItem(int id, YellowListener<Boolean> listener) {
        DeleteBuilder<Favourite, Integer> deleteBuilder = mDao.deleteBuilder();
        try {
            // id is a company id, so this removes every favourite row for that company.
            deleteBuilder.where().eq("Company_ID", id);
            // As in findItem, a failure while building the clause leaves the listener uncalled.
            executeOperation(DatabaseOperation.DELETE, listener, mDao, deleteBuilder, null);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void deleteAllItems(YellowListener<Boolean> listener) {

    }

}
