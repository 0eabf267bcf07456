/*
 * Maps EntityVersion objects to rows of ENTITY_VERSION with nine columns: a nullable long key in
 * _id, five text columns and three boolean flags stored as NOT NULL integers. Each Properties
 * ordinal equals the cursor column offset and is one less than the statement bind index.
 * createTable, both bindValues overloads and both readEntity methods all follow that one order, so
 * changing a column means changing all of them. Writes fill a statement through bindValues, reads
 * decode a cursor row starting at a given offset, and after an insert the new row id is copied
 * back into the entity.
 */
package com.talnetro.hrs100.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.talnetro.hrs100.entity.EntityVersion;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "ENTITY_VERSION".
*/
public class EntityVersionDao extends AbstractDao<EntityVersion, Long> {

    public static final String TABLENAME = "ENTITY_VERSION";

    /**
     * Properties of entity EntityVersion.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Ordinal 0 and the true flag mark this as the primary key, stored in column _id.
         */
        public final static Property GreendaoId = new Property(0, Long.class, "greendaoId", true, "_id");
        public final static Property Os = new Property(1, String.class, "os", false, "OS");
        public final static Property Downloadurl = new Property(2, String.class, "downloadurl", false, "DOWNLOADURL");
        public final static Property Downloadmd5 = new Property(3, String.class, "downloadmd5", false, "DOWNLOADMD5");
        public final static Property Version = new Property(4, String.class, "version", false, "VERSION");
        public final static Property Updateversion = new Property(5, String.class, "updateversion", false, "UPDATEVERSION");
        /**
         * Uses the primitive boolean, so the entity can never hold null here, which matches the
         * NOT NULL column.
         */
        public final static Property NeedLogin = new Property(6, boolean.class, "needLogin", false, "NEED_LOGIN");
        public final static Property AndroidInReview = new Property(7, boolean.class, "androidInReview", false, "ANDROID_IN_REVIEW");
        public final static Property SpecialSwitch = new Property(8, boolean.class, "specialSwitch", false, "SPECIAL_SWITCH");
    }


    public EntityVersionDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // INTEGER PRIMARY KEY makes _id an alias of SQLite's rowid, so a row inserted with a NULL
        // key receives the next rowid automatically.
        db.execSQL("CREATE TABLE " + constraint + "\"ENTITY_VERSION\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: greendaoId
                "\"OS\" TEXT," + // 1: os
                "\"DOWNLOADURL\" TEXT," + // 2: downloadurl
                "\"DOWNLOADMD5\" TEXT," + // 3: downloadmd5
                "\"VERSION\" TEXT," + // 4: version
                "\"UPDATEVERSION\" TEXT," + // 5: updateversion
                "\"NEED_LOGIN\" INTEGER NOT NULL ," + // 6: needLogin
                "\"ANDROID_IN_REVIEW\" INTEGER NOT NULL ," + // 7: androidInReview
                "\"SPECIAL_SWITCH\" INTEGER NOT NULL );"); // 8: specialSwitch
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there raises an SQL error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ENTITY_VERSION\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, EntityVersion entity) {
        // Clearing first resets every slot to NULL. Otherwise, if the statement was bound before,
        // a field that is null now would keep the previous entity's value, because null fields
        // skip their bind call below.
        stmt.clearBindings();
 
        Long greendaoId = entity.getGreendaoId();
        // A null key leaves slot 1 as NULL, so an insert lets SQLite assign the id.
        if (greendaoId != null) {
            stmt.bindLong(1, greendaoId);
        }
 
        String os = entity.getOs();
        if (os != null) {
            stmt.bindString(2, os);
        }
 
        String downloadurl = entity.getDownloadurl();
        if (downloadurl != null) {
            stmt.bindString(3, downloadurl);
        }
 
        String downloadmd5 = entity.getDownloadmd5();
        if (downloadmd5 != null) {
            stmt.bindString(4, downloadmd5);
        }
 
        String version = entity.getVersion();
        if (version != null) {
            stmt.bindString(5, version);
        }
 
        String updateversion = entity.getUpdateversion();
        if (updateversion != null) {
            stmt.bindString(6, updateversion);
        }
        // Flags are written as 1 or 0 at slots 7 to 9. For example, needLogin true binds 1 at slot
        // 7.
        stmt.bindLong(7, entity.getNeedLogin() ? 1L: 0L);
        stmt.bindLong(8, entity.getAndroidInReview() ? 1L: 0L);
        stmt.bindLong(9, entity.getSpecialSwitch() ? 1L: 0L);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, EntityVersion entity) {
        // Same binding for the raw Android statement type. Both overloads must stay in step with
        // each other and with the column order.
        stmt.clearBindings();
 
        Long greendaoId = entity.getGreendaoId();
        if (greendaoId != null) {
            stmt.bindLong(1, greendaoId);
        }
 
        String os = entity.getOs();
        if (os != null) {
            stmt.bindString(2, os);
        }
 
        String downloadurl = entity.getDownloadurl();
        if (downloadurl != null) {
            stmt.bindString(3, downloadurl);
        }
 
        String downloadmd5 = entity.getDownloadmd5();
        if (downloadmd5 != null) {
            stmt.bindString(4, downloadmd5);
        }
 
        String version = entity.getVersion();
        if (version != null) {
            stmt.bindString(5, version);
        }
 
        String updateversion = entity.getUpdateversion();
        if (updateversion != null) {
            stmt.bindString(6, updateversion);
        }
        stmt.bindLong(7, entity.getNeedLogin() ? 1L: 0L);
        stmt.bindLong(8, entity.getAndroidInReview() ? 1L: 0L);
        stmt.bindLong(9, entity.getSpecialSwitch() ? 1L: 0L);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The offset lets an entity's columns start partway through a cursor row. With offset 3,
        // the key is read from column 3.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public EntityVersion readEntity(Cursor cursor, int offset) {
        // Arguments follow column order, so they must match the EntityVersion constructor's
        // parameter order. Flags are read with getShort and compared to 0, so any nonzero value,
        // such as 2, reads as true.
        EntityVersion entity = new EntityVersion( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // greendaoId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // os
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // downloadurl
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // downloadmd5
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // version
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // updateversion
            cursor.getShort(offset + 6) != 0, // needLogin
            cursor.getShort(offset + 7) != 0, // androidInReview
            cursor.getShort(offset + 8) != 0 // specialSwitch
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, EntityVersion entity, int offset) {
        // Refills an existing object in place from the same columns, following the same null and
        // flag rules as the constructing overload.
        entity.setGreendaoId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setOs(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setDownloadurl(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setDownloadmd5(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setVersion(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setUpdateversion(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setNeedLogin(cursor.getShort(offset + 6) != 0);
        entity.setAndroidInReview(cursor.getShort(offset + 7) != 0);
        entity.setSpecialSwitch(cursor.getShort(offset + 8) != 0);
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(EntityVersion entity, long rowId) {
        // Because _id aliases rowid, the rowId returned by the insert is the entity's key, and
        // storing it lets later updates and deletes find the row.
        entity.setGreendaoId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(EntityVersion entity) {
        // A null entity yields a null key instead of throwing.
        if(entity != null) {
            return entity.getGreendaoId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(EntityVersion entity) {
        // True once a key is set, either by the caller or by updateKeyAfterInsert after an insert.
        return entity.getGreendaoId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Reports that EntityVersion objects can be changed in place, which updateKeyAfterInsert
        // and the in-place readEntity rely on.
        return true;
    }
    
}
