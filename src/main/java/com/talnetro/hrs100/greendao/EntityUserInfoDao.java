/*
 * Persists EntityUserInfo objects in the 22-column ENTITY_USER_INFO SQLite table through
 * greenDAO's AbstractDao, using a nullable Long row id as key. Text fields may be NULL, while int,
 * long and boolean fields map to INTEGER NOT NULL columns, with booleans stored as 1 or 0. The
 * bindValues overloads write an entity into a statement, and the two readEntity methods rebuild or
 * refill one from a cursor row. The Property ordinals 0 to 21, the CREATE TABLE column order, the
 * cursor offsets and the bind indexes 1 to 22 must stay aligned. After an insert,
 * updateKeyAfterInsert stores the new row id on the entity.
 */
package com.talnetro.hrs100.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.talnetro.hrs100.entity.EntityUserInfo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "ENTITY_USER_INFO".
*/
public class EntityUserInfoDao extends AbstractDao<EntityUserInfo, Long> {

    /**
     * Table name for queries; createTable and dropTable hold the same name as literals, so a
     * rename must change all three.
     */
    public static final String TABLENAME = "ENTITY_USER_INFO";

    /**
     * Properties of entity EntityUserInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Ordinal 0 with the true flag is the primary key, kept in "_id"; the remaining ordinals
         * run 1 to 21 in table and cursor column order.
         */
        public final static Property GreendaoId = new Property(0, Long.class, "greendaoId", true, "_id");
        /**
         * A primitive long, so the column is NOT NULL and the value is bound and read without a
         * null check.
         */
        public final static Property UserMemberId = new Property(1, long.class, "userMemberId", false, "USER_MEMBER_ID");
        public final static Property AccountName = new Property(2, String.class, "accountName", false, "ACCOUNT_NAME");
        public final static Property PersonalName = new Property(3, String.class, "personalName", false, "PERSONAL_NAME");
        public final static Property PersonalSex = new Property(4, int.class, "personalSex", false, "PERSONAL_SEX");
        public final static Property PersonalBirthday = new Property(5, String.class, "personalBirthday", false, "PERSONAL_BIRTHDAY");
        public final static Property MobilePhone = new Property(6, String.class, "mobilePhone", false, "MOBILE_PHONE");
        /**
         * Boolean properties are stored in INTEGER columns: bound as 1 or 0 and read back by
         * comparing with zero.
         */
        public final static Property MobileCheck = new Property(7, boolean.class, "mobileCheck", false, "MOBILE_CHECK");
        public final static Property Email = new Property(8, String.class, "email", false, "EMAIL");
        public final static Property EmailCheck = new Property(9, boolean.class, "emailCheck", false, "EMAIL_CHECK");
        public final static Property HeadPortrait01 = new Property(10, String.class, "headPortrait01", false, "HEAD_PORTRAIT01");
        public final static Property HeadPortrait02 = new Property(11, String.class, "headPortrait02", false, "HEAD_PORTRAIT02");
        public final static Property ResidenceProvinceId = new Property(12, int.class, "residenceProvinceId", false, "RESIDENCE_PROVINCE_ID");
        public final static Property ResidenceCityId = new Property(13, int.class, "residenceCityId", false, "RESIDENCE_CITY_ID");
        public final static Property ResidenceCountyId = new Property(14, int.class, "residenceCountyId", false, "RESIDENCE_COUNTY_ID");
        public final static Property ResidenceAddress = new Property(15, String.class, "residenceAddress", false, "RESIDENCE_ADDRESS");
        public final static Property EmergencyLinkman = new Property(16, String.class, "emergencyLinkman", false, "EMERGENCY_LINKMAN");
        public final static Property EmergencyContactInfo = new Property(17, String.class, "emergencyContactInfo", false, "EMERGENCY_CONTACT_INFO");
        public final static Property IsContact = new Property(18, boolean.class, "isContact", false, "IS_CONTACT");
        public final static Property IsDefultPwd = new Property(19, boolean.class, "isDefultPwd", false, "IS_DEFULT_PWD");
        public final static Property IsAgreeProtocol = new Property(20, boolean.class, "isAgreeProtocol", false, "IS_AGREE_PROTOCOL");
        public final static Property NewImToken = new Property(21, String.class, "newImToken", false, "NEW_IM_TOKEN");
    }


    public EntityUserInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // Passing true makes a repeat call harmless on an existing table; passing false makes
        // SQLite raise an error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order here fixes the cursor positions used by both readEntity methods; inserting
        // a column mid-list shifts every later ordinal, bind index and offset.
        db.execSQL("CREATE TABLE " + constraint + "\"ENTITY_USER_INFO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: greendaoId
                "\"USER_MEMBER_ID\" INTEGER NOT NULL ," + // 1: userMemberId
                "\"ACCOUNT_NAME\" TEXT," + // 2: accountName
                "\"PERSONAL_NAME\" TEXT," + // 3: personalName
                "\"PERSONAL_SEX\" INTEGER NOT NULL ," + // 4: personalSex
                "\"PERSONAL_BIRTHDAY\" TEXT," + // 5: personalBirthday
                "\"MOBILE_PHONE\" TEXT," + // 6: mobilePhone
                "\"MOBILE_CHECK\" INTEGER NOT NULL ," + // 7: mobileCheck
                "\"EMAIL\" TEXT," + // 8: email
                "\"EMAIL_CHECK\" INTEGER NOT NULL ," + // 9: emailCheck
                "\"HEAD_PORTRAIT01\" TEXT," + // 10: headPortrait01
                "\"HEAD_PORTRAIT02\" TEXT," + // 11: headPortrait02
                "\"RESIDENCE_PROVINCE_ID\" INTEGER NOT NULL ," + // 12: residenceProvinceId
                "\"RESIDENCE_CITY_ID\" INTEGER NOT NULL ," + // 13: residenceCityId
                "\"RESIDENCE_COUNTY_ID\" INTEGER NOT NULL ," + // 14: residenceCountyId
                "\"RESIDENCE_ADDRESS\" TEXT," + // 15: residenceAddress
                "\"EMERGENCY_LINKMAN\" TEXT," + // 16: emergencyLinkman
                "\"EMERGENCY_CONTACT_INFO\" TEXT," + // 17: emergencyContactInfo
                "\"IS_CONTACT\" INTEGER NOT NULL ," + // 18: isContact
                "\"IS_DEFULT_PWD\" INTEGER NOT NULL ," + // 19: isDefultPwd
                "\"IS_AGREE_PROTOCOL\" INTEGER NOT NULL ," + // 20: isAgreeProtocol
                "\"NEW_IM_TOKEN\" TEXT);"); // 21: newImToken
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // ifExists adds "IF EXISTS " so dropping a missing table succeeds instead of failing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ENTITY_USER_INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, EntityUserInfo entity) {
        // Every text field below is bound only when non-null, so clearing first leaves skipped
        // parameters NULL; without it a reused statement would keep an earlier entity's values.
        stmt.clearBindings();
 
        // Bind indexes are 1-based, one above the ordinal; an unbound key inserts NULL into the
        // INTEGER PRIMARY KEY column, so SQLite picks a new row id.
        Long greendaoId = entity.getGreendaoId();
        if (greendaoId != null) {
            stmt.bindLong(1, greendaoId);
        }
        // Primitive fields are bound unconditionally, matching their NOT NULL columns.
        stmt.bindLong(2, entity.getUserMemberId());
 
        String accountName = entity.getAccountName();
        if (accountName != null) {
            stmt.bindString(3, accountName);
        }
 
        String personalName = entity.getPersonalName();
        if (personalName != null) {
            stmt.bindString(4, personalName);
        }
        stmt.bindLong(5, entity.getPersonalSex());
 
        String personalBirthday = entity.getPersonalBirthday();
        if (personalBirthday != null) {
            stmt.bindString(6, personalBirthday);
        }
 
        String mobilePhone = entity.getMobilePhone();
        if (mobilePhone != null) {
            stmt.bindString(7, mobilePhone);
        }
        // true becomes 1 and false 0; readEntity reverses this by testing the stored value against
        // zero.
        stmt.bindLong(8, entity.getMobileCheck() ? 1L: 0L);
 
        String email = entity.getEmail();
        if (email != null) {
            stmt.bindString(9, email);
        }
        stmt.bindLong(10, entity.getEmailCheck() ? 1L: 0L);
 
        String headPortrait01 = entity.getHeadPortrait01();
        if (headPortrait01 != null) {
            stmt.bindString(11, headPortrait01);
        }
 
        String headPortrait02 = entity.getHeadPortrait02();
        if (headPortrait02 != null) {
            stmt.bindString(12, headPortrait02);
        }
        // Province, city and county ids are plain ints bound in ordinal order 12, 13 and 14 at
        // positions 13, 14 and 15.
        stmt.bindLong(13, entity.getResidenceProvinceId());
        stmt.bindLong(14, entity.getResidenceCityId());
        stmt.bindLong(15, entity.getResidenceCountyId());
 
        String residenceAddress = entity.getResidenceAddress();
        if (residenceAddress != null) {
            stmt.bindString(16, residenceAddress);
        }
 
        String emergencyLinkman = entity.getEmergencyLinkman();
        if (emergencyLinkman != null) {
            stmt.bindString(17, emergencyLinkman);
        }
 
        String emergencyContactInfo = entity.getEmergencyContactInfo();
        if (emergencyContactInfo != null) {
            stmt.bindString(18, emergencyContactInfo);
        }
        // Booleans at ordinals 18 to 20 go to positions 19 to 21 as 1 or 0.
        stmt.bindLong(19, entity.getIsContact() ? 1L: 0L);
        stmt.bindLong(20, entity.getIsDefultPwd() ? 1L: 0L);
        stmt.bindLong(21, entity.getIsAgreeProtocol() ? 1L: 0L);
 
        String newImToken = entity.getNewImToken();
        if (newImToken != null) {
            // Position 22 is the last parameter, matching ordinal 21 and the final column of the
            // table.
            stmt.bindString(22, newImToken);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, EntityUserInfo entity) {
        // Same binding as the DatabaseStatement overload but on a plain Android SQLiteStatement;
        // any column change must be made in both.
        stmt.clearBindings();
 
        Long greendaoId = entity.getGreendaoId();
        if (greendaoId != null) {
            stmt.bindLong(1, greendaoId);
        }
        stmt.bindLong(2, entity.getUserMemberId());
 
        String accountName = entity.getAccountName();
        if (accountName != null) {
            stmt.bindString(3, accountName);
        }
 
        String personalName = entity.getPersonalName();
        if (personalName != null) {
            stmt.bindString(4, personalName);
        }
        stmt.bindLong(5, entity.getPersonalSex());
 
        String personalBirthday = entity.getPersonalBirthday();
        if (personalBirthday != null) {
            stmt.bindString(6, personalBirthday);
        }
 
        String mobilePhone = entity.getMobilePhone();
        if (mobilePhone != null) {
            stmt.bindString(7, mobilePhone);
        }
        stmt.bindLong(8, entity.getMobileCheck() ? 1L: 0L);
 
        String email = entity.getEmail();
        if (email != null) {
            stmt.bindString(9, email);
        }
        stmt.bindLong(10, entity.getEmailCheck() ? 1L: 0L);
 
        String headPortrait01 = entity.getHeadPortrait01();
        if (headPortrait01 != null) {
            stmt.bindString(11, headPortrait01);
        }
 
        String headPortrait02 = entity.getHeadPortrait02();
        if (headPortrait02 != null) {
            stmt.bindString(12, headPortrait02);
        }
        stmt.bindLong(13, entity.getResidenceProvinceId());
        stmt.bindLong(14, entity.getResidenceCityId());
        stmt.bindLong(15, entity.getResidenceCountyId());
 
        String residenceAddress = entity.getResidenceAddress();
        if (residenceAddress != null) {
            stmt.bindString(16, residenceAddress);
        }
 
        String emergencyLinkman = entity.getEmergencyLinkman();
        if (emergencyLinkman != null) {
            stmt.bindString(17, emergencyLinkman);
        }
 
        String emergencyContactInfo = entity.getEmergencyContactInfo();
        if (emergencyContactInfo != null) {
            stmt.bindString(18, emergencyContactInfo);
        }
        stmt.bindLong(19, entity.getIsContact() ? 1L: 0L);
        stmt.bindLong(20, entity.getIsDefultPwd() ? 1L: 0L);
        stmt.bindLong(21, entity.getIsAgreeProtocol() ? 1L: 0L);
 
        String newImToken = entity.getNewImToken();
        if (newImToken != null) {
            stmt.bindString(22, newImToken);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the first cursor column of this entity, so a join can place other columns
        // before it; a NULL _id gives null rather than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public EntityUserInfo readEntity(Cursor cursor, int offset) {
        // Arguments must follow the column order from offset; with offset 0 newImToken comes from
        // column 21. Booleans use getShort(...) != 0, so a stored 1 reads as true and 0 as false,
        // and NULL text becomes null.
        EntityUserInfo entity = new EntityUserInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // greendaoId
            cursor.getLong(offset + 1), // userMemberId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // accountName
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // personalName
            cursor.getInt(offset + 4), // personalSex
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // personalBirthday
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // mobilePhone
            cursor.getShort(offset + 7) != 0, // mobileCheck
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // email
            cursor.getShort(offset + 9) != 0, // emailCheck
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // headPortrait01
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // headPortrait02
            cursor.getInt(offset + 12), // residenceProvinceId
            cursor.getInt(offset + 13), // residenceCityId
            cursor.getInt(offset + 14), // residenceCountyId
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // residenceAddress
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // emergencyLinkman
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // emergencyContactInfo
            cursor.getShort(offset + 18) != 0, // isContact
            cursor.getShort(offset + 19) != 0, // isDefultPwd
            cursor.getShort(offset + 20) != 0, // isAgreeProtocol
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21) // newImToken
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, EntityUserInfo entity, int offset) {
        // Refills an existing instance with the same column reads as the constructor-based
        // readEntity instead of creating one.
        entity.setGreendaoId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUserMemberId(cursor.getLong(offset + 1));
        entity.setAccountName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setPersonalName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setPersonalSex(cursor.getInt(offset + 4));
        entity.setPersonalBirthday(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setMobilePhone(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        // Any nonzero stored value sets mobileCheck to true.
        entity.setMobileCheck(cursor.getShort(offset + 7) != 0);
        entity.setEmail(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setEmailCheck(cursor.getShort(offset + 9) != 0);
        entity.setHeadPortrait01(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setHeadPortrait02(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setResidenceProvinceId(cursor.getInt(offset + 12));
        entity.setResidenceCityId(cursor.getInt(offset + 13));
        entity.setResidenceCountyId(cursor.getInt(offset + 14));
        entity.setResidenceAddress(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setEmergencyLinkman(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setEmergencyContactInfo(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setIsContact(cursor.getShort(offset + 18) != 0);
        entity.setIsDefultPwd(cursor.getShort(offset + 19) != 0);
        entity.setIsAgreeProtocol(cursor.getShort(offset + 20) != 0);
        entity.setNewImToken(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(EntityUserInfo entity, long rowId) {
        // Writes SQLite's assigned row id onto the entity, so one inserted with a null greendaoId
        // has a key afterwards.
        entity.setGreendaoId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(EntityUserInfo entity) {
        // A null entity yields a null key instead of an exception.
        if(entity != null) {
            return entity.getGreendaoId();
        } else {
            return null;
        }
    }

    @Override    
    public boolean hasKey(EntityUserInfo entity) {
        // Unlike getKey this dereferences the entity, so it must not be null; true once greendaoId
        // is set.
        return entity.getGreendaoId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Declares that instances can be changed in place, as updateKeyAfterInsert and the
        // three-argument readEntity do.
        return true;
    }
    
}
