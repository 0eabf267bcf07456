/*
 * Maps EntityMessageCount objects, made of seven int counters and one double, to the
 * ENTITY_MESSAGE_COUNT table for greenDAO. Every field except the id is a primitive stored in a
 * NOT NULL column. As a result, the bind methods skip no parameter except the id, and the read
 * methods need a null check only for the id. Insert binding, the post-insert key update and cursor
 * reading all share the column order declared in Properties and createTable, which must change
 * together.
 */
package com.talnetro.hrs100.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.talnetro.hrs100.entity.EntityMessageCount;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "ENTITY_MESSAGE_COUNT".
*/
public class EntityMessageCountDao extends AbstractDao<EntityMessageCount, Long> {

    public static final String TABLENAME = "ENTITY_MESSAGE_COUNT";

    /**
     * Properties of entity EntityMessageCount.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        public final static Property GreendaoId = new Property(0, Long.class, "greendaoId", true, "_id");
        public final static Property Allcount = new Property(1, int.class, "allcount", false, "ALLCOUNT");
        public final static Property Sysmsgcount = new Property(2, int.class, "sysmsgcount", false, "SYSMSGCOUNT");
        public final static Property Waitmsgcount = new Property(3, int.class, "waitmsgcount", false, "WAITMSGCOUNT");
        public final static Property Socialmsgcount = new Property(4, int.class, "socialmsgcount", false, "SOCIALMSGCOUNT");
        public final static Property Employeemsgcount = new Property(5, int.class, "employeemsgcount", false, "EMPLOYEEMSGCOUNT");
        public final static Property ActivityMsgCount = new Property(6, int.class, "activityMsgCount", false, "ACTIVITY_MSG_COUNT");
        /**
         * This is the only non-integer property: a REAL column, bound with bindDouble and read
         * with getDouble.
         */
        public final static Property Balance = new Property(7, double.class, "balance", false, "BALANCE");
    }


    public EntityMessageCountDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // SQLite stores REAL values as 8-byte floating point, the same width as Java double, so
        // BALANCE round-trips without narrowing.
        db.execSQL("CREATE TABLE " + constraint + "\"ENTITY_MESSAGE_COUNT\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: greendaoId
                "\"ALLCOUNT\" INTEGER NOT NULL ," + // 1: allcount
                "\"SYSMSGCOUNT\" INTEGER NOT NULL ," + // 2: sysmsgcount
                "\"WAITMSGCOUNT\" INTEGER NOT NULL ," + // 3: waitmsgcount
                "\"SOCIALMSGCOUNT\" INTEGER NOT NULL ," + // 4: socialmsgcount
                "\"EMPLOYEEMSGCOUNT\" INTEGER NOT NULL ," + // 5: employeemsgcount
                "\"ACTIVITY_MSG_COUNT\" INTEGER NOT NULL ," + // 6: activityMsgCount
                "\"BALANCE\" REAL NOT NULL );"); // 7: balance
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // When ifExists is true, dropping a table that is not there does nothing instead of
        // failing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ENTITY_MESSAGE_COUNT\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, EntityMessageCount entity) {
        // Clearing matters here only for the id: with a null id the bind is skipped, and the
        // parameter must be NULL rather than a previous entity's id.
        stmt.clearBindings();
 
        // Leaving the id NULL lets SQLite assign one on insert.
        Long greendaoId = entity.getGreendaoId();
        if (greendaoId != null) {
            stmt.bindLong(1, greendaoId);
        }
        // Each counter is an int widened to long, bound at its ordinal plus one; for example,
        // activityMsgCount has ordinal 6 and binds at 7.
        stmt.bindLong(2, entity.getAllcount());
        stmt.bindLong(3, entity.getSysmsgcount());
        stmt.bindLong(4, entity.getWaitmsgcount());
        stmt.bindLong(5, entity.getSocialmsgcount());
        stmt.bindLong(6, entity.getEmployeemsgcount());
        stmt.bindLong(7, entity.getActivityMsgCount());
        // The balance uses the double binding at parameter 8 to match the REAL column.
        stmt.bindDouble(8, entity.getBalance());
    }

    /**
     * Same bindings for the SQLiteStatement type; keep both overloads identical.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, EntityMessageCount entity) {
        stmt.clearBindings();
 
        Long greendaoId = entity.getGreendaoId();
        if (greendaoId != null) {
            stmt.bindLong(1, greendaoId);
        }
        stmt.bindLong(2, entity.getAllcount());
        stmt.bindLong(3, entity.getSysmsgcount());
        stmt.bindLong(4, entity.getWaitmsgcount());
        stmt.bindLong(5, entity.getSocialmsgcount());
        stmt.bindLong(6, entity.getEmployeemsgcount());
        stmt.bindLong(7, entity.getActivityMsgCount());
        stmt.bindDouble(8, entity.getBalance());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // A NULL _id at offset + 0 gives null instead of a number.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /**
     * Column positions are relative to offset. balance is read from offset + 7, so a query that
     * passes offset 2 reads it from cursor column 9.
     */
    @Override
    public EntityMessageCount readEntity(Cursor cursor, int offset) {
        EntityMessageCount entity = new EntityMessageCount( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // greendaoId
            cursor.getInt(offset + 1), // allcount
            cursor.getInt(offset + 2), // sysmsgcount
            cursor.getInt(offset + 3), // waitmsgcount
            cursor.getInt(offset + 4), // socialmsgcount
            cursor.getInt(offset + 5), // employeemsgcount
            cursor.getInt(offset + 6), // activityMsgCount
            cursor.getDouble(offset + 7) // balance
        );
        return entity;
    }
     
    /**
     * Overwrites every field of an existing entity in the same column order as the constructor
     * call.
     */
    @Override
    public void readEntity(Cursor cursor, EntityMessageCount entity, int offset) {
        entity.setGreendaoId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setAllcount(cursor.getInt(offset + 1));
        entity.setSysmsgcount(cursor.getInt(offset + 2));
        entity.setWaitmsgcount(cursor.getInt(offset + 3));
        entity.setSocialmsgcount(cursor.getInt(offset + 4));
        entity.setEmployeemsgcount(cursor.getInt(offset + 5));
        entity.setActivityMsgCount(cursor.getInt(offset + 6));
        entity.setBalance(cursor.getDouble(offset + 7));
     }
    
    /**
     * Stores the id that the insert produced, e.g. rowId 12 sets greendaoId to 12, so later
     * updates target that row.
     */
    @Override
    protected final Long updateKeyAfterInsert(EntityMessageCount entity, long rowId) {
        entity.setGreendaoId(rowId);
        return rowId;
    }
    
    /**
     * Returns null both for a null entity and for one without an id.
     */
    @Override
    public Long getKey(EntityMessageCount entity) {
        if(entity != null) {
            return entity.getGreendaoId();
        } else {
            return null;
        }
    }

    /**
     * Needs a non-null entity; it returns false until an insert has set the id.
     */
    @Override    
    public boolean hasKey(EntityMessageCount entity) {
        return entity.getGreendaoId() != null;
    }

    /**
     * Returning true allows in-place updates and refreshes of loaded entities.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
