/*
 * Reads and writes autocomplete suggestions in the local database through the AutoCompleteCache
 * DAO. Each method that does work reports to its listener before it returns. Queries, single
 * inserts and the full delete go through executeOperation, while insertItems loops over create
 * itself. findItem, updateItem and deleteItem do nothing and never call the listener.
 */
package com.caldador.eg.Domain.Mapper;

import android.content.Context;

import com.caldador.eg.Database.AutoCompleteCache;
import com.caldador.eg.Domain.Entity.Abstracts.Entity;
import com.caldador.eg.Domain.Listeners.YellowListener;
import com.caldador.eg.Domain.Service.Interfaces.DatabaseService;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.SelectArg;

import java.sql.SQLException;
import java.util.ArrayList;

/**
 * Suggestions kept in the local database, matched on the Name column.
 */
public class AutoCompleteDatabaseMapper extends AbstractDatabaseMapper implements DatabaseService {
    public AutoCompleteDatabaseMapper(Context mContext) {
        super(mContext);
        // The DAO has to be set here, before any method runs, because every operation passes mDao.
        mDao = mDbAdapter.getAutoCompleteCacheDao();
    }

    @Override
    public void findItem(int id, YellowListener<ArrayList<? extends Entity>> listener) {

    }

    @Override
    public void findItems(String filter, YellowListener<ArrayList<? extends Entity>> listener) {
        // Without a filter every suggestion is returned.
        if (filter == null || filter.isEmpty()) {
            executeOperation(DatabaseOperation.SELECT, listener, mDao, null, null);
            return;
        }

        QueryBuilder<AutoCompleteCache, Integer> qb = mDao.queryBuilder();
        try {
            // The filter goes in through a SelectArg, so it is bound as a parameter and never
            // pasted into the SQL. For the filter "caf" the pattern is "%caf%", which matches any
            // Name containing it. A % or _ typed by the user still works as a wildcard.
            qb.where().like("Name", new SelectArg("%" + filter + "%"));
        } catch (SQLException e) {
            listener.onError(e);
            return;
        }
        // Because a builder is passed, a filter that matches nothing delivers null rather than an
        // empty list.
        executeOperation(DatabaseOperation.SELECT, listener, mDao, qb, null);
    }

    @Override
    public void insertItem(Entity item, YellowListener<Boolean> listener) {
        executeOperation(DatabaseOperation.INSERT, listener, mDao, null, item);
    }

    @Override
    public void insertItems(ArrayList<? extends Entity> items, YellowListener<Boolean> listener) {
        // Rows are created one at a time and no transaction wraps the loop. An error stops the
        // loop but keeps the rows already written, and the listener then gets only onError.
        try {
            for (Entity item : items) {
                mDao.create(item);
            }
        } catch (SQLException e) {
            listener.onError(e);
            return;
        }
        // Reports true even for an empty list, or when create wrote no row, since create's count
        // is not checked.
        listener.onSuccess(true);
    }

    @Override
    public void updateItem(Entity item, YellowListener<Boolean> listener) {

    }

    @Override
    public void deleteItem(int id, YellowListener<Boolean> listener) {

    }

    @Override
    public void deleteAllItems(YellowListener<Boolean> listener) {
        // No builder is passed, so every suggestion row is deleted; an already empty table reports
        // false.
        executeOperation(DatabaseOperation.DELETE, listener, mDao, null, null);
    }
}
