/*
 * Maps EntityUserAuth objects to rows of the ENTITY_USER_AUTH SQLite table through greenDAO's
 * AbstractDao, keyed by a nullable Long row id. createTable and dropTable manage the schema. The
 * bindValues overloads copy an entity into an insert or update statement, and readKey and
 * readEntity copy a cursor row back. Column position is the shared contract: each Property
 * ordinal, the CREATE TABLE column order and the cursor offsets must stay aligned, and each bind
 * index is the ordinal plus one.
 */
package com.talnetro.hrs100.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.talnetro.hrs100.entity.EntityUserAuth;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "ENTITY_USER_AUTH".
*/
public class EntityUserAuthDao extends AbstractDao<EntityUserAuth, Long> {

    /**
     * Table name for queries; createTable and dropTable repeat it as literals, so a rename must
     * change all three.
     */
    public static final String TABLENAME = "ENTITY_USER_AUTH";

    /**
     * Properties of entity EntityUserAuth.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Ordinal 0 and the true flag mark the primary key, stored in "_id"; each ordinal is that
         * column's position in the table and in the cursor.
         */
        public final static Property GreendaoId = new Property(0, Long.class, "greendaoId", true, "_id");
        public final static Property UthStatus = new Property(1, int.class, "uthStatus", false, "UTH_STATUS");
        public final static Property AuthMode = new Property(2, int.class, "authMode", false, "AUTH_MODE");
        public final static Property PersonalName = new Property(3, String.class, "personalName", false, "PERSONAL_NAME");
        public final static Property PersonalIdCardNo = new Property(4, String.class, "personalIdCardNo", false, "PERSONAL_ID_CARD_NO");
        public final static Property MobilePhone = new Property(5, String.class, "mobilePhone", false, "MOBILE_PHONE");
        public final static Property OrgShortCode = new Property(6, String.class, "orgShortCode", false, "ORG_SHORT_CODE");
    }


    public EntityUserAuthDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With true an existing table is left alone; with false SQLite raises an error if the
        // table already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"ENTITY_USER_AUTH\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: greendaoId
                "\"UTH_STATUS\" INTEGER NOT NULL ," + // 1: uthStatus
                "\"AUTH_MODE\" INTEGER NOT NULL ," + // 2: authMode
                "\"PERSONAL_NAME\" TEXT," + // 3: personalName
                "\"PERSONAL_ID_CARD_NO\" TEXT," + // 4: personalIdCardNo
                "\"MOBILE_PHONE\" TEXT," + // 5: mobilePhone
                "\"ORG_SHORT_CODE\" TEXT);"); // 6: orgShortCode
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ENTITY_USER_AUTH\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, EntityUserAuth entity) {
        // Null fields below are skipped rather than bound, so clearing resets every parameter to
        // NULL first; without it a value bound for an earlier entity on a reused statement would
        // carry into this row.
        stmt.clearBindings();
 
        Long greendaoId = entity.getGreendaoId();
        if (greendaoId != null) {
            // Bind positions are 1-based, one above the ordinal; leaving the key unbound inserts
            // NULL into the INTEGER PRIMARY KEY column, so SQLite assigns a new row id.
            stmt.bindLong(1, greendaoId);
        }
        stmt.bindLong(2, entity.getUthStatus());
        stmt.bindLong(3, entity.getAuthMode());
 
        String personalName = entity.getPersonalName();
        if (personalName != null) {
            stmt.bindString(4, personalName);
        }
 
        String personalIdCardNo = entity.getPersonalIdCardNo();
        if (personalIdCardNo != null) {
            stmt.bindString(5, personalIdCardNo);
        }
 
        String mobilePhone = entity.getMobilePhone();
        if (mobilePhone != null) {
            stmt.bindString(6, mobilePhone);
        }
 
        String orgShortCode = entity.getOrgShortCode();
        if (orgShortCode != null) {
            stmt.bindString(7, orgShortCode);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, EntityUserAuth entity) {
        // Same binding as the DatabaseStatement overload but for a plain Android SQLiteStatement;
        // any column change must be made in both.
        stmt.clearBindings();
 
        Long greendaoId = entity.getGreendaoId();
        if (greendaoId != null) {
            stmt.bindLong(1, greendaoId);
        }
        stmt.bindLong(2, entity.getUthStatus());
        stmt.bindLong(3, entity.getAuthMode());
 
        String personalName = entity.getPersonalName();
        if (personalName != null) {
            stmt.bindString(4, personalName);
        }
 
        String personalIdCardNo = entity.getPersonalIdCardNo();
        if (personalIdCardNo != null) {
            stmt.bindString(5, personalIdCardNo);
        }
 
        String mobilePhone = entity.getMobilePhone();
        if (mobilePhone != null) {
            stmt.bindString(6, mobilePhone);
        }
 
        String orgShortCode = entity.getOrgShortCode();
        if (orgShortCode != null) {
            stmt.bindString(7, orgShortCode);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the cursor column where this entity's columns begin; a NULL _id gives null
        // rather than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public EntityUserAuth readEntity(Cursor cursor, int offset) {
        // Arguments follow column order from offset; with offset 3 the key comes from cursor
        // column 3 and orgShortCode from column 9, and NULL text becomes null.
        EntityUserAuth entity = new EntityUserAuth( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // greendaoId
            cursor.getInt(offset + 1), // uthStatus
            cursor.getInt(offset + 2), // authMode
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // personalName
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // personalIdCardNo
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // mobilePhone
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6) // orgShortCode
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, EntityUserAuth entity, int offset) {
        // Refills an existing instance in the same column order as the constructor-based
        // readEntity instead of creating a new one.
        entity.setGreendaoId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUthStatus(cursor.getInt(offset + 1));
        entity.setAuthMode(cursor.getInt(offset + 2));
        entity.setPersonalName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setPersonalIdCardNo(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setMobilePhone(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setOrgShortCode(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(EntityUserAuth entity, long rowId) {
        // Copies SQLite's assigned row id onto the entity, so an entity inserted with a null key
        // has one afterwards.
        entity.setGreendaoId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(EntityUserAuth entity) {
        if(entity != null) {
            return entity.getGreendaoId();
        } else {
            return null;
        }
    }

    @Override    
    public boolean hasKey(EntityUserAuth entity) {
        // Unlike getKey this dereferences the entity, so it must not be null; true once a row id
        // is set, as after insert.
        return entity.getGreendaoId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Declares that instances can be changed in place, as updateKeyAfterInsert and the
        // three-argument readEntity do.
        return true;
    }
    
}
