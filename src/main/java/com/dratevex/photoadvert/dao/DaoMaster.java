/*
 * Sets up a greenDAO schema at version 1 for four entity DAOs. Static helpers create or drop all
 * four tables, OpenHelper creates them when the database is first made, and DevOpenHelper drops
 * and recreates them on upgrade. A DaoMaster instance registers the four DAO classes on one
 * database and hands out DaoSession objects built from that database and its config map.
 */
package com.dratevex.photoadvert.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

public class DaoMaster extends AbstractDaoMaster {
    /**
     * Both open helpers pass this to the platform helper; raising it makes an existing database
     * run onUpgrade, which in DevOpenHelper deletes all stored rows.
     */
    public static final int SCHEMA_VERSION = 1;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        CustomImageInfoBeanDao.createTable(db, ifNotExists);
        HistoryBeanDao.createTable(db, ifNotExists);
        ImageInfoBeanDao.createTable(db, ifNotExists);
        ServeBeanDao.createTable(db, ifNotExists);
    }
    
    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(Database db, boolean ifExists) {
        CustomImageInfoBeanDao.dropTable(db, ifExists);
        HistoryBeanDao.dropTable(db, ifExists);
        ImageInfoBeanDao.dropTable(db, ifExists);
        ServeBeanDao.dropTable(db, ifExists);
    }
    
    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            createAllTables(db, false);
        }
    }
    
    /** Drops all tables on upgrade and creates them again. */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }

        public DevOpenHelper(Context context, String name) {
            super(context, name);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            // Dropping with ifExists true tolerates missing tables, and onCreate then creates them
            // with ifNotExists false, which succeeds because the tables were just removed.
            dropAllTables(db, true);
            onCreate(db);
        }
    }

    public DaoMaster(SQLiteDatabase db) {
        this(new StandardDatabase(db));
    }

    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        // registerDaoClass adds each DAO's config to daoConfigMap, which both newSession methods
        // pass to DaoSession, so a DAO left out here gets no config in any session.
        registerDaoClass(CustomImageInfoBeanDao.class);
        registerDaoClass(HistoryBeanDao.class);
        registerDaoClass(ImageInfoBeanDao.class);
        registerDaoClass(ServeBeanDao.class);
    }
    
    @Override
    public DaoSession newSession() {
        // The no-argument form uses Session identity scope; the overload below lets the caller
        // choose another scope.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }
    
    @Override
    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }
    
    /**
     * Calls {@link #createAllTables(Database, boolean)} in {@link OpenHelper#onCreate(Database)}.
     */
    public static DaoSession newDevSession(Context context, String name) {
        // Opening through DevOpenHelper means an existing database at an older schema version is
        // dropped and recreated before the session is returned.
        Database db = new DevOpenHelper(context,name).getWritableDb();
        DaoMaster daoMaster = new DaoMaster(db);
        return daoMaster.newSession();
    }
    
}
