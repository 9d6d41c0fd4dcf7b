/*
 * Stores DownloadRecord rows in table_records of the RecordDatabase singleton. Every method is
 * static and synchronized on the class, so one method's query-then-write sequence never
 * interleaves with another's inside the process. Rows are found by pkgName or by url. saveRecord
 * chooses between the two keys, and findRecord rebuilds a missing pkgName as the url digest that
 * saveRecord declines to store. The update methods look up an _id first and then change only
 * chosen columns, while listTodayRecords returns this app's rows stamped with today's day key.
 */
package com.zenretra.hads.file.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.text.TextUtils;

import com.zenretra.core.util.DigestUtil;
import com.zenretra.hads.device.DeviceInfo;

import java.util.ArrayList;

public final class RecordDao {
    /**
     * A record is keyed by pkgName when it has one that is not the digest of its url, otherwise by
     * url. The method updates the
     * matching row if there is one and inserts a new row if not. It returns -1 when the query
     * yields no cursor.
     */
    public static synchronized long saveRecord(Context context, DownloadRecord downloadRecord) {
        // Holds the last matching _id. A value of -1 means no row matched and selects the insert
        // branch.
        int i = -1;
        RecordDatabase database = RecordDatabase.getInstance(context);
        Cursor cursor = null;
        // Example: pkgName "com.example.app" with url "u" is keyed by package. An empty pkgName,
        // or one equal to DigestUtil.digest of the url bytes, is keyed by url and never written to
        // the pkgName column, so findRecord derives that same digest again on read. The url null
        // test keeps getBytes from being called on null.
        boolean keyedByPkg = !TextUtils.isEmpty(downloadRecord.pkgName)
                && (downloadRecord.url == null || !downloadRecord.pkgName.equals(DigestUtil.digest(downloadRecord.url.getBytes())));
        if (keyedByPkg) {
            cursor = database.query("table_records", new String[]{"_id"}, "pkgName=?", new String[]{downloadRecord.pkgName});
        } else {
            cursor = database.query("table_records", new String[]{"_id"}, "url=?", new String[]{downloadRecord.url});
        }
        if (cursor == null) {
            return -1L;
        }
        // If several rows share the key, the last one the cursor returns is the one updated.
        while (cursor.moveToNext()) {
            i = cursor.getInt(0);
        }
        cursor.close();
        if (i != -1) {
            ContentValues contentValues = new ContentValues();
            contentValues.put("url", downloadRecord.url);
            // Leaving pkgName out of the update keeps whatever the row already stores, so a
            // url-keyed save does not clear a package name set by updatePkgName.
            if (keyedByPkg) {
                contentValues.put("pkgName", downloadRecord.pkgName);
            }
            // An empty app name likewise keeps the stored one instead of blanking it.
            if (!TextUtils.isEmpty(downloadRecord.appName)) {
                contentValues.put("appName", downloadRecord.appName);
            }
            // The status strings, notify, owner and dayOfYear are written unconditionally, so null
            // fields on the record overwrite stored values with NULL.
            contentValues.put("downsucc", downloadRecord.downSucc);
            contentValues.put("downstart", downloadRecord.downStart);
            contentValues.put("installstart", downloadRecord.installStart);
            contentValues.put("installsucc", downloadRecord.installSucc);
            contentValues.put("appactive", downloadRecord.appActive);
            contentValues.put("notify", Integer.valueOf(downloadRecord.notify));
            contentValues.put("owner", downloadRecord.owner);
            contentValues.put("dayOfYear", Integer.valueOf(downloadRecord.dayOfYear));
            database.update("table_records", contentValues, "_id=" + i);
            return i;
        }
        ContentValues contentValues2 = new ContentValues();
        contentValues2.put("url", downloadRecord.url);
        if (keyedByPkg) {
            contentValues2.put("pkgName", downloadRecord.pkgName);
        }
        if (!TextUtils.isEmpty(downloadRecord.appName)) {
            contentValues2.put("appName", downloadRecord.appName);
        }
        contentValues2.put("downsucc", downloadRecord.downSucc);
        contentValues2.put("installsucc", downloadRecord.installSucc);
        contentValues2.put("downstart", downloadRecord.downStart);
        contentValues2.put("installstart", downloadRecord.installStart);
        contentValues2.put("appactive", downloadRecord.appActive);
        contentValues2.put("notify", Integer.valueOf(downloadRecord.notify));
        contentValues2.put("owner", downloadRecord.owner);
        contentValues2.put("dayOfYear", Integer.valueOf(downloadRecord.dayOfYear));
        return database.insert("table_records", contentValues2);
    }

    /**
     * Finds the row by the package name passed in, not by the record's own, and overwrites only
     * filePath, dayOfYear and owner. The record's other fields are ignored.
     */
    public static synchronized void updateFileInfo(Context context, DownloadRecord downloadRecord, String str) {
        RecordDatabase database = RecordDatabase.getInstance(context);
        ContentValues contentValues = new ContentValues();
        Cursor query = database.query("table_records", new String[]{"_id"}, "pkgName=?", new String[]{str});
        int i = -1;
        while (query.moveToNext()) {
            i = query.getInt(0);
        }
        query.close();
        contentValues.put("filePath", downloadRecord.filePath);
        contentValues.put("dayOfYear", Integer.valueOf(downloadRecord.dayOfYear));
        contentValues.put("owner", downloadRecord.owner);
        database.update("table_records", contentValues, "_id=" + i);
    }

