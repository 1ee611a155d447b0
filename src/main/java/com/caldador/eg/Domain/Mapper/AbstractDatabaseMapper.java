package com.caldador.eg.Domain.Mapper;

import android.content.Context;

import com.caldador.eg.Database.DatabaseHelper;
import com.caldador.eg.Domain.Entity.Abstracts.Entity;
import com.caldador.eg.Domain.Listeners.YellowListener;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.StatementBuilder;
import com.j256.ormlite.stmt.UpdateBuilder;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * Base of the local database mappers. Operations run on the calling thread and report to the
 * listener before they return.
 */
public abstract class AbstractDatabaseMapper extends AbstractMapper {
    protected DatabaseHelper mDbAdapter;
    protected Dao mDao;

    public AbstractDatabaseMapper(Context context) {
        super(context);
        mDbAdapter = new DatabaseHelper(context);
    }

    /**
     * SELECT delivers the rows as an ArrayList; a query with a builder that matches none delivers
     * null, while all rows (no builder) of an empty table are an empty list. INSERT, UPDATE and DELETE deliver whether a row was written; DELETE without a
     * builder deletes every row.
     */
    protected void executeOperation(DatabaseOperation operation, YellowListener listener, Dao dao, StatementBuilder builder, Entity item) {
        Object result = null;
        try {
            switch (operation) {
                case SELECT:
                    List rows = builder == null ? dao.queryForAll() : ((QueryBuilder) builder).query();
                    result = rows.isEmpty() && builder != null ? null : new ArrayList(rows);
                    break;
                case INSERT:
                    result = dao.create(item) > 0;
                    break;
                case UPDATE:
                    result = ((UpdateBuilder) builder).update() > 0;
                    break;
                case DELETE:
                    DeleteBuilder deleteBuilder = builder == null ? dao.deleteBuilder() : (DeleteBuilder) builder;
                    result = deleteBuilder.delete() > 0;
                    break;
            }
        } catch (SQLException e) {
            listener.onError(e);
            return;
        }
        listener.onSuccess(result);
    }
}
