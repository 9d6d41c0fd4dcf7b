// Stands in for the greenDAO upgrade helper's migration pieces (its library keeps them private): table checks, DAO create/drop, column info.
package app.db;

import android.database.Cursor;
import android.text.TextUtils;

import java.lang.ref.WeakReference;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.database.Database;

public final class MigrationHelper {
    /**
     * Held weakly so this static field doesn't keep the listener alive; get() gives null once it
     * is collected.
     */
    public static WeakReference<ReCreateAllTableListener> weakListener;

    public interface ReCreateAllTableListener {
        void onCreateAllTables(Database db, boolean ifNotExists);

        void onDropAllTables(Database db, boolean ifExists);
    }

    // isTemp looks in sqlite_temp_master, where the _TEMP copies live
    public static boolean isTableExists(Database db, boolean isTemp, String tableName) {
        if (db == null || TextUtils.isEmpty(tableName)) {
            return false;
        }
        String master = isTemp ? "sqlite_temp_master" : "sqlite_master";
        Cursor cursor = null;
        try {
            // The table name is bound as an argument; only one of the two fixed master table names
            // is concatenated into the SQL.
            cursor = db.rawQuery("SELECT COUNT(*) FROM " + master + " WHERE type = ? AND name = ?", new String[]{"table", tableName});
            return cursor.moveToFirst() && cursor.getInt(0) > 0;
        } catch (Exception e) {
            e.printStackTrace();
            // A failed query counts as no table, the same as a null db or an empty name.
            return false;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    // Calls the generated static DAO method (createTable / dropTable) of each class
    public static void reflectMethod(Database db, String methodName, boolean isExists, Class... daoClasses) {
        try {
            for (Class daoClass : daoClasses) {
                // Each class must declare a static method taking exactly (Database, boolean), as
                // the createTable and dropTable methods of greenDAO's generated DAOs do; invoke
                // gets null because the method is static. The exception is caught outside the
                // loop, so one failing class skips every class after it.
                Method method = daoClass.getDeclaredMethod(methodName, Database.class, boolean.class);
                method.invoke(null, db, isExists);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static class TableInfo {
        public String name;
        public boolean notnull;
        public String dfltValue;

        // Columns are equal by name only
        @Override
        public boolean equals(Object o) {
            // Two columns with the same name but a different notnull or default are equal, so old
            // and new column lists compare by name; hashCode follows the same rule.
            return this == o || (o instanceof TableInfo && TextUtils.equals(name, ((TableInfo) o).name));
        }

        @Override
        public int hashCode() {
            return name == null ? 0 : name.hashCode();
        }

        public static List<TableInfo> getTableInfo(Database db, String tableName) {
            List<TableInfo> columns = new ArrayList<>();
            Cursor cursor = null;
            try {
                cursor = db.rawQuery("SELECT name, \"notnull\", dflt_value FROM pragma_table_info(?)", new String[]{tableName});
                while (cursor.moveToNext()) {
                    TableInfo column = new TableInfo();
                    column.name = cursor.getString(0);
                    column.notnull = cursor.getInt(1) == 1;
                    // dflt_value is the default as SQL text, or null when the column has none.
                    column.dfltValue = cursor.getString(2);
                    columns.add(column);
                }
            } catch (Exception e) {
                // On an error, the columns read so far are returned.
                e.printStackTrace();
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
            return columns;
        }
    }
}
