/*
 * Maps EntityEnterpriseBindInfo objects to the nine-column ENTITY_ENTERPRISE_BIND_INFO table for
 * greenDAO. Properties, createTable, both bindValues methods and both readEntity methods must list
 * the columns in the same order, because position n is bind slot n + 1 on write and cursor column
 * offset + n on read. The four text fields may be NULL. ownerEmployeeId (a long) and ownerOrgId,
 * accountGrade and usermemberId (ints) are primitives, stored NOT NULL and always written. The
 * nullable greendaoId in _id is the key: if it is null, SQLite assigns the row id on insert and
 * updateKeyAfterInsert puts it back on the entity.
 */
package com.talnetro.hrs100.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.talnetro.hrs100.entity.EntityEnterpriseBindInfo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "ENTITY_ENTERPRISE_BIND_INFO".
*/
public class EntityEnterpriseBindInfoDao extends AbstractDao<EntityEnterpriseBindInfo, Long> {

    public static final String TABLENAME = "ENTITY_ENTERPRISE_BIND_INFO";

    /**
     * Properties of entity EntityEnterpriseBindInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Positions 0 to 8 here fix the bind slots 1 to 9 and the cursor columns offset + 0 to
         * offset + 8 used below.
         */
        public final static Property GreendaoId = new Property(0, Long.class, "greendaoId", true, "_id");
        /**
         * ownerEmployeeId is the only long besides the key. The other numeric fields are ints and
         * are read back with getInt.
         */
        public final static Property OwnerEmployeeId = new Property(1, long.class, "ownerEmployeeId", false, "OWNER_EMPLOYEE_ID");
        public final static Property EmployeeName = new Property(2, String.class, "employeeName", false, "EMPLOYEE_NAME");
        public final static Property OwnerOrgId = new Property(3, int.class, "ownerOrgId", false, "OWNER_ORG_ID");
        public final static Property OrgFullName = new Property(4, String.class, "orgFullName", false, "ORG_FULL_NAME");
        public final static Property OrgShortName = new Property(5, String.class, "orgShortName", false, "ORG_SHORT_NAME");
        public final static Property GroupNames = new Property(6, String.class, "groupNames", false, "GROUP_NAMES");
        public final static Property AccountGrade = new Property(7, int.class, "accountGrade", false, "ACCOUNT_GRADE");
        public final static Property UsermemberId = new Property(8, int.class, "usermemberId", false, "USERMEMBER_ID");
    }


    public EntityEnterpriseBindInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The NOT NULL columns line up with the primitive properties. The TEXT columns without NOT
        // NULL are the ones bindValues may leave unbound.
        db.execSQL("CREATE TABLE " + constraint + "\"ENTITY_ENTERPRISE_BIND_INFO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: greendaoId
                "\"OWNER_EMPLOYEE_ID\" INTEGER NOT NULL ," + // 1: ownerEmployeeId
                "\"EMPLOYEE_NAME\" TEXT," + // 2: employeeName
                "\"OWNER_ORG_ID\" INTEGER NOT NULL ," + // 3: ownerOrgId
                "\"ORG_FULL_NAME\" TEXT," + // 4: orgFullName
                "\"ORG_SHORT_NAME\" TEXT," + // 5: orgShortName
                "\"GROUP_NAMES\" TEXT," + // 6: groupNames
                "\"ACCOUNT_GRADE\" INTEGER NOT NULL ," + // 7: accountGrade
                "\"USERMEMBER_ID\" INTEGER NOT NULL );"); // 8: usermemberId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ENTITY_ENTERPRISE_BIND_INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, EntityEnterpriseBindInfo entity) {
        // The statement is reused, so it is cleared first. Any of the four text fields that is
        // null is skipped, and its slot must read NULL rather than the previous entity's value.
        stmt.clearBindings();
 
        Long greendaoId = entity.getGreendaoId();
        if (greendaoId != null) {
            stmt.bindLong(1, greendaoId);
        }
        // Primitive fields are bound with no null check. An int such as ownerOrgId is widened to
        // long for bindLong.
        stmt.bindLong(2, entity.getOwnerEmployeeId());
 
        String employeeName = entity.getEmployeeName();
        if (employeeName != null) {
            stmt.bindString(3, employeeName);
        }
        stmt.bindLong(4, entity.getOwnerOrgId());
 
        String orgFullName = entity.getOrgFullName();
        if (orgFullName != null) {
            stmt.bindString(5, orgFullName);
        }
 
        String orgShortName = entity.getOrgShortName();
        if (orgShortName != null) {
            stmt.bindString(6, orgShortName);
        }
 
        String groupNames = entity.getGroupNames();
        if (groupNames != null) {
            stmt.bindString(7, groupNames);
        }
        // The last two slots, 8 and 9, hold accountGrade and usermemberId. A new column would take
        // slot 10 here and in the other overload, and offset + 9 in both readEntity methods.
        stmt.bindLong(8, entity.getAccountGrade());
        stmt.bindLong(9, entity.getUsermemberId());
    }

    /**
     * Mirrors the DatabaseStatement overload on Android's SQLiteStatement; the two must bind the
     * same slots.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, EntityEnterpriseBindInfo entity) {
        stmt.clearBindings();
 
        Long greendaoId = entity.getGreendaoId();
        if (greendaoId != null) {
            stmt.bindLong(1, greendaoId);
        }
        stmt.bindLong(2, entity.getOwnerEmployeeId());
 
        String employeeName = entity.getEmployeeName();
        if (employeeName != null) {
            stmt.bindString(3, employeeName);
        }
        stmt.bindLong(4, entity.getOwnerOrgId());
 
        String orgFullName = entity.getOrgFullName();
        if (orgFullName != null) {
            stmt.bindString(5, orgFullName);
        }
 
        String orgShortName = entity.getOrgShortName();
        if (orgShortName != null) {
            stmt.bindString(6, orgShortName);
        }
 
        String groupNames = entity.getGroupNames();
        if (groupNames != null) {
            stmt.bindString(7, groupNames);
        }
        stmt.bindLong(8, entity.getAccountGrade());
        stmt.bindLong(9, entity.getUsermemberId());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public EntityEnterpriseBindInfo readEntity(Cursor cursor, int offset) {
        // Builds the entity from nine consecutive columns starting at offset. With offset 0,
        // orgFullName is column 4 and usermemberId is column 8.
        EntityEnterpriseBindInfo entity = new EntityEnterpriseBindInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // greendaoId
            cursor.getLong(offset + 1), // ownerEmployeeId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // employeeName
            cursor.getInt(offset + 3), // ownerOrgId
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // orgFullName
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // orgShortName
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // groupNames
            cursor.getInt(offset + 7), // accountGrade
            cursor.getInt(offset + 8) // usermemberId
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, EntityEnterpriseBindInfo entity, int offset) {
        // Refreshes an existing object in place, with the same column-to-field mapping as the
        // constructor call above.
        entity.setGreendaoId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setOwnerEmployeeId(cursor.getLong(offset + 1));
        entity.setEmployeeName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setOwnerOrgId(cursor.getInt(offset + 3));
        entity.setOrgFullName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setOrgShortName(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setGroupNames(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setAccountGrade(cursor.getInt(offset + 7));
        entity.setUsermemberId(cursor.getInt(offset + 8));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(EntityEnterpriseBindInfo entity, long rowId) {
        // _id is declared INTEGER PRIMARY KEY, so an insert's row id of 7 is the stored key and
        // becomes greendaoId 7.
        entity.setGreendaoId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(EntityEnterpriseBindInfo entity) {
        // A null entity gives a null key rather than an exception.
        if(entity != null) {
            return entity.getGreendaoId();
        } else {
            return null;
        }
    }

    @Override    
    public boolean hasKey(EntityEnterpriseBindInfo entity) {
        // Needs a non-null entity. It is true only after a key has been set by the caller or
        // assigned by an insert.
        return entity.getGreendaoId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
