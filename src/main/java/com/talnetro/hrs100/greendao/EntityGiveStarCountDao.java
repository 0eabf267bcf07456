/*
 * Maps EntityGiveStarCount objects to the four-column ENTITY_GIVE_STAR_COUNT table for greenDAO: a
 * nullable id, an int count and two boolean flags. bindValues writes an entity into a reused
 * statement, and readEntity turns a cursor row back into an entity. updateKeyAfterInsert stores
 * the id that SQLite assigns on insert. The column order in Properties, createTable, the bind
 * indices and the cursor offsets must stay in step.
 */
package com.talnetro.hrs100.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.talnetro.hrs100.entity.EntityGiveStarCount;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "ENTITY_GIVE_STAR_COUNT".
*/
public class EntityGiveStarCountDao extends AbstractDao<EntityGiveStarCount, Long> {

    public static final String TABLENAME = "ENTITY_GIVE_STAR_COUNT";

    /**
     * Properties of entity EntityGiveStarCount.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        public final static Property GreendaoId = new Property(0, Long.class, "greendaoId", true, "_id");
        public final static Property ReadInformationCount = new Property(1, int.class, "readInformationCount", false, "READ_INFORMATION_COUNT");
        /**
         * Both boolean properties become NOT NULL INTEGER columns holding 0 or 1.
         */
        public final static Property SearchSiAf = new Property(2, boolean.class, "searchSiAf", false, "SEARCH_SI_AF");
        public final static Property CreateBusinessOrder = new Property(3, boolean.class, "createBusinessOrder", false, "CREATE_BUSINESS_ORDER");
    }


    public EntityGiveStarCountDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // When ifNotExists is true, repeating the call on an existing table does nothing; when it
        // is false, SQLite rejects the statement for an existing table.
        db.execSQL("CREATE TABLE " + constraint + "\"ENTITY_GIVE_STAR_COUNT\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: greendaoId
                "\"READ_INFORMATION_COUNT\" INTEGER NOT NULL ," + // 1: readInformationCount
                "\"SEARCH_SI_AF\" INTEGER NOT NULL ," + // 2: searchSiAf
                "\"CREATE_BUSINESS_ORDER\" INTEGER NOT NULL );"); // 3: createBusinessOrder
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // When ifExists is false, execSQL fails if the table is missing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ENTITY_GIVE_STAR_COUNT\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, EntityGiveStarCount entity) {
        // Only the id can be skipped below. Clearing first keeps a reused statement from carrying
        // a previous entity's id into this one.
        stmt.clearBindings();
 
        // A null id leaves parameter 1 NULL so SQLite picks the row id.
        Long greendaoId = entity.getGreendaoId();
        if (greendaoId != null) {
            stmt.bindLong(1, greendaoId);
        }
        // The int count is widened to long for binding at parameter 2, which is ordinal 1 plus
        // one.
        stmt.bindLong(2, entity.getReadInformationCount());
        // Flags bind 1 for true and 0 for false. For example, searchSiAf true and
        // createBusinessOrder false give parameter 3 = 1 and parameter 4 = 0.
        stmt.bindLong(3, entity.getSearchSiAf() ? 1L: 0L);
        stmt.bindLong(4, entity.getCreateBusinessOrder() ? 1L: 0L);
    }

    /**
     * Mirrors the overload above for SQLiteStatement; the two must stay identical.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, EntityGiveStarCount entity) {
        stmt.clearBindings();
 
        Long greendaoId = entity.getGreendaoId();
        if (greendaoId != null) {
            stmt.bindLong(1, greendaoId);
        }
        stmt.bindLong(2, entity.getReadInformationCount());
        stmt.bindLong(3, entity.getSearchSiAf() ? 1L: 0L);
        stmt.bindLong(4, entity.getCreateBusinessOrder() ? 1L: 0L);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public EntityGiveStarCount readEntity(Cursor cursor, int offset) {
        // Reads columns offset through offset + 3. Any nonzero value in a flag column reads back
        // as true, and only the id can come back null.
        EntityGiveStarCount entity = new EntityGiveStarCount( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // greendaoId
            cursor.getInt(offset + 1), // readInformationCount
            cursor.getShort(offset + 2) != 0, // searchSiAf
            cursor.getShort(offset + 3) != 0 // createBusinessOrder
        );
        return entity;
    }
     
    /**
     * Refills an existing entity from the same offsets as the constructor call above.
     */
    @Override
    public void readEntity(Cursor cursor, EntityGiveStarCount entity, int offset) {
        entity.setGreendaoId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setReadInformationCount(cursor.getInt(offset + 1));
        entity.setSearchSiAf(cursor.getShort(offset + 2) != 0);
        entity.setCreateBusinessOrder(cursor.getShort(offset + 3) != 0);
     }
    
    /**
     * Copies the row id from the insert into the entity, so hasKey returns true afterwards.
     */
    @Override
    protected final Long updateKeyAfterInsert(EntityGiveStarCount entity, long rowId) {
        entity.setGreendaoId(rowId);
        return rowId;
    }
    
    /**
     * Returns null both for a null entity and for one not yet inserted.
     */
    @Override
    public Long getKey(EntityGiveStarCount entity) {
        if(entity != null) {
            return entity.getGreendaoId();
        } else {
            return null;
        }
    }

    /**
     * The caller must pass a non-null entity, because getGreendaoId is called on it directly.
     */
    @Override    
    public boolean hasKey(EntityGiveStarCount entity) {
        return entity.getGreendaoId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
