/*
 * Maps DtoRYToken objects to rows of the DTO_RYTOKEN table and back for greenDAO. Properties,
 * createTable, the two bindValues methods and the readEntity methods must list the seven columns
 * in the same order, because each works by position. Position n in Properties is SQL slot n + 1 on
 * write and cursor column offset + n on read. The key is the nullable greendaoId stored in _id. An
 * insert without a key gets a row id from SQLite, which updateKeyAfterInsert copies back into the
 * entity.
 */
package com.talnetro.hrs100.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.talnetro.hrs100.dto.DtoRYToken;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "DTO_RYTOKEN".
*/
public class DtoRYTokenDao extends AbstractDao<DtoRYToken, Long> {

    public static final String TABLENAME = "DTO_RYTOKEN";

    /**
     * Properties of entity DtoRYToken.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Each Property gives the position, Java type, field name, whether it is the primary key
         * and the column name; only greendaoId is the key. The column names must match createTable
         * exactly, as with RC__MANAGER_TOKEN and its two underscores.
         */
        public final static Property GreendaoId = new Property(0, Long.class, "greendaoId", true, "_id");
        public final static Property RcToken = new Property(1, String.class, "rcToken", false, "RC_TOKEN");
        public final static Property Rc_userToken = new Property(2, String.class, "rc_userToken", false, "RC_USER_TOKEN");
        public final static Property Rc_ManagerToken = new Property(3, String.class, "rc_ManagerToken", false, "RC__MANAGER_TOKEN");
        /**
         * rc_ManagerId is a primitive int, so its column is NOT NULL and it is always written, as
         * 0 when the field was never set.
         */
        public final static Property Rc_ManagerId = new Property(4, int.class, "rc_ManagerId", false, "RC__MANAGER_ID");
        public final static Property NewImToken = new Property(5, String.class, "newImToken", false, "NEW_IM_TOKEN");
        public final static Property NewImGroupId = new Property(6, String.class, "newImGroupId", false, "NEW_IM_GROUP_ID");
    }


    public DtoRYTokenDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS and does nothing
        // on an existing table. With false it fails if the table is already there.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"DTO_RYTOKEN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: greendaoId
                "\"RC_TOKEN\" TEXT," + // 1: rcToken
                "\"RC_USER_TOKEN\" TEXT," + // 2: rc_userToken
                "\"RC__MANAGER_TOKEN\" TEXT," + // 3: rc_ManagerToken
                "\"RC__MANAGER_ID\" INTEGER NOT NULL ," + // 4: rc_ManagerId
                "\"NEW_IM_TOKEN\" TEXT," + // 5: newImToken
                "\"NEW_IM_GROUP_ID\" TEXT);"); // 6: newImGroupId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DTO_RYTOKEN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DtoRYToken entity) {
        // The statement is reused, so clearing comes first. A null field is skipped below, and
        // without the clear its slot would keep the previous entity's value instead of NULL.
        stmt.clearBindings();
 
        // A null greendaoId leaves slot 1 NULL, so on insert SQLite picks the _id itself.
        Long greendaoId = entity.getGreendaoId();
        if (greendaoId != null) {
            stmt.bindLong(1, greendaoId);
        }
 
        String rcToken = entity.getRcToken();
        if (rcToken != null) {
            stmt.bindString(2, rcToken);
        }
 
        String rc_userToken = entity.getRc_userToken();
        if (rc_userToken != null) {
            stmt.bindString(3, rc_userToken);
        }
 
        String rc_ManagerToken = entity.getRc_ManagerToken();
        if (rc_ManagerToken != null) {
            stmt.bindString(4, rc_ManagerToken);
        }
        stmt.bindLong(5, entity.getRc_ManagerId());
 
        String newImToken = entity.getNewImToken();
        if (newImToken != null) {
            stmt.bindString(6, newImToken);
        }
 
        String newImGroupId = entity.getNewImGroupId();
        if (newImGroupId != null) {
            stmt.bindString(7, newImGroupId);
        }
    }

    /**
     * Binds the same slots as the DatabaseStatement version but on Android's SQLiteStatement. The
     * two must change together, or rows written through each path will differ.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, DtoRYToken entity) {
        stmt.clearBindings();
 
        Long greendaoId = entity.getGreendaoId();
        if (greendaoId != null) {
            stmt.bindLong(1, greendaoId);
        }
 
        String rcToken = entity.getRcToken();
        if (rcToken != null) {
            stmt.bindString(2, rcToken);
        }
 
        String rc_userToken = entity.getRc_userToken();
        if (rc_userToken != null) {
            stmt.bindString(3, rc_userToken);
        }
 
        String rc_ManagerToken = entity.getRc_ManagerToken();
        if (rc_ManagerToken != null) {
            stmt.bindString(4, rc_ManagerToken);
        }
        stmt.bindLong(5, entity.getRc_ManagerId());
 
        String newImToken = entity.getNewImToken();
        if (newImToken != null) {
            stmt.bindString(6, newImToken);
        }
 
        String newImGroupId = entity.getNewImGroupId();
        if (newImGroupId != null) {
            stmt.bindString(7, newImGroupId);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column at the start of the entity's block, giving null for a NULL
        // _id.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public DtoRYToken readEntity(Cursor cursor, int offset) {
        // Reads columns offset through offset + 6 in Properties order. offset is where this
        // entity's columns start in the cursor; it is 0 for a plain query on this table.
        DtoRYToken entity = new DtoRYToken( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // greendaoId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // rcToken
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // rc_userToken
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // rc_ManagerToken
            cursor.getInt(offset + 4), // rc_ManagerId
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // newImToken
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6) // newImGroupId
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, DtoRYToken entity, int offset) {
        // Overwrites every field of an existing object from the row, so an entity can be refreshed
        // in place instead of a new one being made.
        entity.setGreendaoId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setRcToken(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setRc_userToken(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setRc_ManagerToken(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setRc_ManagerId(cursor.getInt(offset + 4));
        entity.setNewImToken(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setNewImGroupId(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(DtoRYToken entity, long rowId) {
        // _id is declared INTEGER PRIMARY KEY, so it holds the SQLite row id. An insert that
        // returns row id 12 sets greendaoId to 12 and returns 12 as the key.
        entity.setGreendaoId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(DtoRYToken entity) {
        if(entity != null) {
            return entity.getGreendaoId();
        } else {
            return null;
        }
    }

    @Override    
    public boolean hasKey(DtoRYToken entity) {
        // Unlike getKey, this needs a non-null entity. It is true only once greendaoId is set,
        // either by the caller or after an insert.
        return entity.getGreendaoId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
