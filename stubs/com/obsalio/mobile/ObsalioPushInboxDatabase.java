/*
 * Part of the stand-in for the Obsalio push SDK (com.obsalio.mobile): the Obsalio push service is
 * not served here, so the push inbox is kept in an SQLite database on the device.
 */
package com.obsalio.mobile;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

final class ObsalioPushInboxDatabase extends SQLiteOpenHelper {

    private static final String DATABASE_NAME = "obsalio_push_inbox.db";
    private static final int DATABASE_VERSION = 1;

    private static final String TABLE = "push";
    private static final String NOTIFICATION_ID = "notification_id";
    private static final String TITLE = "title";
    private static final String MESSAGE = "message";
    private static final String CUSTOM_DATA = "custom_data";
    private static final String PUSH_TYPE = "push_type";
    private static final String RICH_PUSH_HTML = "rich_push_html";
    private static final String INJECT_SCRIPT = "inject_script";
    private static final String CREATE_DATE = "create_date";
    private static final String PUSH_STATUS = "push_status";

    private static volatile ObsalioPushInboxDatabase sInstance;

    private ObsalioPushInboxDatabase(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    static synchronized void initialize(Context context) {
        sInstance = new ObsalioPushInboxDatabase(context.getApplicationContext());
    }

    static ObsalioPushInboxDatabase get() throws ObsalioException {
        ObsalioPushInboxDatabase database = sInstance;
        if (database == null) {
            throw new ObsalioException("Obsalio has not been initialised");
        }
        return database;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + TABLE + " ("
                + NOTIFICATION_ID + " TEXT PRIMARY KEY, "
                + TITLE + " TEXT, "
                + MESSAGE + " TEXT, "
                + CUSTOM_DATA + " TEXT, "
                + PUSH_TYPE + " TEXT, "
                + RICH_PUSH_HTML + " TEXT, "
                + INJECT_SCRIPT + " TEXT, "
                + CREATE_DATE + " INTEGER NOT NULL, "
                + PUSH_STATUS + " TEXT NOT NULL)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    void store(ObsalioRichPushObject push) {
        ContentValues values = new ContentValues();
        values.put(NOTIFICATION_ID, push.getNotificationId());
        values.put(TITLE, push.getTitle());
        values.put(MESSAGE, push.getMessage());
        values.put(CUSTOM_DATA, push.getCustomData());
        values.put(PUSH_TYPE, push.getPushType());
        values.put(RICH_PUSH_HTML, push.getRichPushHtml());
        values.put(INJECT_SCRIPT, push.getInjectScript());
        values.put(CREATE_DATE, push.getCreateDate().getTime());
        values.put(PUSH_STATUS, push.getPushStatus().name());
        getWritableDatabase().insertWithOnConflict(TABLE, null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    /**
     * Oldest first.
     */
    List<ObsalioRichPushObject> findAll() {
        Cursor cursor = getReadableDatabase().query(TABLE, null, null, null, null, null,
                CREATE_DATE + " ASC, rowid ASC");
        try {
            List<ObsalioRichPushObject> pushes = new ArrayList<ObsalioRichPushObject>();
            while (cursor.moveToNext()) {
                pushes.add(read(cursor));
            }
            return pushes;
        } finally {
            cursor.close();
        }
    }

    /**
     * Null when no push has that id.
     */
    ObsalioRichPushObject find(String notificationId) {
        Cursor cursor = getReadableDatabase().query(TABLE, null, NOTIFICATION_ID + " = ?",
                new String[]{notificationId}, null, null, null);
        try {
            return cursor.moveToFirst() ? read(cursor) : null;
        } finally {
            cursor.close();
        }
    }

    void setStatus(ObsalioPushObject.PushStatus status, String... notificationIds) {
        SQLiteDatabase db = getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(PUSH_STATUS, status.name());
        db.beginTransaction();
        try {
            for (String notificationId : notificationIds) {
                db.update(TABLE, values, NOTIFICATION_ID + " = ?", new String[]{notificationId});
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    void delete(String... notificationIds) {
        SQLiteDatabase db = getWritableDatabase();
        db.beginTransaction();
        try {
            for (String notificationId : notificationIds) {
                db.delete(TABLE, NOTIFICATION_ID + " = ?", new String[]{notificationId});
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    private static ObsalioRichPushObject read(Cursor cursor) {
        ObsalioRichPushObject push = new ObsalioRichPushObject();
        push.setNotificationId(cursor.getString(cursor.getColumnIndexOrThrow(NOTIFICATION_ID)));
        push.setTitle(cursor.getString(cursor.getColumnIndexOrThrow(TITLE)));
        push.setMessage(cursor.getString(cursor.getColumnIndexOrThrow(MESSAGE)));
        push.setCustomData(cursor.getString(cursor.getColumnIndexOrThrow(CUSTOM_DATA)));
        push.setPushType(cursor.getString(cursor.getColumnIndexOrThrow(PUSH_TYPE)));
        push.setRichPushHtml(cursor.getString(cursor.getColumnIndexOrThrow(RICH_PUSH_HTML)));
        push.setInjectScript(cursor.getString(cursor.getColumnIndexOrThrow(INJECT_SCRIPT)));
        push.setCreateDate(new Date(cursor.getLong(cursor.getColumnIndexOrThrow(CREATE_DATE))));
        push.setPushStatus(ObsalioPushObject.PushStatus.valueOf(
                cursor.getString(cursor.getColumnIndexOrThrow(PUSH_STATUS))));
        return push;
    }
}
