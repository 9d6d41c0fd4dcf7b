/*
 * Lazily opens one writable SQLite database named "qrcode_db" and hands out a single shared
 * DaoSession built on it. On a schema upgrade, UpgradeOpenHelper keeps rows across a drop and
 * recreate in three passes. It copies each of the four DAO tables into a temporary "_TEMP" table,
 * then drops and recreates every table through DaoMaster. Last, it copies back the columns both
 * schemas share and fills new NOT NULL columns with a default.
 */
package app.db;

import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.dratevex.photoadvert.MApplication;
import com.dratevex.photoadvert.dao.CustomImageInfoBeanDao;
import com.dratevex.photoadvert.dao.DaoMaster;
import com.dratevex.photoadvert.dao.DaoSession;
import com.dratevex.photoadvert.dao.HistoryBeanDao;
import com.dratevex.photoadvert.dao.ImageInfoBeanDao;
import com.dratevex.photoadvert.dao.ServeBeanDao;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.internal.DaoConfig;

public class DatabaseHolder {
    /**
     * Writable handle opened once in the constructor; the session below is built over it and
     * shares its lifetime.
     */
    public SQLiteDatabase database;
    public DaoSession session;
    public static volatile DatabaseHolder instance;

    public DatabaseHolder() {
        // Opening the database through this helper is what triggers onUpgrade when the stored
        // schema version is older than DaoMaster's.
        UpgradeOpenHelper upgradeOpenHelper = new UpgradeOpenHelper(MApplication.instance, "qrcode_db", null);
        this.database = upgradeOpenHelper.getWritableDatabase();
        // Sets the locale that SQLite's LOCALIZED collation uses on this connection.
        this.database.setLocale(Locale.CHINESE);
        this.session = new DaoMaster(this.database).newSession();
    }

    /**
     * Double-checked locking: the volatile field makes sure other threads see a fully built
     * holder, and the second null check inside the lock stops two threads that both passed the
     * first check from opening the database twice. The first caller opens the database on its own
     * thread, including any upgrade.
     */
    public static DaoSession getSession() {
        if (instance == null) {
            synchronized (DatabaseHolder.class) {
                if (instance == null) {
                    instance = new DatabaseHolder();
                }
            }
        }
        return instance.session;
    }

    public static class UpgradeOpenHelper extends DaoMaster.OpenHelper {
        public UpgradeOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            // The factory argument is ignored, and null is always passed to the superclass.
            super(context, name, null);
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            MigrationHelper.ReCreateAllTableListener listener = new MigrationHelper.ReCreateAllTableListener() {
                @Override
                public void onCreateAllTables(Database database, boolean z) {
                    DaoMaster.createAllTables(database, z);
                }

                @Override
                public void onDropAllTables(Database database, boolean z) {
                    DaoMaster.dropAllTables(database, z);
                }
            };
            Class[] clsArr = {HistoryBeanDao.class, CustomImageInfoBeanDao.class, ImageInfoBeanDao.class, ServeBeanDao.class};
            MigrationHelper.weakListener = new WeakReference<>(listener);
            db.getVersion();
            Database database = new StandardDatabase(db);

            // Copy every existing table into a temporary "_TEMP" table
            for (int i = 0; i < clsArr.length; i++) {
                // DaoConfig gives the table name and column list that this DAO class declares.
                DaoConfig config = new DaoConfig(database, clsArr[i]);
                String tableName = config.tablename;
                // A table that is missing from the old database has nothing to save and gets no
                // _TEMP copy, so the restore loop skips it. The flag is false here and true at the
                // later check, which looks up the temporary copy.
                if (MigrationHelper.isTableExists(database, false, tableName)) {
                    try {
                        String tempTableName = config.tablename.concat("_TEMP");
                        // Removes a leftover temp table first, because CREATE ... AS SELECT fails
                        // if the name is already taken.
                        database.execSQL("DROP TABLE IF EXISTS " + tempTableName + ";");
                        // A TEMPORARY table exists only on this connection, so the rows must be
                        // restored in this same call before the connection closes.
                        database.execSQL("CREATE TEMPORARY TABLE " + tempTableName + " AS SELECT * FROM `" + tableName + "`;");
                        StringBuilder columns = new StringBuilder();
                        for (String column : config.allColumns) {
                            columns.append(column);
                            columns.append(",");
                        }
                        if (columns.length() > 0) {
                            columns.deleteCharAt(columns.length() - 1);
                        }
                        columns.toString();
                    } catch (SQLException e) {
                    }
                }
            }

