/*
 * Maps ServeBean objects to rows of the SQLite table SERVE_BEAN through greenDAO's AbstractDao.
 * Properties gives each column an ordinal from 0 to 12. The same order runs through createTable,
 * the 1-based bind indexes in both bindValues methods and the cursor offsets in both readEntity
 * methods, so the four must change together. The key is iid, stored in "_id". Null fields are
 * written as SQL NULL and read back as Java null.
 */
package com.dratevex.photoadvert.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.dratevex.photoadvert.bean.ServeBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "SERVE_BEAN".
*/
public class ServeBeanDao extends AbstractDao<ServeBean, Long> {

    /**
     * Must match the quoted table name that createTable and dropTable build into their SQL.
     */
    public static final String TABLENAME = "SERVE_BEAN";

    /**
     * Properties of entity ServeBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * The ordinal is the column's position: readEntity reads it at cursor column
         * offset+ordinal, and bindValues binds it at index ordinal+1. For iid that is column 0 and
         * bind index 1.
         */
        public final static Property Iid = new Property(0, Long.class, "iid", true, "_id");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        public final static Property Describe = new Property(2, String.class, "describe", false, "DESCRIBE");
        public final static Property Price = new Property(3, Integer.class, "price", false, "PRICE");
        public final static Property Discount = new Property(4, Integer.class, "discount", false, "DISCOUNT");
        public final static Property Extrafee = new Property(5, Integer.class, "extrafee", false, "EXTRAFEE");
        public final static Property Weight = new Property(6, Integer.class, "weight", false, "WEIGHT");
        /**
         * Createtime is a Long, read with getLong, while the other numeric columns are Integer and
         * read with getInt.
         */
        public final static Property Createtime = new Property(7, Long.class, "createtime", false, "CREATETIME");
        public final static Property Action = new Property(8, Integer.class, "action", false, "ACTION");
        public final static Property Type = new Property(9, Integer.class, "type", false, "TYPE");
        public final static Property Colors = new Property(10, String.class, "colors", false, "COLORS");
        /**
         * SELECT and DELETE are SQL keywords, and createTable quotes every column name so they
         * still work as column names there.
         */
        public final static Property Select = new Property(11, Integer.class, "select", false, "SELECT");
        public final static Property Delete = new Property(12, Integer.class, "delete", false, "DELETE");
    }


    public ServeBeanDao(DaoConfig config) {
        super(config);
    }
    
    public ServeBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, a call on a database that already has the table does nothing.
        // With false, SQLite reports an error because the table exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Declaring "_id" as INTEGER PRIMARY KEY makes it SQLite's rowid, so a row inserted with
        // NULL there gets the next id assigned. Column order here must match the Property
        // ordinals.
        db.execSQL("CREATE TABLE " + constraint + "\"SERVE_BEAN\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: iid
                "\"NAME\" TEXT," + // 1: name
                "\"DESCRIBE\" TEXT," + // 2: describe
                "\"PRICE\" INTEGER," + // 3: price
                "\"DISCOUNT\" INTEGER," + // 4: discount
                "\"EXTRAFEE\" INTEGER," + // 5: extrafee
                "\"WEIGHT\" INTEGER," + // 6: weight
                "\"CREATETIME\" INTEGER," + // 7: createtime
                "\"ACTION\" INTEGER," + // 8: action
                "\"TYPE\" INTEGER," + // 9: type
                "\"COLORS\" TEXT," + // 10: colors
                "\"SELECT\" INTEGER," + // 11: select
                "\"DELETE\" INTEGER);"); // 12: delete
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // For example, ifExists true gives: DROP TABLE IF EXISTS "SERVE_BEAN".
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SERVE_BEAN\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    public final void bindValues(DatabaseStatement stmt, ServeBean entity) {
        // The statement is reused across entities, so bindings are cleared first. A null field
        // skipped below then binds as NULL instead of keeping the previous entity's value.
        stmt.clearBindings();
 
        Long iid = entity.getIid();
        if (iid != null) {
            // A null iid leaves "_id" unbound (NULL), so on insert SQLite picks the id and
            // updateKeyAfterInsert copies it back.
            stmt.bindLong(1, iid);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
 
        String describe = entity.getDescribe();
        if (describe != null) {
            stmt.bindString(3, describe);
        }
 
        Integer price = entity.getPrice();
        if (price != null) {
            // The Integer is widened to long, because the statement binds every integer column as
            // a long.
            stmt.bindLong(4, price);
        }
 
        Integer discount = entity.getDiscount();
        if (discount != null) {
            stmt.bindLong(5, discount);
        }
 
        Integer extrafee = entity.getExtrafee();
        if (extrafee != null) {
            stmt.bindLong(6, extrafee);
        }
 
        Integer weight = entity.getWeight();
        if (weight != null) {
            stmt.bindLong(7, weight);
        }
 
        Long createtime = entity.getCreatetime();
        if (createtime != null) {
            stmt.bindLong(8, createtime);
        }
 
        Integer action = entity.getAction();
        if (action != null) {
            stmt.bindLong(9, action);
        }
 
        Integer type = entity.getType();
        if (type != null) {
            stmt.bindLong(10, type);
        }
 
        String colors = entity.getColors();
        if (colors != null) {
            stmt.bindString(11, colors);
        }
 
        Integer select = entity.getSelect();
        if (select != null) {
            stmt.bindLong(12, select);
        }
 
        Integer delete = entity.getDelete();
        if (delete != null) {
            stmt.bindLong(13, delete);
        }
    }

    /** @inheritdoc */
    @Override
    public final void bindValues(SQLiteStatement stmt, ServeBean entity) {
        // Binds the same values in the same positions as the DatabaseStatement version above, on
        // the platform SQLiteStatement; the two must stay in step.
        stmt.clearBindings();
 
        Long iid = entity.getIid();
        if (iid != null) {
            stmt.bindLong(1, iid);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
 
        String describe = entity.getDescribe();
        if (describe != null) {
            stmt.bindString(3, describe);
        }
 
        Integer price = entity.getPrice();
        if (price != null) {
            stmt.bindLong(4, price);
        }
 
        Integer discount = entity.getDiscount();
        if (discount != null) {
            stmt.bindLong(5, discount);
        }
 
        Integer extrafee = entity.getExtrafee();
        if (extrafee != null) {
            stmt.bindLong(6, extrafee);
        }
 
        Integer weight = entity.getWeight();
        if (weight != null) {
            stmt.bindLong(7, weight);
        }
 
        Long createtime = entity.getCreatetime();
        if (createtime != null) {
            stmt.bindLong(8, createtime);
        }
 
        Integer action = entity.getAction();
        if (action != null) {
            stmt.bindLong(9, action);
        }
 
        Integer type = entity.getType();
        if (type != null) {
            stmt.bindLong(10, type);
        }
 
        String colors = entity.getColors();
        if (colors != null) {
            stmt.bindString(11, colors);
        }
 
        Integer select = entity.getSelect();
        if (select != null) {
            stmt.bindLong(12, select);
        }
 
        Integer delete = entity.getDelete();
        if (delete != null) {
            stmt.bindLong(13, delete);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column. The offset lets this entity's 13 columns start anywhere in
        // the cursor row rather than at column 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public ServeBean readEntity(Cursor cursor, int offset) {
        // Argument order must match ServeBean's constructor and the column ordinals. With offset
        // 0, price comes from column 3; with offset 5, it comes from column 8.
        ServeBean entity = new ServeBean(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // iid
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // describe
            cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3), // price
            cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4), // discount
            cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5), // extrafee
            cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6), // weight
            cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7), // createtime
            cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8), // action
            cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9), // type
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // colors
            cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11), // select
            cursor.isNull(offset + 12) ? null : cursor.getInt(offset + 12) // delete
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, ServeBean entity, int offset) {
        // Refills an existing object in place instead of creating one; a NULL column overwrites
        // the field with null.
        entity.setIid(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setDescribe(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setPrice(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        entity.setDiscount(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
        entity.setExtrafee(cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5));
        entity.setWeight(cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6));
        entity.setCreatetime(cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7));
        entity.setAction(cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8));
        entity.setType(cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9));
        entity.setColors(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setSelect(cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11));
        entity.setDelete(cursor.isNull(offset + 12) ? null : cursor.getInt(offset + 12));
     }
    
    /** @inheritdoc */
    @Override
    public final Long updateKeyAfterInsert(ServeBean entity, long rowId) {
        // Because "_id" is the rowid, the rowId returned by the insert is the row's key. An entity
        // inserted with iid null and given rowId 7 ends up with iid 7.
        entity.setIid(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(ServeBean entity) {
        // Unlike hasKey, this accepts a null entity and returns a null key.
        if(entity != null) {
            return entity.getIid();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(ServeBean entity) {
        // Calls getIid directly, so the entity must not be null.
        return entity.getIid() != null;
    }

    /** @inheritdoc */
    @Override
    public final boolean isEntityUpdateable() {
        // Returns true, which fits ServeBean having a setter for every column as the in-place
        // readEntity needs.
        return true;
    }
    
}
