/*
 * Maps EntityAccountNum objects to the three-column ENTITY_ACCOUNT_NUM table for greenDAO: a
 * nullable greendaoId key in _id and two nullable text fields. The column order in Properties,
 * createTable, bindValues and readEntity must agree, since position n is bind slot n + 1 and
 * cursor column offset + n. When greendaoId is null, SQLite supplies the key on insert and
 * updateKeyAfterInsert writes it back.
 */
package com.talnetro.hrs100.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.talnetro.hrs100.entity.EntityAccountNum;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "ENTITY_ACCOUNT_NUM".
*/
public class EntityAccountNumDao extends AbstractDao<EntityAccountNum, Long> {

    public static final String TABLENAME = "ENTITY_ACCOUNT_NUM";

    /**
     * Properties of entity EntityAccountNum.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * The key property is named Id here while its field name is greendaoId, so queries refer
         * to it as Properties.Id.
         */
        public final static Property Id = new Property(0, Long.class, "greendaoId", true, "_id");
        public final static Property AccountNum = new Property(1, String.class, "accountNum", false, "ACCOUNT_NUM");
        public final static Property AccountDate = new Property(2, String.class, "accountDate", false, "ACCOUNT_DATE");
    }


    public EntityAccountNumDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Both text columns allow NULL, matching the null checks in bindValues and readEntity.
        db.execSQL("CREATE TABLE " + constraint + "\"ENTITY_ACCOUNT_NUM\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: greendaoId
                "\"ACCOUNT_NUM\" TEXT," + // 1: accountNum
                "\"ACCOUNT_DATE\" TEXT);"); // 2: accountDate
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ENTITY_ACCOUNT_NUM\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, EntityAccountNum entity) {
        // Clearing the reused statement stops a skipped null field from keeping the previous
        // entity's value. An entity with accountDate null leaves slot 3 NULL.
        stmt.clearBindings();
 
        Long greendaoId = entity.getGreendaoId();
        if (greendaoId != null) {
            stmt.bindLong(1, greendaoId);
        }
 
        String accountNum = entity.getAccountNum();
        if (accountNum != null) {
            stmt.bindString(2, accountNum);
        }
 
        String accountDate = entity.getAccountDate();
        if (accountDate != null) {
            stmt.bindString(3, accountDate);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, EntityAccountNum entity) {
        // Must bind exactly as the DatabaseStatement version above does.
        stmt.clearBindings();
 
        Long greendaoId = entity.getGreendaoId();
        if (greendaoId != null) {
            stmt.bindLong(1, greendaoId);
        }
 
        String accountNum = entity.getAccountNum();
        if (accountNum != null) {
            stmt.bindString(2, accountNum);
        }
 
        String accountDate = entity.getAccountDate();
        if (accountDate != null) {
            stmt.bindString(3, accountDate);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public EntityAccountNum readEntity(Cursor cursor, int offset) {
        // A row with _id 4 and both text columns NULL gives an entity with greendaoId 4,
        // accountNum null and accountDate null.
        EntityAccountNum entity = new EntityAccountNum( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // greendaoId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // accountNum
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // accountDate
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, EntityAccountNum entity, int offset) {
        // Refreshes an existing object in place from the row at offset.
        entity.setGreendaoId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setAccountNum(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setAccountDate(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(EntityAccountNum entity, long rowId) {
        // The insert's row id is the _id value, so it becomes the entity's key.
        entity.setGreendaoId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(EntityAccountNum entity) {
        if(entity != null) {
            return entity.getGreendaoId();
        } else {
            return null;
        }
    }

    @Override    
    public boolean hasKey(EntityAccountNum entity) {
        // Needs a non-null entity. False means slot 1 stays unbound on insert, so SQLite chooses
        // the key.
        return entity.getGreendaoId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