            // Recreate all tables with the new schema
            MigrationHelper.ReCreateAllTableListener registered = null;
            // If the weak reference has already been cleared, the code falls back to calling
            // dropTable and createTable by reflection on each DAO class.
            WeakReference<MigrationHelper.ReCreateAllTableListener> reference = MigrationHelper.weakListener;
            if (reference != null) {
                registered = reference.get();
            }
            if (registered != null) {
                // Drop runs with the if-exists flag so absent tables don't raise an error. Create
                // runs without if-not-exists because every table has just been dropped.
                registered.onDropAllTables(database, true);
                registered.onCreateAllTables(database, false);
            } else {
                MigrationHelper.reflectMethod(database, "dropTable", true, clsArr);
                MigrationHelper.reflectMethod(database, "createTable", false, clsArr);
            }

            // Move the saved rows back, filling new NOT NULL columns with their defaults
            for (int i = 0; i < clsArr.length; i++) {
                String tableName = new DaoConfig(database, clsArr[i]).tablename;
                String tempTableName = tableName.concat("_TEMP");
                if (MigrationHelper.isTableExists(database, true, tempTableName)) {
                    try {
                        // Columns are matched with List.contains, so matching depends on how
                        // TableInfo defines equality.
                        List newColumns = MigrationHelper.TableInfo.getTableInfo(database, tableName);
                        List tempColumns = MigrationHelper.TableInfo.getTableInfo(database, tempTableName);
                        ArrayList<String> selectColumns = new ArrayList<>(newColumns.size());
                        ArrayList<String> intoColumns = new ArrayList<>(newColumns.size());
                        // Columns present in both the old and new schema are copied under the same
                        // name, in the temp table's column order.
                        for (MigrationHelper.TableInfo column : (List<MigrationHelper.TableInfo>) tempColumns) {
                            if (newColumns.contains(column)) {
                                String quoted = "`" + column.name + "`";
                                intoColumns.add(quoted);
                                selectColumns.add(quoted);
                            }
                        }
                        for (MigrationHelper.TableInfo column : (List<MigrationHelper.TableInfo>) newColumns) {
                            // Only new NOT NULL columns get a literal value. New nullable columns
                            // are left out of the insert and take NULL or their declared default.
                            if (column.notnull && !tempColumns.contains(column)) {
                                String quoted = "`" + column.name + "`";
                                intoColumns.add(quoted);
                                // Example: if temp has ID and NAME, and the new table adds TYPE
                                // with notnull set and dfltValue "0", the result is SELECT `ID`,`NAME`,'0' AS
                                // `TYPE`. Defaults are always quoted text.
                                selectColumns.add((column.dfltValue != null ? "'" + column.dfltValue + "' AS " : "'' AS ") + quoted);
                            }
                        }
                        // If no columns match, nothing is copied back, but the temp table is still
                        // dropped.
                        if (intoColumns.size() != 0) {
                            // REPLACE makes a row that clashes on a primary or unique key
                            // overwrite the earlier one instead of aborting the whole statement.
                            database.execSQL("REPLACE INTO `" + tableName + "` (" + TextUtils.join(",", intoColumns)
                                    + ") SELECT " + TextUtils.join(",", selectColumns) + " FROM " + tempTableName + ";");
                        }
                        // Drops the temp copy only after the restore, so its rows are gone once
                        // this succeeds.
                        database.execSQL("DROP TABLE " + tempTableName);
                    } catch (SQLException e) {
                    }
                }
            }
        }
    }
}
