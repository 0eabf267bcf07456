/*
 * Maps EntityXChatInfo objects to rows of ENTITY_XCHAT_INFO: a nullable long key in _id followed
 * by seven text columns. Each Properties ordinal equals the cursor offset and is one less than the
 * bind index. The CREATE statement, both bindValues overloads and both readEntity methods all use
 * that same order. No column is NOT NULL, so any field may be stored and read back as null. Writes
 * go through bindValues, reads through readKey and readEntity, and an insert copies the new row id
 * back into the entity.
 */
package com.talnetro.hrs100.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.talnetro.hrs100.entity.EntityXChatInfo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "ENTITY_XCHAT_INFO".
*/
public class EntityXChatInfoDao extends AbstractDao<EntityXChatInfo, Long> {

    public static final String TABLENAME = "ENTITY_XCHAT_INFO";

    /**
     * Properties of entity EntityXChatInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Ordinal 0 is the primary key, held in column _id. Ordinals 1 to 7 follow the CREATE
         * statement's column order.
         */
        public final static Property GreendaoId = new Property(0, Long.class, "greendaoId", true, "_id");
        public final static Property Ns = new Property(1, String.class, "ns", false, "NS");
        public final static Property App = new Property(2, String.class, "app", false, "APP");
        public final static Property Name = new Property(3, String.class, "name", false, "NAME");
        public final static Property Username = new Property(4, String.class, "username", false, "USERNAME");
        public final static Property Token = new Property(5, String.class, "token", false, "TOKEN");
        public final static Property Exp = new Property(6, String.class, "exp", false, "EXP");
        public final static Property Ws_url = new Property(7, String.class, "ws_url", false, "WS_URL");
    }


    public EntityXChatInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // INTEGER PRIMARY KEY makes _id the rowid alias, so inserting with a null key makes SQLite
        // choose the id. Every other column is plain TEXT without constraints.
        db.execSQL("CREATE TABLE " + constraint + "\"ENTITY_XCHAT_INFO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: greendaoId
                "\"NS\" TEXT," + // 1: ns
                "\"APP\" TEXT," + // 2: app
                "\"NAME\" TEXT," + // 3: name
                "\"USERNAME\" TEXT," + // 4: username
                "\"TOKEN\" TEXT," + // 5: token
                "\"EXP\" TEXT," + // 6: exp
                "\"WS_URL\" TEXT);"); // 7: ws_url
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, a missing table makes the DROP statement fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ENTITY_XCHAT_INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, EntityXChatInfo entity) {
        // Resets all eight slots to NULL first, so a field that is null on this entity does not
        // inherit a value bound for an earlier one.
        stmt.clearBindings();
 
        Long greendaoId = entity.getGreendaoId();
        // A null key leaves slot 1 unbound, which lets SQLite assign a rowid on insert.
        if (greendaoId != null) {
            stmt.bindLong(1, greendaoId);
        }
 
        String ns = entity.getNs();
        if (ns != null) {
            stmt.bindString(2, ns);
        }
 
        String app = entity.getApp();
        if (app != null) {
            stmt.bindString(3, app);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(4, name);
        }
 
        String username = entity.getUsername();
        if (username != null) {
            stmt.bindString(5, username);
        }
 
        String token = entity.getToken();
        if (token != null) {
            stmt.bindString(6, token);
        }
 
        String exp = entity.getExp();
        if (exp != null) {
            stmt.bindString(7, exp);
        }
 
        // Slot 8 is the last column. A null ws_url stays NULL, just like every other text field
        // here.
        String ws_url = entity.getWs_url();
        if (ws_url != null) {
            stmt.bindString(8, ws_url);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, EntityXChatInfo entity) {
        // Raw Android statement variant with identical slot numbering. Edits to one overload must
        // be repeated in the other.
        stmt.clearBindings();
 
        Long greendaoId = entity.getGreendaoId();
        if (greendaoId != null) {
            stmt.bindLong(1, greendaoId);
        }
 
        String ns = entity.getNs();
        if (ns != null) {
            stmt.bindString(2, ns);
        }
 
        String app = entity.getApp();
        if (app != null) {
            stmt.bindString(3, app);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(4, name);
        }
 
        String username = entity.getUsername();
        if (username != null) {
            stmt.bindString(5, username);
        }
 
        String token = entity.getToken();
        if (token != null) {
            stmt.bindString(6, token);
        }
 
        String exp = entity.getExp();
        if (exp != null) {
            stmt.bindString(7, exp);
        }
 
        String ws_url = entity.getWs_url();
        if (ws_url != null) {
            stmt.bindString(8, ws_url);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads the key at the given offset and turns a NULL column into a null Long rather than
        // 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public EntityXChatInfo readEntity(Cursor cursor, int offset) {
        // Each column is checked with isNull before getString, so stored NULLs come back as null
        // fields. The argument order must match the EntityXChatInfo constructor.
        EntityXChatInfo entity = new EntityXChatInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // greendaoId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // ns
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // app
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // name
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // username
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // token
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // exp
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7) // ws_url
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, EntityXChatInfo entity, int offset) {
        // In-place refill of an existing object using the same offsets as the constructing
        // overload.
        entity.setGreendaoId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setNs(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setApp(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setUsername(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setToken(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setExp(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setWs_url(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(EntityXChatInfo entity, long rowId) {
        // The rowId from the insert equals the _id value, since _id aliases rowid.
        entity.setGreendaoId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(EntityXChatInfo entity) {
        // Returns null for a null entity instead of throwing.
        if(entity != null) {
            return entity.getGreendaoId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(EntityXChatInfo entity) {
        // True when the entity already carries a key, whether set by the caller or after an
        // insert.
        return entity.getGreendaoId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Marks EntityXChatInfo as changeable in place, which updateKeyAfterInsert and the
        // in-place readEntity need.
        return true;
    }
    
}
