/*
 * Maps history entries to the HISTORY_BEAN table, keyed by their content text rather than by a row
 * id. Writes bind entity fields to 1-based statement parameters. Reads take columns from a cursor
 * at a caller-given offset. Both follow the column order that createTable fixes: type, content,
 * remark, time, logo. Because the key is the content string, an insert never changes an entity's
 * key, and a second entry with the same content collides on the primary key.
 */
package com.dratevex.photoadvert.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.dratevex.photoadvert.bean.HistoryBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "HISTORY_BEAN".
*/
public class HistoryBeanDao extends AbstractDao<HistoryBean, String> {

    public static final String TABLENAME = "HISTORY_BEAN";

    /**
     * Properties of entity HistoryBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument is the column ordinal, which reads use as the cursor offset. The
         * boolean marks the primary key, and only Content sets it.
         */
        public final static Property Type = new Property(0, int.class, "type", false, "TYPE");
        public final static Property Content = new Property(1, String.class, "content", true, "CONTENT");
        public final static Property Remark = new Property(2, String.class, "remark", false, "REMARK");
        public final static Property Time = new Property(3, long.class, "time", false, "TIME");
        public final static Property Logo = new Property(4, byte[].class, "logo", false, "LOGO");
    }


    public HistoryBeanDao(DaoConfig config) {
        super(config);
    }
    
    public HistoryBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, the statement becomes CREATE TABLE IF NOT EXISTS, so running it
        // on an existing database does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // CONTENT is PRIMARY KEY and NOT NULL, so an entity needs non-null content before it is
        // inserted. TYPE and TIME are NOT NULL because they come from primitive fields that always
        // hold a value.
        db.execSQL("CREATE TABLE " + constraint + "\"HISTORY_BEAN\" (" +
                "\"TYPE\" INTEGER NOT NULL ," + // 0: type
                "\"CONTENT\" TEXT PRIMARY KEY NOT NULL ," + // 1: content
                "\"REMARK\" TEXT," + // 2: remark
                "\"TIME\" INTEGER NOT NULL ," + // 3: time
                "\"LOGO\" BLOB);"); // 4: logo
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"HISTORY_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, HistoryBean entity) {
        // clearBindings resets every parameter to NULL. A field skipped below because it is null
        // is then stored as NULL rather than as a value left over from an earlier entity bound to
        // the same reused statement.
        stmt.clearBindings();
        // Each parameter index is one above its property ordinal: type, ordinal 0, goes to
        // parameter 1, and content, ordinal 1, goes to parameter 2.
        stmt.bindLong(1, entity.getType());
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(2, content);
        }
 
        String remark = entity.getRemark();
        if (remark != null) {
            stmt.bindString(3, remark);
        }
        stmt.bindLong(4, entity.getTime());
 
        byte[] logo = entity.getLogo();
        if (logo != null) {
            stmt.bindBlob(5, logo);
        }
    }

    /**
     * Same binding as the DatabaseStatement version, for the platform SQLiteStatement. The two
     * must stay in step when a column changes.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, HistoryBean entity) {
        stmt.clearBindings();
        stmt.bindLong(1, entity.getType());
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(2, content);
        }
 
        String remark = entity.getRemark();
        if (remark != null) {
            stmt.bindString(3, remark);
        }
        stmt.bindLong(4, entity.getTime());
 
        byte[] logo = entity.getLogo();
        if (logo != null) {
            stmt.bindBlob(5, logo);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key is content, ordinal 1, so it is read at offset + 1, and a NULL column gives a
        // null key.
        return cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1);
    }    

    @Override
    public HistoryBean readEntity(Cursor cursor, int offset) {
        // Nullable text and blob columns are checked with isNull first. Type and time are read
        // directly because their columns are NOT NULL.
        HistoryBean entity = new HistoryBean(
            cursor.getInt(offset + 0), // type
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // content
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // remark
            cursor.getLong(offset + 3), // time
            cursor.isNull(offset + 4) ? null : cursor.getBlob(offset + 4) // logo
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, HistoryBean entity, int offset) {
        entity.setType(cursor.getInt(offset + 0));
        entity.setContent(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setRemark(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setTime(cursor.getLong(offset + 3));
        entity.setLogo(cursor.isNull(offset + 4) ? null : cursor.getBlob(offset + 4));
     }
    
    @Override
    public final String updateKeyAfterInsert(HistoryBean entity, long rowId) {
        // The row id from SQLite is ignored, because the key is the content string the entity
        // already carries.
        return entity.getContent();
    }
    
    @Override
    public String getKey(HistoryBean entity) {
        if(entity != null) {
            return entity.getContent();
        } else {
            return null;
        }
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }
    
    @Override
    public boolean hasKey(HistoryBean entity) {
        // An entity counts as keyed once its content is set.
        return entity.getContent() != null;
    }
    
}
