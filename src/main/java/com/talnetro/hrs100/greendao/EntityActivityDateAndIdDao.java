/*
 * Maps EntityActivityDateAndId objects to ENTITY_ACTIVITY_DATE_AND_ID for greenDAO. The columns
 * are a nullable greendaoId key, int identity and activityId, a nullable dateStr and a long
 * userId. Properties, createTable, bindValues and readEntity must keep the five columns in one
 * order, since position n is bind slot n + 1 and cursor column offset + n. Only the key and
 * dateStr can be NULL, and the three primitive fields are always written. An insert with no key
 * gets SQLite's row id, which updateKeyAfterInsert stores in the entity.
 */
package com.talnetro.hrs100.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.talnetro.hrs100.entity.EntityActivityDateAndId;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "ENTITY_ACTIVITY_DATE_AND_ID".
*/
public class EntityActivityDateAndIdDao extends AbstractDao<EntityActivityDateAndId, Long> {

    public static final String TABLENAME = "ENTITY_ACTIVITY_DATE_AND_ID";

    /**
     * Properties of entity EntityActivityDateAndId.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "greendaoId", true, "_id");
        /**
         * identity, activityId and userId are primitives, so their columns are NOT NULL and they
         * have no null check on write or read.
         */
        public final static Property Identity = new Property(1, int.class, "identity", false, "IDENTITY");
        public final static Property DateStr = new Property(2, String.class, "dateStr", false, "DATE_STR");
        public final static Property ActivityId = new Property(3, int.class, "activityId", false, "ACTIVITY_ID");
        public final static Property UserId = new Property(4, long.class, "userId", false, "USER_ID");
    }


    public EntityActivityDateAndIdDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"ENTITY_ACTIVITY_DATE_AND_ID\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: greendaoId
                "\"IDENTITY\" INTEGER NOT NULL ," + // 1: identity
                "\"DATE_STR\" TEXT," + // 2: dateStr
                "\"ACTIVITY_ID\" INTEGER NOT NULL ," + // 3: activityId
                "\"USER_ID\" INTEGER NOT NULL );"); // 4: userId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ENTITY_ACTIVITY_DATE_AND_ID\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, EntityActivityDateAndId entity) {
        stmt.clearBindings();
 
        Long greendaoId = entity.getGreendaoId();
        if (greendaoId != null) {
            stmt.bindLong(1, greendaoId);
        }
        // The int is widened to long for bindLong, so identity 3 is stored as INTEGER 3.
        stmt.bindLong(2, entity.getIdentity());
 
        // dateStr is the only optional field. When it is null, slot 3 stays NULL because the
        // bindings were cleared above.
        String dateStr = entity.getDateStr();
        if (dateStr != null) {
            stmt.bindString(3, dateStr);
        }
        stmt.bindLong(4, entity.getActivityId());
        // userId is a long and is bound in full, with no narrowing.
        stmt.bindLong(5, entity.getUserId());
    }

    /**
     * Keep in step with the DatabaseStatement version; both write slots 1 to 5 the same way.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, EntityActivityDateAndId entity) {
        stmt.clearBindings();
 
        Long greendaoId = entity.getGreendaoId();
        if (greendaoId != null) {
            stmt.bindLong(1, greendaoId);
        }
        stmt.bindLong(2, entity.getIdentity());
 
        String dateStr = entity.getDateStr();
        if (dateStr != null) {
            stmt.bindString(3, dateStr);
        }
        stmt.bindLong(4, entity.getActivityId());
        stmt.bindLong(5, entity.getUserId());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public EntityActivityDateAndId readEntity(Cursor cursor, int offset) {
        // identity and activityId are read with getInt and userId with getLong, matching their
        // field types. A userId outside the int range comes back whole only because it is read as
        // a long.
        EntityActivityDateAndId entity = new EntityActivityDateAndId( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // greendaoId
            cursor.getInt(offset + 1), // identity
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // dateStr
            cursor.getInt(offset + 3), // activityId
            cursor.getLong(offset + 4) // userId
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, EntityActivityDateAndId entity, int offset) {
        // The same column reads as above, written into an existing object to refresh it in place.
        entity.setGreendaoId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setIdentity(cursor.getInt(offset + 1));
        entity.setDateStr(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setActivityId(cursor.getInt(offset + 3));
        entity.setUserId(cursor.getLong(offset + 4));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(EntityActivityDateAndId entity, long rowId) {
        // The insert's row id is the _id, so it becomes greendaoId.
        entity.setGreendaoId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(EntityActivityDateAndId entity) {
        if(entity != null) {
            return entity.getGreendaoId();
        } else {
            return null;
        }
    }

    @Override    
    public boolean hasKey(EntityActivityDateAndId entity) {
        // Needs a non-null entity, unlike getKey.
        return entity.getGreendaoId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
