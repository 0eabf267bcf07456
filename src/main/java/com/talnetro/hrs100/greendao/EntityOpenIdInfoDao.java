/*
 * Maps EntityOpenIdInfo objects to the ENTITY_OPEN_ID_INFO table for greenDAO: an id, two nullable
 * text values and a NOT NULL int type. bindValues writes an entity into a statement.
 * updateKeyAfterInsert stores the assigned row id. The readEntity overloads build or refill
 * entities from a cursor row. All of these rely on the same four-column order declared in
 * Properties and createTable.
 */
package com.talnetro.hrs100.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.talnetro.hrs100.entity.EntityOpenIdInfo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "ENTITY_OPEN_ID_INFO".
*/
public class EntityOpenIdInfoDao extends AbstractDao<EntityOpenIdInfo, Long> {

    public static final String TABLENAME = "ENTITY_OPEN_ID_INFO";

    /**
     * Properties of entity EntityOpenIdInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        public final static Property GreendaoId = new Property(0, Long.class, "greendaoId", true, "_id");
        public final static Property OpenId = new Property(1, String.class, "openId", false, "OPEN_ID");
        public final static Property OpenName = new Property(2, String.class, "openName", false, "OPEN_NAME");
        /**
         * opentype is an int stored in a NOT NULL INTEGER column, unlike the two nullable text
         * properties before it.
         */
        public final static Property Opentype = new Property(3, int.class, "opentype", false, "OPENTYPE");
    }


    public EntityOpenIdInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // When ifNotExists is true, the call does nothing on an existing table; when it is false,
        // SQLite rejects the statement.
        db.execSQL("CREATE TABLE " + constraint + "\"ENTITY_OPEN_ID_INFO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: greendaoId
                "\"OPEN_ID\" TEXT," + // 1: openId
                "\"OPEN_NAME\" TEXT," + // 2: openName
                "\"OPENTYPE\" INTEGER NOT NULL );"); // 3: opentype
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // When ifExists is false, execSQL fails if the table is missing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ENTITY_OPEN_ID_INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, EntityOpenIdInfo entity) {
        // The id and both strings may skip their bind below. Clearing first makes those parameters
        // NULL instead of keeping values from the statement's previous use.
        stmt.clearBindings();
 
        Long greendaoId = entity.getGreendaoId();
        // A null id is left NULL so SQLite assigns the row id.
        if (greendaoId != null) {
            stmt.bindLong(1, greendaoId);
        }
 
        String openId = entity.getOpenId();
        if (openId != null) {
            // A null openId is never bound, so the column stores NULL, which readEntity turns back
            // into null.
            stmt.bindString(2, openId);
        }
 
        String openName = entity.getOpenName();
        if (openName != null) {
            stmt.bindString(3, openName);
        }
        // opentype is bound on every call at parameter 4, which is ordinal 3 plus one.
        stmt.bindLong(4, entity.getOpentype());
    }

    /**
     * Same bindings for the SQLiteStatement type; both overloads must change together.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, EntityOpenIdInfo entity) {
        stmt.clearBindings();
 
        Long greendaoId = entity.getGreendaoId();
        if (greendaoId != null) {
            stmt.bindLong(1, greendaoId);
        }
 
        String openId = entity.getOpenId();
        if (openId != null) {
            stmt.bindString(2, openId);
        }
 
        String openName = entity.getOpenName();
        if (openName != null) {
            stmt.bindString(3, openName);
        }
        stmt.bindLong(4, entity.getOpentype());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads the key at offset + 0 and returns null when _id is NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public EntityOpenIdInfo readEntity(Cursor cursor, int offset) {
        // The isNull checks keep a NULL column as null in the entity. With offset 0, opentype
        // comes from column 3.
        EntityOpenIdInfo entity = new EntityOpenIdInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // greendaoId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // openId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // openName
            cursor.getInt(offset + 3) // opentype
        );
        return entity;
    }
     
    /**
     * Refills an existing entity using the same offsets as the constructor call above.
     */
    @Override
    public void readEntity(Cursor cursor, EntityOpenIdInfo entity, int offset) {
        entity.setGreendaoId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setOpenId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setOpenName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setOpentype(cursor.getInt(offset + 3));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(EntityOpenIdInfo entity, long rowId) {
        // Writes the row id returned by the insert into the entity so that it can be updated or
        // deleted by key afterwards.
        entity.setGreendaoId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(EntityOpenIdInfo entity) {
        // A null entity yields null instead of throwing.
        if(entity != null) {
            return entity.getGreendaoId();
        } else {
            return null;
        }
    }

    @Override    
    public boolean hasKey(EntityOpenIdInfo entity) {
        // Unlike getKey, this throws on a null entity; it returns false until the id is set.
        return entity.getGreendaoId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true allows loaded entities to be updated and refreshed in place.
        return true;
    }
    
}
