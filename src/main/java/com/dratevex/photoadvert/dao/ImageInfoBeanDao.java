/*
 * Maps image-info records to the IMAGE_INFO_BEAN table: 27 columns keyed by a numeric id stored in
 * "_id". Most fields are plain integers or text. Two list fields are turned into text on the way
 * in and back into lists on the way out: background colors through a color-list converter, and
 * serves through an integer-list converter. Writes bind fields to 1-based parameters, and reads
 * take columns from a cursor at a caller-supplied offset; both follow the column order in
 * createTable. After an insert, the row id is copied back into the entity.
 */
package com.dratevex.photoadvert.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import app.util.ColorListConverter;
import app.util.IntegerListConverter;

import com.dratevex.photoadvert.bean.ColorBean;
import com.dratevex.photoadvert.bean.ImageInfoBean;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "IMAGE_INFO_BEAN".
*/
public class ImageInfoBeanDao extends AbstractDao<ImageInfoBean, Long> {

    public static final String TABLENAME = "IMAGE_INFO_BEAN";

    /**
     * Properties of entity ImageInfoBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Iid is the only primary-key property and maps to the column "_id", not to a column named
         * after the field. Its ordinal of 0 is why the key is read at offset + 0.
         */
        public final static Property Iid = new Property(0, long.class, "iid", true, "_id");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        public final static Property Type = new Property(2, int.class, "type", false, "TYPE");
        public final static Property Typename = new Property(3, String.class, "typename", false, "TYPENAME");
        public final static Property Sizelabel = new Property(4, String.class, "sizelabel", false, "SIZELABEL");
        /**
         * Bgcolors and Serves are declared as String properties because the database stores their
         * lists as text, while the entity holds lists.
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
        public final static Property Serves = new Property(26, String.class, "serves", false, "SERVES");
    }

    /**
     * There is one converter instance per list column, created with the DAO and reused by every
     * bind and read.
     */
    private final ColorListConverter bgcolorsConverter = new ColorListConverter();
    private final IntegerListConverter servesConverter = new IntegerListConverter();

    /**
     * This constructor leaves the DAO without a session, while DaoSession uses the two-argument
     * form.
     */
    public ImageInfoBeanDao(DaoConfig config) {
        super(config);
    }
    
    public ImageInfoBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The key and the integer columns are NOT NULL. Every TEXT column, including the two
        // holding encoded lists, accepts NULL, which is how a null string or list is stored.
        db.execSQL("CREATE TABLE " + constraint + "\"IMAGE_INFO_BEAN\" (" +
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
                "\"SERVES\" TEXT);"); // 26: serves
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that does not exist makes execSQL fail; with true,
        // it does nothing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"IMAGE_INFO_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, ImageInfoBean entity) {
        // clearBindings first resets all 27 parameters to NULL. The null checks below can then
        // skip binding and still store NULL, rather than a value left from a previous entity on
        // the reused statement.
        stmt.clearBindings();
        // The key is always bound from the primitive field, so the row gets the entity's iid as
        // its _id rather than one chosen by SQLite.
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
 
        // A null color list is left unbound and becomes NULL. Otherwise the converter turns the
        // list into the text stored in BGCOLORS.
        List<ColorBean> bgcolors = entity.getBgcolors();
        if (bgcolors != null) {
            stmt.bindString(6, bgcolorsConverter.convertToDatabaseValue(bgcolors));
        }
        // Parameters 7 to 20 are the NOT NULL integer columns widem through layoutspacing, each
        // one above its property ordinal: widem is ordinal 6 and goes to parameter 7.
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
        // rgblimit and zippercent come from primitives, so a zero is stored as 0, never as NULL.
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
        // Weight goes to parameter 26, the last integer column, just before the encoded serves
        // list at 27.
        stmt.bindLong(26, entity.getWeight());
 
        // Serves is encoded as JSON text with the converter's gson instance, so a list of 1, 2 and
        // 3 is stored as [1,2,3]. Reading decodes it through convertToEntityProperty.
        List<Integer> serves = entity.getServes();
        if (serves != null) {
            stmt.bindString(27, servesConverter.gson.toJson(serves));
        }
    }

    /**
     * Mirrors the DatabaseStatement version parameter for parameter, for the platform
     * SQLiteStatement. A change to one column's binding has to be made in both.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, ImageInfoBean entity) {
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
 
        List<Integer> serves = entity.getServes();
        if (serves != null) {
            stmt.bindString(27, servesConverter.gson.toJson(serves));
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key column is NOT NULL, so it is read without an isNull check from the first column
        // at the given offset.
        return cursor.getLong(offset + 0);
    }    

    @Override
    public ImageInfoBean readEntity(Cursor cursor, int offset) {
        // Arguments follow the column order. Text and encoded-list columns are guarded by isNull,
        // so a NULL column yields null without calling a converter. NOT NULL integer columns are
        // read directly.
        ImageInfoBean entity = new ImageInfoBean(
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
            cursor.isNull(offset + 26) ? null : servesConverter.convertToEntityProperty(cursor.getString(offset + 26)) // serves
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, ImageInfoBean entity, int offset) {
        // Refills an existing entity in place from the same columns and converters as the
        // constructor form, so the two read paths must change together.
        entity.setIid(cursor.getLong(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setType(cursor.getInt(offset + 2));
        entity.setTypename(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setSizelabel(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        // A NULL BGCOLORS column sets a null list; otherwise the stored text is decoded back into
        // a list of ColorBean.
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
        // The same applies to SERVES: the stored text is decoded into an Integer list only when
        // the column is non-NULL.
        entity.setServes(cursor.isNull(offset + 26) ? null : servesConverter.convertToEntityProperty(cursor.getString(offset + 26)));
     }
    
    @Override
    public final Long updateKeyAfterInsert(ImageInfoBean entity, long rowId) {
        // The row id SQLite reports is copied into iid and returned as the key, so the entity and
        // the identity cache agree on the key after an insert. Since iid was bound as _id, the two
        // values match.
        entity.setIid(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(ImageInfoBean entity) {
        if(entity != null) {
            // iid is a primitive long, so any non-null entity yields a key, including 0.
            return entity.getIid();
        } else {
            return null;
        }
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }
    
    @Override
    public boolean hasKey(ImageInfoBean entity) {
        // Because iid is a primitive, there is no unset state to test, and every call to this
        // method throws.
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }
    
}