    /**
     * str is a url and str2 a package name. A non-empty str2 takes priority, and the url is then
     * not consulted. Returns null when the query gives no cursor or no matching row.
     */
    public static synchronized DownloadRecord findRecord(Context context, String str, String str2) {
        DownloadRecord downloadRecord;
        RecordDatabase database = RecordDatabase.getInstance(context);
        Cursor cursor = null;
        if (!TextUtils.isEmpty(str2)) {
            cursor = database.query("table_records", new String[]{"_id", "url", "pkgName", "appName", "filePath", "downsucc", "installsucc", "appactive", "notify", "owner", "downstart", "installstart"}, "pkgName=?", new String[]{str2});
        } else {
            cursor = database.query("table_records", new String[]{"_id", "url", "pkgName", "appName", "filePath", "downsucc", "installsucc", "appactive", "notify", "owner", "downstart", "installstart"}, "url=?", new String[]{str});
        }
        downloadRecord = null;
        if (cursor == null) {
            return null;
        }
        // Each matching row replaces the previous object, so the last row read is the one
        // returned.
        while (cursor.moveToNext()) {
            if (cursor.getInt(0) != -1) {
                downloadRecord = new DownloadRecord();
                downloadRecord.rowId = cursor.getLong(0);
                downloadRecord.url = cursor.getString(1);
                // Records without a package name are keyed by a digest of their url
                if (TextUtils.isEmpty(cursor.getString(2))) {
                    downloadRecord.pkgName = DigestUtil.digest(cursor.getString(1).getBytes());
                } else {
                    downloadRecord.pkgName = cursor.getString(2);
                }
                downloadRecord.appName = cursor.getString(3);
                downloadRecord.filePath = cursor.getString(4);
                downloadRecord.downSucc = cursor.getString(5);
                downloadRecord.installSucc = cursor.getString(6);
                downloadRecord.appActive = cursor.getString(7);
                downloadRecord.notify = cursor.getInt(8);
                downloadRecord.owner = cursor.getString(9);
                downloadRecord.downStart = cursor.getString(10);
                downloadRecord.installStart = cursor.getString(11);
            }
        }
        cursor.close();
        return downloadRecord;
    }

    /**
     * Returns rows whose dayOfYear equals DeviceInfo.getDayOfYearKey() and whose owner is this
     * app's package name, so rows with another owner are excluded. Unlike findRecord, pkgName
     * comes back as stored, possibly empty. A null cursor yields an empty list rather than null.
     */
    public static synchronized ArrayList<DownloadRecord> listTodayRecords(Context context) {
        ArrayList<DownloadRecord> arrayList;
        RecordDatabase database = RecordDatabase.getInstance(context);
        // Selection arguments are strings, so the day key goes through String.valueOf before
        // matching.
        Cursor cursor = database.query("table_records", new String[]{"_id", "url", "pkgName", "appName", "filePath", "downsucc", "installsucc", "appactive", "notify", "owner", "downstart", "installstart"}, "dayOfYear =? and owner =? ", new String[]{String.valueOf(DeviceInfo.getDayOfYearKey()), context.getPackageName()});
        arrayList = new ArrayList<>();
        while (cursor != null && cursor.moveToNext()) {
            if (cursor.getLong(0) != -1) {
                DownloadRecord downloadRecord = new DownloadRecord();
                downloadRecord.rowId = cursor.getLong(0);
                downloadRecord.url = cursor.getString(1);
                downloadRecord.pkgName = cursor.getString(2);
                downloadRecord.appName = cursor.getString(3);
                downloadRecord.filePath = cursor.getString(4);
                downloadRecord.downSucc = cursor.getString(5);
                downloadRecord.installSucc = cursor.getString(6);
                downloadRecord.appActive = cursor.getString(7);
                downloadRecord.notify = cursor.getInt(8);
                downloadRecord.owner = cursor.getString(9);
                downloadRecord.downStart = cursor.getString(10);
                downloadRecord.installStart = cursor.getString(11);
                arrayList.add(downloadRecord);
            }
        }
        if (cursor != null) {
            cursor.close();
        }
        return arrayList;
    }

    /**
     * Finds the row by package name and rewrites only its url column from the record.
     */
    public static synchronized void updateUrl(Context context, DownloadRecord downloadRecord, String str) {
        RecordDatabase database = RecordDatabase.getInstance(context);
        ContentValues contentValues = new ContentValues();
        Cursor query = database.query("table_records", new String[]{"_id"}, "pkgName=?", new String[]{str});
        int i = -1;
        while (query.moveToNext()) {
            i = query.getInt(0);
        }
        query.close();
        contentValues.put("url", downloadRecord.url);
        database.update("table_records", contentValues, "_id=" + i);
    }

    /**
     * str is the url that locates the row, and str2 is the package name written to it. A null url
     * returns without touching the database.
     */
    public static synchronized void updatePkgName(Context context, String str, String str2) {
        if (str == null) {
            return;
        }
        RecordDatabase database = RecordDatabase.getInstance(context);
        Cursor query = database.query("table_records", new String[]{"_id"}, "url=?", new String[]{str});
        int i = -1;
        while (query.moveToNext()) {
            i = query.getInt(0);
        }
        query.close();
        ContentValues contentValues = new ContentValues();
        contentValues.put("pkgName", str2);
        database.update("table_records", contentValues, "_id=" + i);
    }
}
