/*
 * Maps CustomImageInfoBean entities to the CUSTOM_IMAGE_INFO_BEAN SQLite table for greenDAO. The
 * column order in createTable, the ordinals in Properties, the 1-based indices in both bindValues
 * methods and the 0-based cursor offsets in both readEntity methods describe the same 28 columns
 * and must change together. Two list fields, bgcolors and serves, are kept as TEXT through
 * converter objects. The key iid lives in the _id column, and after an insert the new row id is
 * written back into the entity.
 */
package com.dratevex.photoadvert.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import app.util.ColorListConverter;
import app.util.IntegerListConverter;

import com.dratevex.photoadvert.bean.ColorBean;
import com.dratevex.photoadvert.bean.CustomImageInfoBean;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "CUSTOM_IMAGE_INFO_BEAN".
*/
public class CustomImageInfoBeanDao extends AbstractDao<CustomImageInfoBean, Long> {

    /**
     * The same quoted name appears in createTable and dropTable, so renaming the table means
     * changing all three.
     */
    public static final String TABLENAME = "CUSTOM_IMAGE_INFO_BEAN";

    /**
     * Properties of entity CustomImageInfoBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 maps iid to the "_id" column with the primary-key flag set; each ordinal
         * equals the cursor offset used in readEntity and is one less than the bind index, e.g.
         * Name has ordinal 1, is read at offset + 1 and bound at index 2.
         */
        public final static Property Iid = new Property(0, long.class, "iid", true, "_id");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        public final static Property Type = new Property(2, int.class, "type", false, "TYPE");
        public final static Property Typename = new Property(3, String.class, "typename", false, "TYPENAME");
        public final static Property Sizelabel = new Property(4, String.class, "sizelabel", false, "SIZELABEL");
        /**
         * Declared as String because the column holds the converter's text form, while the entity
         * itself holds a List<ColorBean>.
         */
        public final static Property Bgcolors = new Property(5, String.class, "bgcolors", false, "BGCOLORS");
        public final static Property Widem = new Property(6, int.class, "widem", false, "WIDEM");
        public final static Property Heightm = new Property(7, int.class, "heightm", false, "HEIGHTM");
        public final static Property Widerefp = new Property(8, int.class, "widerefp", false, "WIDEREFP");
        public final static Property Heightrefp = new Property(9, int.class, "heightrefp", false, "HEIGHTREFP");
        public final static Property Widep = new Property(10, int.class, "widep", false, "WIDEP");
        public final static Property Heightp = new Property(11, int.class, "heightp", false, "HEIGHTP");
        public final static Property Printsize = new Property(12, int.class, "printsize", false, "PRINTSIZE");
        public final static Property Dpi = new Property(13, int.class, "dpi", false, "DPI");
        public final static Property Layoutrow = new Property(14, int.class, "layoutrow", false, "LAYOUTROW");
        public final static Property Layoutcol = new Property(15, int.class, "layoutcol", false, "LAYOUTCOL");
        public final static Property Layouttype = new Property(16, int.class, "layouttype", false, "LAYOUTTYPE");
        public final static Property Printwidth = new Property(17, int.class, "printwidth", false, "PRINTWIDTH");
        public final static Property Printheight = new Property(18, int.class, "printheight", false, "PRINTHEIGHT");
        public final static Property Layoutspacing = new Property(19, int.class, "layoutspacing", false, "LAYOUTSPACING");
        public final static Property Notice = new Property(20, String.class, "notice", false, "NOTICE");
        public final static Property Rgblimit = new Property(21, int.class, "rgblimit", false, "RGBLIMIT");
        public final static Property Zippercent = new Property(22, int.class, "zippercent", false, "ZIPPERCENT");
        public final static Property Imgsuffix = new Property(23, String.class, "imgsuffix", false, "IMGSUFFIX");
        public final static Property Size = new Property(24, String.class, "size", false, "SIZE");
        public final static Property Weight = new Property(25, int.class, "weight", false, "WEIGHT");
        /**
         * The column name SENT_NUM differs in form from the property name sentNum, so raw SQL must
         * use the column name.
         */
        public final static Property SentNum = new Property(26, int.class, "sentNum", false, "SENT_NUM");
        /**
         * Like Bgcolors, a String column holding the text form of the entity's List<Integer>.
         */
        public final static Property Serves = new Property(27, String.class, "serves", false, "SERVES");
    }

    /**
     * Each DAO instance owns one converter per list field and uses it both when binding values and
     * when reading rows.
     */
    private final ColorListConverter bgcolorsConverter = new ColorListConverter();
    private final IntegerListConverter servesConverter = new IntegerListConverter();


    public CustomImageInfoBeanDao(DaoConfig config) {
        super(config);
    }
    
    public CustomImageInfoBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS and an existing
        // table is left alone; with false it fails if the table exists, which is what
        // DaoMaster.OpenHelper.onCreate passes.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Primitive fields become INTEGER NOT NULL and reference fields plain nullable TEXT; _id
        // is INTEGER PRIMARY KEY, which SQLite treats as the rowid, so an insert's row id is the
        // stored key.
        db.execSQL("CREATE TABLE " + constraint + "\"CUSTOM_IMAGE_INFO_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY NOT NULL ," + // 0: iid
                "\"NAME\" TEXT," + // 1: name
                "\"TYPE\" INTEGER NOT NULL ," + // 2: type
                "\"TYPENAME\" TEXT," + // 3: typename
                "\"SIZELABEL\" TEXT," + // 4: sizelabel
                "\"BGCOLORS\" TEXT," + // 5: bgcolors
                "\"WIDEM\" INTEGER NOT NULL ," + // 6: widem
                "\"HEIGHTM\" INTEGER NOT NULL ," + // 7: heightm
                "\"WIDEREFP\" INTEGER NOT NULL ," + // 8: widerefp
                "\"HEIGHTREFP\" INTEGER NOT NULL ," + // 9: heightrefp
                "\"WIDEP\" INTEGER NOT NULL ," + // 10: widep
                "\"HEIGHTP\" INTEGER NOT NULL ," + // 11: heightp
                "\"PRINTSIZE\" INTEGER NOT NULL ," + // 12: printsize
                "\"DPI\" INTEGER NOT NULL ," + // 13: dpi
                "\"LAYOUTROW\" INTEGER NOT NULL ," + // 14: layoutrow
                "\"LAYOUTCOL\" INTEGER NOT NULL ," + // 15: layoutcol
                "\"LAYOUTTYPE\" INTEGER NOT NULL ," + // 16: layouttype
                "\"PRINTWIDTH\" INTEGER NOT NULL ," + // 17: printwidth
                "\"PRINTHEIGHT\" INTEGER NOT NULL ," + // 18: printheight
                "\"LAYOUTSPACING\" INTEGER NOT NULL ," + // 19: layoutspacing
                "\"NOTICE\" TEXT," + // 20: notice
                "\"RGBLIMIT\" INTEGER NOT NULL ," + // 21: rgblimit
                "\"ZIPPERCENT\" INTEGER NOT NULL ," + // 22: zippercent
                "\"IMGSUFFIX\" TEXT," + // 23: imgsuffix
                "\"SIZE\" TEXT," + // 24: size
                "\"WEIGHT\" INTEGER NOT NULL ," + // 25: weight
                "\"SENT_NUM\" INTEGER NOT NULL ," + // 26: sentNum
                "\"SERVES\" TEXT);"); // 27: serves
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true a missing table is not an error; DevOpenHelper passes true when it
        // wipes the schema.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CUSTOM_IMAGE_INFO_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, CustomImageInfoBean entity) {
        // Clearing first matters because null reference fields are skipped below, and a reused
        // statement would otherwise keep the previous entity's value in those slots; unbound
        // parameters are NULL in SQLite.
        stmt.clearBindings();

        // Index 1 is the _id column; iid is a primitive long, so it is always bound, including a
        // value of 0.
        stmt.bindLong(1, entity.getIid());
 
        // A null name is simply not bound, so after clearBindings the NAME column stores NULL, and
        // readEntity turns it back into null through its isNull check.
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
        stmt.bindLong(3, entity.getType());
 
        String typename = entity.getTypename();
        if (typename != null) {
            stmt.bindString(4, typename);
        }
 
        String sizelabel = entity.getSizelabel();
        if (sizelabel != null) {
            stmt.bindString(5, sizelabel);
        }
 
        List<ColorBean> bgcolors = entity.getBgcolors();
        if (bgcolors != null) {
            // The list goes through the converter to a single string; a null list stores NULL,
            // while an empty list is still handed to the converter rather than stored as NULL.
            stmt.bindString(6, bgcolorsConverter.convertToDatabaseValue(bgcolors));
        }
        // Indices 7 to 20 bind the int fields widened to long, each one above its cursor offset,
        // e.g. widem is bound at 7 and read at offset + 6.
        stmt.bindLong(7, entity.getWidem());
        stmt.bindLong(8, entity.getHeightm());
        stmt.bindLong(9, entity.getWiderefp());
        stmt.bindLong(10, entity.getHeightrefp());
        stmt.bindLong(11, entity.getWidep());
        stmt.bindLong(12, entity.getHeightp());
        stmt.bindLong(13, entity.getPrintsize());
        stmt.bindLong(14, entity.getDpi());
        stmt.bindLong(15, entity.getLayoutrow());
        stmt.bindLong(16, entity.getLayoutcol());
        stmt.bindLong(17, entity.getLayouttype());
        stmt.bindLong(18, entity.getPrintwidth());
        stmt.bindLong(19, entity.getPrintheight());
        stmt.bindLong(20, entity.getLayoutspacing());
 
        String notice = entity.getNotice();
        if (notice != null) {
            stmt.bindString(21, notice);
        }
        stmt.bindLong(22, entity.getRgblimit());
        stmt.bindLong(23, entity.getZippercent());
 
        String imgsuffix = entity.getImgsuffix();
        if (imgsuffix != null) {
            stmt.bindString(24, imgsuffix);
        }
 
        String size = entity.getSize();
        if (size != null) {
            stmt.bindString(25, size);
        }
        stmt.bindLong(26, entity.getWeight());
        stmt.bindLong(27, entity.getSentNum());
 
        List<Integer> serves = entity.getServes();
        if (serves != null) {
            // Serves is written with the converter's gson.toJson directly, e.g. a list [1, 2]
            // becomes the text [1,2], and is read back at offset + 27 through
            // convertToEntityProperty.
            stmt.bindString(28, servesConverter.gson.toJson(serves));
        }
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, CustomImageInfoBean entity) {
        stmt.clearBindings();

        stmt.bindLong(1, entity.getIid());
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
        stmt.bindLong(3, entity.getType());
 
        String typename = entity.getTypename();
        if (typename != null) {
            stmt.bindString(4, typename);
        }
 
        String sizelabel = entity.getSizelabel();
        if (sizelabel != null) {
            stmt.bindString(5, sizelabel);
        }
 
        List<ColorBean> bgcolors = entity.getBgcolors();
        if (bgcolors != null) {
            stmt.bindString(6, bgcolorsConverter.convertToDatabaseValue(bgcolors));
        }
        stmt.bindLong(7, entity.getWidem());
        stmt.bindLong(8, entity.getHeightm());
        stmt.bindLong(9, entity.getWiderefp());
        stmt.bindLong(10, entity.getHeightrefp());
        stmt.bindLong(11, entity.getWidep());
        stmt.bindLong(12, entity.getHeightp());
        stmt.bindLong(13, entity.getPrintsize());
        stmt.bindLong(14, entity.getDpi());
        stmt.bindLong(15, entity.getLayoutrow());
        stmt.bindLong(16, entity.getLayoutcol());
        stmt.bindLong(17, entity.getLayouttype());
        stmt.bindLong(18, entity.getPrintwidth());
        stmt.bindLong(19, entity.getPrintheight());
        stmt.bindLong(20, entity.getLayoutspacing());
 
        String notice = entity.getNotice();
        if (notice != null) {
            stmt.bindString(21, notice);
        }
        stmt.bindLong(22, entity.getRgblimit());
        stmt.bindLong(23, entity.getZippercent());
 
        String imgsuffix = entity.getImgsuffix();
        if (imgsuffix != null) {
            stmt.bindString(24, imgsuffix);
        }
 
        String size = entity.getSize();
        if (size != null) {
            stmt.bindString(25, size);
        }
        stmt.bindLong(26, entity.getWeight());
        stmt.bindLong(27, entity.getSentNum());
 
        List<Integer> serves = entity.getServes();
        if (serves != null) {
            stmt.bindString(28, servesConverter.gson.toJson(serves));
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first column of this entity's block, and offset is where that block
        // starts in the cursor, so with offset 0 it is column 0, _id.
        return cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public CustomImageInfoBean readEntity(Cursor cursor, int offset) {
        // Arguments must follow the entity constructor's parameter order; nullable TEXT columns
        // are checked with isNull, so NULL becomes null, while NOT NULL integer columns are read
        // directly with getInt. With offset 0, column 5 is turned back into a List<ColorBean> only
        // when it is not NULL, so a NULL column gives a null list, not an empty one.
        CustomImageInfoBean entity = new CustomImageInfoBean( //
            cursor.getLong(offset + 0), // iid
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name
            cursor.getInt(offset + 2), // type
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // typename
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // sizelabel
            cursor.isNull(offset + 5) ? null : bgcolorsConverter.convertToEntityProperty(cursor.getString(offset + 5)), // bgcolors
            cursor.getInt(offset + 6), // widem
            cursor.getInt(offset + 7), // heightm
            cursor.getInt(offset + 8), // widerefp
            cursor.getInt(offset + 9), // heightrefp
            cursor.getInt(offset + 10), // widep
            cursor.getInt(offset + 11), // heightp
            cursor.getInt(offset + 12), // printsize
            cursor.getInt(offset + 13), // dpi
            cursor.getInt(offset + 14), // layoutrow
            cursor.getInt(offset + 15), // layoutcol
            cursor.getInt(offset + 16), // layouttype
            cursor.getInt(offset + 17), // printwidth
            cursor.getInt(offset + 18), // printheight
            cursor.getInt(offset + 19), // layoutspacing
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // notice
            cursor.getInt(offset + 21), // rgblimit
            cursor.getInt(offset + 22), // zippercent
            cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // imgsuffix
            cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24), // size
            cursor.getInt(offset + 25), // weight
            cursor.getInt(offset + 26), // sentNum
            cursor.isNull(offset + 27) ? null : servesConverter.convertToEntityProperty(cursor.getString(offset + 27)) // serves
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, CustomImageInfoBean entity, int offset) {
        // Fills an existing instance in place instead of creating one, using the same offsets and
        // null checks as the constructor form above, so the two must be kept in step.
        entity.setIid(cursor.getLong(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setType(cursor.getInt(offset + 2));
        entity.setTypename(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setSizelabel(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setBgcolors(cursor.isNull(offset + 5) ? null : bgcolorsConverter.convertToEntityProperty(cursor.getString(offset + 5)));
        entity.setWidem(cursor.getInt(offset + 6));
        entity.setHeightm(cursor.getInt(offset + 7));
        entity.setWiderefp(cursor.getInt(offset + 8));
        entity.setHeightrefp(cursor.getInt(offset + 9));
        entity.setWidep(cursor.getInt(offset + 10));
        entity.setHeightp(cursor.getInt(offset + 11));
        entity.setPrintsize(cursor.getInt(offset + 12));
        entity.setDpi(cursor.getInt(offset + 13));
        entity.setLayoutrow(cursor.getInt(offset + 14));
        entity.setLayoutcol(cursor.getInt(offset + 15));
        entity.setLayouttype(cursor.getInt(offset + 16));
        entity.setPrintwidth(cursor.getInt(offset + 17));
        entity.setPrintheight(cursor.getInt(offset + 18));
        entity.setLayoutspacing(cursor.getInt(offset + 19));
        entity.setNotice(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setRgblimit(cursor.getInt(offset + 21));
        entity.setZippercent(cursor.getInt(offset + 22));
        entity.setImgsuffix(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.setSize(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        entity.setWeight(cursor.getInt(offset + 25));
        entity.setSentNum(cursor.getInt(offset + 26));
        entity.setServes(cursor.isNull(offset + 27) ? null : servesConverter.convertToEntityProperty(cursor.getString(offset + 27)));
     }
    
    /** @inheritdoc */
    @Override
    public final Long updateKeyAfterInsert(CustomImageInfoBean entity, long rowId) {
        // The row id from the insert becomes iid; since _id is the rowid alias, this matches the
        // stored key.
        entity.setIid(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(CustomImageInfoBean entity) {
        // A null entity gives a null key; otherwise the primitive iid is boxed, so an entity whose
        // key was never set reports 0 rather than null.
        if(entity != null) {
            return entity.getIid();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(CustomImageInfoBean entity) {
        // Every call throws; with a primitive iid there is no null state that could show whether a
        // key was set.
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    /** @inheritdoc */
    @Override    
    public final boolean isEntityUpdateable() {
        return true;
    }
    
}
