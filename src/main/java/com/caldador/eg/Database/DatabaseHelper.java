/*
 * Opens the SQLite database file managed by ORMLite, creates its tables the first time, and gives
 * typed DAO access to each table. SQLExceptions from table creation and from DAO lookup are
 * rethrown as IllegalStateException, so callers need no checked-exception handling.
 */
package com.caldador.eg.Database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;

/**
 * The app's local database: the Favourite and AutoCompleteCache tables.
 */
public class DatabaseHelper extends OrmLiteSqliteOpenHelper {
    private static final String DATABASE_NAME = "yellow.db";
    /**
     * Raising this number makes Android call onUpgrade with the old and new numbers the next time
     * the database opens.
     */
    private static final int DATABASE_VERSION = 1;

    public DatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase database, ConnectionSource connectionSource) {
        try {
            // onCreate runs only when the database file does not exist yet, so on an existing
            // install a table added later is not created here.
            TableUtils.createTable(connectionSource, Favourite.class);
            TableUtils.createTable(connectionSource, AutoCompleteCache.class);
        } catch (SQLException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase database, ConnectionSource connectionSource, int oldVersion, int newVersion) {
        // There is only version 1 so far.
    }

    public Dao<Favourite, Integer> getFavouriteDao() {
        try {
            return getDao(Favourite.class);
        } catch (SQLException e) {
            throw new IllegalStateException(e);
        }
    }

    public Dao<AutoCompleteCache, Integer> getAutoCompleteCacheDao() {
        try {
            return getDao(AutoCompleteCache.class);
        } catch (SQLException e) {
            throw new IllegalStateException(e);
        }
    }
}
