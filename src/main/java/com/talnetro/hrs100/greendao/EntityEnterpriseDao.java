/*
 * Maps EntityEnterprise objects to rows of the ENTITY_ENTERPRISE SQLite table for greenDAO, which
 * calls these overrides when it inserts, updates, loads and identifies entities. Writing goes from
 * the entity through bindValues into a statement. After an insert, updateKeyAfterInsert copies the
 * new row id back into the entity. Reading goes from a cursor through readEntity, which either
 * builds a new object or refills an existing one. The Properties ordinals, the column order in
 * createTable, the 1-based bind indices and the cursor offsets all describe the same fourteen
 * columns in the same order, so a column that is added or moved must change in all of them
 * together.
 */
package com.talnetro.hrs100.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.talnetro.hrs100.entity.EntityEnterprise;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "ENTITY_ENTERPRISE".
*/
public class EntityEnterpriseDao extends AbstractDao<EntityEnterprise, Long> {

    /**
     * createTable and dropTable spell this table name out literally instead of using the constant,
     * so renaming the table means changing all three.
     */
    public static final String TABLENAME = "ENTITY_ENTERPRISE";

    /**
     * Properties of entity EntityEnterprise.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Ordinal 0 with the primary-key flag set maps to "_id", declared INTEGER PRIMARY KEY,
         * which SQLite treats as the rowid. An entity inserted with a null key therefore receives
         * an id chosen by the database.
         */
        public final static Property GreendaoId = new Property(0, Long.class, "greendaoId", true, "_id");
        public final static Property OrgFullName = new Property(1, String.class, "orgFullName", false, "ORG_FULL_NAME");
        public final static Property OrgShortName = new Property(2, String.class, "orgShortName", false, "ORG_SHORT_NAME");
        /**
         * int properties such as this one map to NOT NULL INTEGER columns, while the String
         * properties map to nullable TEXT columns.
         */
        public final static Property UserAccountId = new Property(3, int.class, "userAccountId", false, "USER_ACCOUNT_ID");
        public final static Property AccountName = new Property(4, String.class, "accountName", false, "ACCOUNT_NAME");
        public final static Property Password = new Property(5, String.class, "password", false, "PASSWORD");
        public final static Property OrgLinkman = new Property(6, String.class, "orgLinkman", false, "ORG_LINKMAN");
        public final static Property MobilePhone = new Property(7, String.class, "mobilePhone", false, "MOBILE_PHONE");
        public final static Property Telephone = new Property(8, String.class, "telephone", false, "TELEPHONE");
        public final static Property Email = new Property(9, String.class, "email", false, "EMAIL");
        public final static Property OrgId = new Property(10, int.class, "orgId", false, "ORG_ID");
        public final static Property LogoUrl = new Property(11, String.class, "logoUrl", false, "LOGO_URL");
        public final static Property OrgUserMemberId = new Property(12, int.class, "orgUserMemberId", false, "ORG_USER_MEMBER_ID");
        /**
         * The boolean is stored as an INTEGER holding 0 or 1; see bindValues and readEntity for
         * the conversion.
         */
        public final static Property IsVip = new Property(13, boolean.class, "isVip", false, "IS_VIP");
    }


    /**
     * The config and session go straight to AbstractDao, which holds the database and statements
     * these overrides work on.
     */
    public EntityEnterpriseDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // When ifNotExists is true the statement becomes CREATE TABLE IF NOT EXISTS and does
        // nothing if the table already exists. When it is false, SQLite rejects the statement for
        // an existing table.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"ENTITY_ENTERPRISE\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: greendaoId
                "\"ORG_FULL_NAME\" TEXT," + // 1: orgFullName
                "\"ORG_SHORT_NAME\" TEXT," + // 2: orgShortName
                "\"USER_ACCOUNT_ID\" INTEGER NOT NULL ," + // 3: userAccountId
                "\"ACCOUNT_NAME\" TEXT," + // 4: accountName
                "\"PASSWORD\" TEXT," + // 5: password
                "\"ORG_LINKMAN\" TEXT," + // 6: orgLinkman
                "\"MOBILE_PHONE\" TEXT," + // 7: mobilePhone
                "\"TELEPHONE\" TEXT," + // 8: telephone
                "\"EMAIL\" TEXT," + // 9: email
                "\"ORG_ID\" INTEGER NOT NULL ," + // 10: orgId
                "\"LOGO_URL\" TEXT," + // 11: logoUrl
                "\"ORG_USER_MEMBER_ID\" INTEGER NOT NULL ," + // 12: orgUserMemberId
                "\"IS_VIP\" INTEGER NOT NULL );"); // 13: isVip
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // When ifExists is false, dropping a missing table makes execSQL fail; when it is true,
        // the drop does nothing in that case.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ENTITY_ENTERPRISE\"";
        db.execSQL(sql);
    }

    /**
     * Fills an insert or update statement from the entity. Each bind index is the property ordinal
     * plus one, because SQLite parameters count from 1; for example, email has ordinal 9 and binds
     * at 10.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, EntityEnterprise entity) {
        // Statements are reused, and a null field below skips its bind. Without clearing first,
        // that parameter would keep the previous entity's value instead of becoming NULL.
        stmt.clearBindings();
 
        Long greendaoId = entity.getGreendaoId();
        // A null id leaves parameter 1 NULL, so SQLite assigns the row id on insert.
        if (greendaoId != null) {
            stmt.bindLong(1, greendaoId);
        }
 
        String orgFullName = entity.getOrgFullName();
        if (orgFullName != null) {
            stmt.bindString(2, orgFullName);
        }
 
        String orgShortName = entity.getOrgShortName();
        if (orgShortName != null) {
            stmt.bindString(3, orgShortName);
        }
        // Primitive int fields are bound on every call because they cannot be null, matching their
        // NOT NULL columns.
        stmt.bindLong(4, entity.getUserAccountId());
 
        String accountName = entity.getAccountName();
        if (accountName != null) {
            stmt.bindString(5, accountName);
        }
 
        String password = entity.getPassword();
        if (password != null) {
            stmt.bindString(6, password);
        }
 
        String orgLinkman = entity.getOrgLinkman();
        if (orgLinkman != null) {
            stmt.bindString(7, orgLinkman);
        }
 
        String mobilePhone = entity.getMobilePhone();
        if (mobilePhone != null) {
            stmt.bindString(8, mobilePhone);
        }
 
        String telephone = entity.getTelephone();
        if (telephone != null) {
            stmt.bindString(9, telephone);
        }
 
        String email = entity.getEmail();
        if (email != null) {
            stmt.bindString(10, email);
        }
        stmt.bindLong(11, entity.getOrgId());
 
        String logoUrl = entity.getLogoUrl();
        if (logoUrl != null) {
            stmt.bindString(12, logoUrl);
        }
        stmt.bindLong(13, entity.getOrgUserMemberId());
        // true binds 1 and false binds 0 into IS_VIP.
        stmt.bindLong(14, entity.getIsVip() ? 1L: 0L);
    }

    /**
     * Same bindings as the DatabaseStatement overload, for the Android SQLiteStatement type; both
     * overloads must change together.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, EntityEnterprise entity) {
        stmt.clearBindings();
 
        Long greendaoId = entity.getGreendaoId();
        if (greendaoId != null) {
            stmt.bindLong(1, greendaoId);
        }
 
        String orgFullName = entity.getOrgFullName();
        if (orgFullName != null) {
            stmt.bindString(2, orgFullName);
        }
 
        String orgShortName = entity.getOrgShortName();
        if (orgShortName != null) {
            stmt.bindString(3, orgShortName);
        }
        stmt.bindLong(4, entity.getUserAccountId());
 
        String accountName = entity.getAccountName();
        if (accountName != null) {
            stmt.bindString(5, accountName);
        }
 
        String password = entity.getPassword();
        if (password != null) {
            stmt.bindString(6, password);
        }
 
        String orgLinkman = entity.getOrgLinkman();
        if (orgLinkman != null) {
            stmt.bindString(7, orgLinkman);
        }
 
        String mobilePhone = entity.getMobilePhone();
        if (mobilePhone != null) {
            stmt.bindString(8, mobilePhone);
        }
 
        String telephone = entity.getTelephone();
        if (telephone != null) {
            stmt.bindString(9, telephone);
        }
 
        String email = entity.getEmail();
        if (email != null) {
            stmt.bindString(10, email);
        }
        stmt.bindLong(11, entity.getOrgId());
 
        String logoUrl = entity.getLogoUrl();
        if (logoUrl != null) {
            stmt.bindString(12, logoUrl);
        }
        stmt.bindLong(13, entity.getOrgUserMemberId());
        stmt.bindLong(14, entity.getIsVip() ? 1L: 0L);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the cursor index of this table's first column. The key sits at offset + 0, and
        // a NULL _id gives null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /**
     * Builds a new entity from one row, starting at offset. With offset 0, orgId is read from
     * column 10; if a query places three other columns first and passes offset 3, orgId comes from
     * column 13. TEXT columns go through isNull so NULL stays null, and any nonzero IS_VIP value
     * reads back as true.
     */
    @Override
    public EntityEnterprise readEntity(Cursor cursor, int offset) {
        EntityEnterprise entity = new EntityEnterprise( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // greendaoId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // orgFullName
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // orgShortName
            cursor.getInt(offset + 3), // userAccountId
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // accountName
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // password
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // orgLinkman
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // mobilePhone
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // telephone
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // email
            cursor.getInt(offset + 10), // orgId
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // logoUrl
            cursor.getInt(offset + 12), // orgUserMemberId
            cursor.getShort(offset + 13) != 0 // isVip
        );
        return entity;
    }
     
    /**
     * Overwrites every field of an existing entity from the row, using the same offsets as the
     * constructor call above.
     */
    @Override
    public void readEntity(Cursor cursor, EntityEnterprise entity, int offset) {
        entity.setGreendaoId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setOrgFullName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setOrgShortName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setUserAccountId(cursor.getInt(offset + 3));
        entity.setAccountName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setPassword(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setOrgLinkman(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setMobilePhone(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setTelephone(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setEmail(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setOrgId(cursor.getInt(offset + 10));
        entity.setLogoUrl(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setOrgUserMemberId(cursor.getInt(offset + 12));
        entity.setIsVip(cursor.getShort(offset + 13) != 0);
     }
    
    /**
     * Receives the row id returned by the insert and writes it into the entity so that later
     * updates and deletes can find the row. For example, rowId 7 makes getGreendaoId() return 7.
     */
    @Override
    protected final Long updateKeyAfterInsert(EntityEnterprise entity, long rowId) {
        entity.setGreendaoId(rowId);
        return rowId;
    }
    
    /**
     * Returns null both for a null entity and for one that has not been inserted yet.
     */
    @Override
    public Long getKey(EntityEnterprise entity) {
        if(entity != null) {
            return entity.getGreendaoId();
        } else {
            return null;
        }
    }

    /**
     * Unlike getKey, this dereferences the entity, so the caller must pass a non-null one. It
     * returns false while the id is still unset.
     */
    @Override    
    public boolean hasKey(EntityEnterprise entity) {
        return entity.getGreendaoId() != null;
    }

    /**
     * Returning true allows loaded entities to be updated and refreshed in place through the
     * setters that the second readEntity uses.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
