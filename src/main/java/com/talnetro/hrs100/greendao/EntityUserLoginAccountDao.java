/*
 * Stores EntityUserLoginAccount objects in the ENTITY_USER_LOGIN_ACCOUNT SQLite table through
 * greenDAO's AbstractDao, keyed by a nullable Long id. Apart from the key, every field is a
 * primitive int or long in a NOT NULL column, so only the key is bound or read conditionally.
 * Property ordinals, CREATE TABLE order, cursor offsets and bind indexes (ordinal plus one) must
 * stay aligned, and updateKeyAfterInsert copies the new row id back after an insert.
 */
package com.talnetro.hrs100.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.talnetro.hrs100.entity.EntityUserLoginAccount;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "ENTITY_USER_LOGIN_ACCOUNT".
*/
public class EntityUserLoginAccountDao extends AbstractDao<EntityUserLoginAccount, Long> {

    public static final String TABLENAME = "ENTITY_USER_LOGIN_ACCOUNT";

    /**
     * Properties of entity EntityUserLoginAccount.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Here the key property is named id rather than greendaoId, but it still maps to the "_id"
         * primary key column at ordinal 0.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property UserId = new Property(1, long.class, "userId", false, "USER_ID");
        public final static Property LoginCode = new Property(2, int.class, "loginCode", false, "LOGIN_CODE");
        public final static Property OrgId = new Property(3, int.class, "orgId", false, "ORG_ID");
        public final static Property Socialmsgcount = new Property(4, long.class, "socialmsgcount", false, "SOCIALMSGCOUNT");
    }


    public EntityUserLoginAccountDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Five columns, all but _id NOT NULL, in the order that ordinals 0 to 4 and the cursor
        // offsets rely on.
        db.execSQL("CREATE TABLE " + constraint + "\"ENTITY_USER_LOGIN_ACCOUNT\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"USER_ID\" INTEGER NOT NULL ," + // 1: userId
                "\"LOGIN_CODE\" INTEGER NOT NULL ," + // 2: loginCode
                "\"ORG_ID\" INTEGER NOT NULL ," + // 3: orgId
                "\"SOCIALMSGCOUNT\" INTEGER NOT NULL );"); // 4: socialmsgcount
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ENTITY_USER_LOGIN_ACCOUNT\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, EntityUserLoginAccount entity) {
        // Clearing resets all parameters so an unbound key is NULL, letting SQLite assign a new
        // row id instead of reusing one left from an earlier entity.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getUserId());
        stmt.bindLong(3, entity.getLoginCode());
        stmt.bindLong(4, entity.getOrgId());
        // Last parameter, position 5, for ordinal 4; all four non-key fields are bound without
        // null checks.
        stmt.bindLong(5, entity.getSocialmsgcount());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, EntityUserLoginAccount entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getUserId());
        stmt.bindLong(3, entity.getLoginCode());
        stmt.bindLong(4, entity.getOrgId());
        stmt.bindLong(5, entity.getSocialmsgcount());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the first cursor column of this entity; a NULL _id gives null rather than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public EntityUserLoginAccount readEntity(Cursor cursor, int offset) {
        // Arguments follow column order from offset; with offset 2 the id comes from column 2 and
        // socialmsgcount from column 6.
        EntityUserLoginAccount entity = new EntityUserLoginAccount( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getLong(offset + 1), // userId
            cursor.getInt(offset + 2), // loginCode
            cursor.getInt(offset + 3), // orgId
            cursor.getLong(offset + 4) // socialmsgcount
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, EntityUserLoginAccount entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUserId(cursor.getLong(offset + 1));
        entity.setLoginCode(cursor.getInt(offset + 2));
        entity.setOrgId(cursor.getInt(offset + 3));
        entity.setSocialmsgcount(cursor.getLong(offset + 4));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(EntityUserLoginAccount entity, long rowId) {
        // Writes SQLite's assigned row id onto the entity, so one inserted with a null id has a
        // key afterwards.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(EntityUserLoginAccount entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override    
    public boolean hasKey(EntityUserLoginAccount entity) {
        // Unlike getKey this dereferences the entity, so it must not be null; true once id is set.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
