/*
 * Connects one database to fourteen DAO classes under schema version 2. The static helpers create
 * or drop every table by calling each DAO's own createTable or dropTable in the same fixed order.
 * The constructor registers each DAO class with the base master, which fills daoConfigMap.
 * newSession passes the database and that map to a DaoSession. OpenHelper opens the database at
 * SCHEMA_VERSION and creates all tables when Android reports a fresh database.
 */
package com.talnetro.hrs100.greendao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Master of DAO (schema version 2): knows all DAOs.
*/
public class DaoMaster extends AbstractDaoMaster {
    /**
     * Passed to both the base master and OpenHelper, so raising it makes Android's open helper
     * treat existing databases as older and route them to its upgrade callback instead of
     * onCreate.
     */
    public static final int SCHEMA_VERSION = 2;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        // With ifNotExists false, any table that already exists makes its CREATE statement fail,
        // and the tables before it stay created. The same list must appear in dropAllTables and in
        // the constructor when a DAO is added.
        DtoRYTokenDao.createTable(db, ifNotExists);
        EntityVersionDao.createTable(db, ifNotExists);
        EntityUserInfoDao.createTable(db, ifNotExists);
        EntityOpenIdInfoDao.createTable(db, ifNotExists);
        EntityUserAuthDao.createTable(db, ifNotExists);
        EntityXChatInfoDao.createTable(db, ifNotExists);
        EntityEnterpriseDao.createTable(db, ifNotExists);
        EntityUserLoginAccountDao.createTable(db, ifNotExists);
        EntityAccountNumDao.createTable(db, ifNotExists);
        EntityActivityDateAndIdDao.createTable(db, ifNotExists);
        EntityEnterpriseBindInfoDao.createTable(db, ifNotExists);
        EntityStartImageDao.createTable(db, ifNotExists);
        EntityGiveStarCountDao.createTable(db, ifNotExists);
        EntityMessageCountDao.createTable(db, ifNotExists);
    }
    
    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(Database db, boolean ifExists) {
        // Drops run in the same order as creates. With ifExists false, dropping a missing table
        // fails midway and leaves the later tables in place.
        DtoRYTokenDao.dropTable(db, ifExists);
        EntityVersionDao.dropTable(db, ifExists);
        EntityUserInfoDao.dropTable(db, ifExists);
        EntityOpenIdInfoDao.dropTable(db, ifExists);
        EntityUserAuthDao.dropTable(db, ifExists);
        EntityXChatInfoDao.dropTable(db, ifExists);
        EntityEnterpriseDao.dropTable(db, ifExists);
        EntityUserLoginAccountDao.dropTable(db, ifExists);
        EntityAccountNumDao.dropTable(db, ifExists);
        EntityActivityDateAndIdDao.dropTable(db, ifExists);
        EntityEnterpriseBindInfoDao.dropTable(db, ifExists);
        EntityStartImageDao.dropTable(db, ifExists);
        EntityGiveStarCountDao.dropTable(db, ifExists);
        EntityMessageCountDao.dropTable(db, ifExists);
    }
    
    public DaoMaster(SQLiteDatabase db) {
        // Wraps the raw Android handle so the rest of the master only deals with the library's
        // Database interface.
        this(new StandardDatabase(db));
    }
    
    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        // Each call builds a DaoConfig for that DAO class into daoConfigMap, and every session
        // later shares that map. A DAO left out here gets no config for sessions.
        registerDaoClass(DtoRYTokenDao.class);
        registerDaoClass(EntityVersionDao.class);
        registerDaoClass(EntityUserInfoDao.class);
        registerDaoClass(EntityOpenIdInfoDao.class);
        registerDaoClass(EntityUserAuthDao.class);
        registerDaoClass(EntityXChatInfoDao.class);
        registerDaoClass(EntityEnterpriseDao.class);
        registerDaoClass(EntityUserLoginAccountDao.class);
        registerDaoClass(EntityAccountNumDao.class);
        registerDaoClass(EntityActivityDateAndIdDao.class);
        registerDaoClass(EntityEnterpriseBindInfoDao.class);
        registerDaoClass(EntityStartImageDao.class);
        registerDaoClass(EntityGiveStarCountDao.class);
        registerDaoClass(EntityMessageCountDao.class);
    }
    
    public DaoSession newSession() {
        // The Session identity scope caches entities by key per session, so loading the same row
        // twice in one session yields the same object.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }
    
    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }
    
    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }
        
        @Override
        public void onCreate(Database db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            // Runs only on first creation. Passing false means an already existing table makes
            // creation fail rather than be silently kept.
            createAllTables(db, false);
        }
    }

}
