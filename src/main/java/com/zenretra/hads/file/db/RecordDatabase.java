/*
 * Opens the SDK's SQLite store of app download records through one process-wide helper. insert,
 * update and query run against whichever table they are given, and onCreate defines table_records.
 */
package com.zenretra.hads.file.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The SDK's download records (table_records).
 */
public final class RecordDatabase extends SQLiteOpenHelper {
    private static RecordDatabase instance;

    private RecordDatabase(Context context) {
        super(context, "qa_records.db", null, 1);
    }

    public static synchronized RecordDatabase getInstance(Context context) {
        if (instance == null) {
            // Holding the application context keeps the shared instance from retaining an
            // Activity.
            instance = new RecordDatabase(context.getApplicationContext());
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS table_records (_id INTEGER PRIMARY KEY AUTOINCREMENT, url TEXT, pkgName TEXT, appName TEXT, filePath TEXT, downsucc TEXT, installsucc TEXT, appactive TEXT, notify INTEGER, owner TEXT, downstart TEXT, installstart TEXT, dayOfYear INTEGER)");
    }

    /**
     * onUpgrade is empty, so a higher version number would keep the old schema.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public Cursor query(String table, String[] columns, String selection, String[] selectionArgs) {
        try {
            // Any error returns null instead of throwing, so callers must check for null and close
            // the cursor they get.
            return getReadableDatabase().query(table, columns, selection, selectionArgs, null, null, null);
        } catch (Throwable e) {
            return null;
        }
    }

    public long insert(String table, ContentValues values) {
        return getWritableDatabase().insert(table, null, values);
    }

    public int update(String table, ContentValues values, String whereClause) {
        // No arguments are bound, so the whereClause must carry its values inline.
        return getWritableDatabase().update(table, values, whereClause, null);
    }
}
