/*
 * Maps EntityStartImage objects to the ENTITY_START_IMAGE table for greenDAO. The two dates, the
 * two timestamps, the image URL and the local path are all String fields in TEXT columns, so this
 * DAO stores and returns them exactly as given without parsing them. Only showTime is a NOT NULL
 * integer, and the id is the nullable key. Binding, key assignment after insert and cursor reading
 * all follow the eight-column order declared in Properties and createTable.
 */
package com.talnetro.hrs100.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.talnetro.hrs100.entity.EntityStartImage;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "ENTITY_START_IMAGE".
*/
public class EntityStartImageDao extends AbstractDao<EntityStartImage, Long> {

    public static final String TABLENAME = "ENTITY_START_IMAGE";

    /**
     * Properties of entity EntityStartImage.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        public final static Property GreendaoId = new Property(0, Long.class, "greendaoId", true, "_id");
        /**
         * The dates are text, so ordering or comparing these columns in a query compares strings
         * character by character rather than as points in time.
         */
        public final static Property OverdueDate = new Property(1, String.class, "overdueDate", false, "OVERDUE_DATE");
        public final static Property StartDate = new Property(2, String.class, "startDate", false, "START_DATE");
        /**
         * showTime is the only primitive besides the key, and it maps to a NOT NULL INTEGER
         * column.
         */
        public final static Property ShowTime = new Property(3, int.class, "showTime", false, "SHOW_TIME");
        public final static Property ImageUrl = new Property(4, String.class, "imageUrl", false, "IMAGE_URL");
        public final static Property CreateTime = new Property(5, String.class, "createTime", false, "CREATE_TIME");
        public final static Property UpdateTime = new Property(6, String.class, "updateTime", false, "UPDATE_TIME");
        public final static Property Localpath = new Property(7, String.class, "localpath", false, "LOCALPATH");
    }


    public EntityStartImageDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // When ifNotExists is true, the call does nothing on an existing table; when it is false,
        // SQLite rejects the statement.
        db.execSQL("CREATE TABLE " + constraint + "\"ENTITY_START_IMAGE\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: greendaoId
                "\"OVERDUE_DATE\" TEXT," + // 1: overdueDate
                "\"START_DATE\" TEXT," + // 2: startDate
                "\"SHOW_TIME\" INTEGER NOT NULL ," + // 3: showTime
                "\"IMAGE_URL\" TEXT," + // 4: imageUrl
                "\"CREATE_TIME\" TEXT," + // 5: createTime
                "\"UPDATE_TIME\" TEXT," + // 6: updateTime
                "\"LOCALPATH\" TEXT);"); // 7: localpath
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // When ifExists is false, execSQL fails if the table is missing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ENTITY_START_IMAGE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, EntityStartImage entity) {
        // Seven of the eight parameters can be skipped when their value is null. Clearing first
        // makes each skipped one NULL instead of the value from the statement's previous use.
        stmt.clearBindings();
 
        Long greendaoId = entity.getGreendaoId();
        // A null id is left NULL so SQLite assigns the row id on insert.
        if (greendaoId != null) {
            stmt.bindLong(1, greendaoId);
        }
 
        String overdueDate = entity.getOverdueDate();
        if (overdueDate != null) {
            // Each string binds at its ordinal plus one; overdueDate has ordinal 1 and binds at 2.
            stmt.bindString(2, overdueDate);
        }
 
        String startDate = entity.getStartDate();
        if (startDate != null) {
            stmt.bindString(3, startDate);
        }
        // showTime is bound on every call, because an int cannot be null.
        stmt.bindLong(4, entity.getShowTime());
 
        String imageUrl = entity.getImageUrl();
        if (imageUrl != null) {
            stmt.bindString(5, imageUrl);
        }
 
        String createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindString(6, createTime);
        }
 
        String updateTime = entity.getUpdateTime();
        if (updateTime != null) {
            stmt.bindString(7, updateTime);
        }
 
        String localpath = entity.getLocalpath();
        if (localpath != null) {
            // localpath is the last column, with ordinal 7, and binds at parameter 8.
            stmt.bindString(8, localpath);
        }
    }

    /**
     * Same bindings for the SQLiteStatement type; keep both overloads identical.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, EntityStartImage entity) {
        stmt.clearBindings();
 
        Long greendaoId = entity.getGreendaoId();
        if (greendaoId != null) {
            stmt.bindLong(1, greendaoId);
        }
 
        String overdueDate = entity.getOverdueDate();
        if (overdueDate != null) {
            stmt.bindString(2, overdueDate);
        }
 
        String startDate = entity.getStartDate();
        if (startDate != null) {
            stmt.bindString(3, startDate);
        }
        stmt.bindLong(4, entity.getShowTime());
 
        String imageUrl = entity.getImageUrl();
        if (imageUrl != null) {
            stmt.bindString(5, imageUrl);
        }
 
        String createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindString(6, createTime);
        }
 
        String updateTime = entity.getUpdateTime();
        if (updateTime != null) {
            stmt.bindString(7, updateTime);
        }
 
        String localpath = entity.getLocalpath();
        if (localpath != null) {
            stmt.bindString(8, localpath);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is read at offset + 0, and a NULL _id gives null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /**
     * Each column is read at offset plus its ordinal. With offset 0, imageUrl comes from column 4;
     * with offset 5, it comes from column 9. Every TEXT column is checked with isNull so NULL
     * stays null.
     */
    @Override
    public EntityStartImage readEntity(Cursor cursor, int offset) {
        EntityStartImage entity = new EntityStartImage( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // greendaoId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // overdueDate
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // startDate
            cursor.getInt(offset + 3), // showTime
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // imageUrl
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // createTime
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // updateTime
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7) // localpath
        );
        return entity;
    }
     
    /**
     * Overwrites every field of an existing entity in the same column order as the constructor
     * call.
     */
    @Override
    public void readEntity(Cursor cursor, EntityStartImage entity, int offset) {
        entity.setGreendaoId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setOverdueDate(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setStartDate(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setShowTime(cursor.getInt(offset + 3));
        entity.setImageUrl(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setCreateTime(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setUpdateTime(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setLocalpath(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
     }
    
    /**
     * Stores the row id returned by the insert, e.g. rowId 3 sets greendaoId to 3, so the entity
     * is keyed from then on.
     */
    @Override
    protected final Long updateKeyAfterInsert(EntityStartImage entity, long rowId) {
        entity.setGreendaoId(rowId);
        return rowId;
    }
    
    /**
     * Returns null both for a null entity and for one not yet inserted.
     */
    @Override
    public Long getKey(EntityStartImage entity) {
        if(entity != null) {
            return entity.getGreendaoId();
        } else {
            return null;
        }
    }

    /**
     * Requires a non-null entity and returns false until an id is set.
     */
    @Override    
    public boolean hasKey(EntityStartImage entity) {
        return entity.getGreendaoId() != null;
    }

    /**
     * Returning true allows loaded entities to be updated and refreshed in place.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
