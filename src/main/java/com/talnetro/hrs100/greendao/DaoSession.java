/*
 * Builds one greenDAO session over an open Database. For each of the thirteen tables it copies the
 * shared per-DAO configuration, gives that copy its own identity scope, creates the DAO on it and
 * registers the DAO under its entity class. Callers then take DAOs from the getters, or pass an
 * entity to the base session's generic methods, which find the DAO by the entity's class. All the
 * DAOs share this session and its database. Each DAO keeps its own cache of loaded entities when
 * the scope type caches.
 */
package com.talnetro.hrs100.greendao;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import com.talnetro.hrs100.dto.DtoRYToken;
import com.talnetro.hrs100.entity.EntityAccountNum;
import com.talnetro.hrs100.entity.EntityActivityDateAndId;
import com.talnetro.hrs100.entity.EntityEnterprise;
import com.talnetro.hrs100.entity.EntityEnterpriseBindInfo;
import com.talnetro.hrs100.entity.EntityGiveStarCount;
import com.talnetro.hrs100.entity.EntityMessageCount;
import com.talnetro.hrs100.entity.EntityStartImage;
import com.talnetro.hrs100.entity.EntityUserAuth;
import com.talnetro.hrs100.entity.EntityUserInfo;
import com.talnetro.hrs100.entity.EntityUserLoginAccount;
import com.talnetro.hrs100.entity.EntityVersion;
import com.talnetro.hrs100.entity.EntityXChatInfo;

/**
 * The DAOs of one session over the database that DaoMaster opened; DaoMaster.newSession makes it.
 */
public class DaoSession extends AbstractDaoSession {

    /**
     * One configuration copy per DAO, owned by this session alone, so the identity scope set up on
     * it does not reach other sessions built from the same map.
     */
    private final DaoConfig dtoRYTokenDaoConfig;
    private final DaoConfig entityVersionDaoConfig;
    private final DaoConfig entityUserInfoDaoConfig;
    private final DaoConfig entityUserAuthDaoConfig;
    private final DaoConfig entityXChatInfoDaoConfig;
    private final DaoConfig entityEnterpriseDaoConfig;
    private final DaoConfig entityUserLoginAccountDaoConfig;
    private final DaoConfig entityAccountNumDaoConfig;
    private final DaoConfig entityActivityDateAndIdDaoConfig;
    private final DaoConfig entityEnterpriseBindInfoDaoConfig;
    private final DaoConfig entityStartImageDaoConfig;
    private final DaoConfig entityGiveStarCountDaoConfig;
    private final DaoConfig entityMessageCountDaoConfig;

    /**
     * The DAOs are created once in the constructor and never replaced, so every getter returns the
     * same instance for the life of the session.
     */
    private final DtoRYTokenDao dtoRYTokenDao;
    private final EntityVersionDao entityVersionDao;
    private final EntityUserInfoDao entityUserInfoDao;
    private final EntityUserAuthDao entityUserAuthDao;
    private final EntityXChatInfoDao entityXChatInfoDao;
    private final EntityEnterpriseDao entityEnterpriseDao;
    private final EntityUserLoginAccountDao entityUserLoginAccountDao;
    private final EntityAccountNumDao entityAccountNumDao;
    private final EntityActivityDateAndIdDao entityActivityDateAndIdDao;
    private final EntityEnterpriseBindInfoDao entityEnterpriseBindInfoDao;
    private final EntityStartImageDao entityStartImageDao;
    private final EntityGiveStarCountDao entityGiveStarCountDao;
    private final EntityMessageCountDao entityMessageCountDao;

    /**
     * The map must hold a config for each of the thirteen DAO classes. A missing one makes get
     * return null and the clone call throw NullPointerException, so the session is never built.
     * The type decides whether the identity scopes cache loaded entities; IdentityScopeType.None
     * gives no cache.
     */
    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloning comes before initIdentityScope so the scope is attached to this session's copy.
        // Calling it on the map's config directly would give every session built from that map one
        // shared cache.
        dtoRYTokenDaoConfig = daoConfigMap.get(DtoRYTokenDao.class).clone();
        dtoRYTokenDaoConfig.initIdentityScope(type);

        entityVersionDaoConfig = daoConfigMap.get(EntityVersionDao.class).clone();
        entityVersionDaoConfig.initIdentityScope(type);

        entityUserInfoDaoConfig = daoConfigMap.get(EntityUserInfoDao.class).clone();
        entityUserInfoDaoConfig.initIdentityScope(type);

        entityUserAuthDaoConfig = daoConfigMap.get(EntityUserAuthDao.class).clone();
        entityUserAuthDaoConfig.initIdentityScope(type);

        entityXChatInfoDaoConfig = daoConfigMap.get(EntityXChatInfoDao.class).clone();
        entityXChatInfoDaoConfig.initIdentityScope(type);

        entityEnterpriseDaoConfig = daoConfigMap.get(EntityEnterpriseDao.class).clone();
        entityEnterpriseDaoConfig.initIdentityScope(type);

        entityUserLoginAccountDaoConfig = daoConfigMap.get(EntityUserLoginAccountDao.class).clone();
        entityUserLoginAccountDaoConfig.initIdentityScope(type);

        entityAccountNumDaoConfig = daoConfigMap.get(EntityAccountNumDao.class).clone();
        entityAccountNumDaoConfig.initIdentityScope(type);

        entityActivityDateAndIdDaoConfig = daoConfigMap.get(EntityActivityDateAndIdDao.class).clone();
        entityActivityDateAndIdDaoConfig.initIdentityScope(type);

        entityEnterpriseBindInfoDaoConfig = daoConfigMap.get(EntityEnterpriseBindInfoDao.class).clone();
        entityEnterpriseBindInfoDaoConfig.initIdentityScope(type);

        entityStartImageDaoConfig = daoConfigMap.get(EntityStartImageDao.class).clone();
        entityStartImageDaoConfig.initIdentityScope(type);

        entityGiveStarCountDaoConfig = daoConfigMap.get(EntityGiveStarCountDao.class).clone();
        entityGiveStarCountDaoConfig.initIdentityScope(type);

        entityMessageCountDaoConfig = daoConfigMap.get(EntityMessageCountDao.class).clone();
        entityMessageCountDaoConfig.initIdentityScope(type);

        // The DAOs are built only after all configs exist, and each is tied to this session as
        // well as to its own config.
        dtoRYTokenDao = new DtoRYTokenDao(dtoRYTokenDaoConfig, this);
        entityVersionDao = new EntityVersionDao(entityVersionDaoConfig, this);
        entityUserInfoDao = new EntityUserInfoDao(entityUserInfoDaoConfig, this);
        entityUserAuthDao = new EntityUserAuthDao(entityUserAuthDaoConfig, this);
        entityXChatInfoDao = new EntityXChatInfoDao(entityXChatInfoDaoConfig, this);
        entityEnterpriseDao = new EntityEnterpriseDao(entityEnterpriseDaoConfig, this);
        entityUserLoginAccountDao = new EntityUserLoginAccountDao(entityUserLoginAccountDaoConfig, this);
        entityAccountNumDao = new EntityAccountNumDao(entityAccountNumDaoConfig, this);
        entityActivityDateAndIdDao = new EntityActivityDateAndIdDao(entityActivityDateAndIdDaoConfig, this);
        entityEnterpriseBindInfoDao = new EntityEnterpriseBindInfoDao(entityEnterpriseBindInfoDaoConfig, this);
        entityStartImageDao = new EntityStartImageDao(entityStartImageDaoConfig, this);
        entityGiveStarCountDao = new EntityGiveStarCountDao(entityGiveStarCountDaoConfig, this);
        entityMessageCountDao = new EntityMessageCountDao(entityMessageCountDaoConfig, this);

        // Registering maps each entity class to its DAO, so the base session's class-keyed calls,
        // such as insert or load, can find it. An entity class left out here could only be used
        // through its getter.
        registerDao(DtoRYToken.class, dtoRYTokenDao);
        registerDao(EntityVersion.class, entityVersionDao);
        registerDao(EntityUserInfo.class, entityUserInfoDao);
        registerDao(EntityUserAuth.class, entityUserAuthDao);
        registerDao(EntityXChatInfo.class, entityXChatInfoDao);
        registerDao(EntityEnterprise.class, entityEnterpriseDao);
        registerDao(EntityUserLoginAccount.class, entityUserLoginAccountDao);
        registerDao(EntityAccountNum.class, entityAccountNumDao);
        registerDao(EntityActivityDateAndId.class, entityActivityDateAndIdDao);
        registerDao(EntityEnterpriseBindInfo.class, entityEnterpriseBindInfoDao);
        registerDao(EntityStartImage.class, entityStartImageDao);
        registerDao(EntityGiveStarCount.class, entityGiveStarCountDao);
        registerDao(EntityMessageCount.class, entityMessageCountDao);
    }

    /**
     * The getters return the instances built in the constructor, so callers may keep them for as
     * long as the session lives.
     */
    public DtoRYTokenDao getDtoRYTokenDao() {
        return dtoRYTokenDao;
    }

    public EntityVersionDao getEntityVersionDao() {
        return entityVersionDao;
    }

    public EntityUserInfoDao getEntityUserInfoDao() {
        return entityUserInfoDao;
    }

    public EntityUserAuthDao getEntityUserAuthDao() {
        return entityUserAuthDao;
    }

    public EntityXChatInfoDao getEntityXChatInfoDao() {
        return entityXChatInfoDao;
    }

    public EntityEnterpriseDao getEntityEnterpriseDao() {
        return entityEnterpriseDao;
    }

    public EntityUserLoginAccountDao getEntityUserLoginAccountDao() {
        return entityUserLoginAccountDao;
    }

    public EntityAccountNumDao getEntityAccountNumDao() {
        return entityAccountNumDao;
    }

    public EntityActivityDateAndIdDao getEntityActivityDateAndIdDao() {
        return entityActivityDateAndIdDao;
    }

    public EntityEnterpriseBindInfoDao getEntityEnterpriseBindInfoDao() {
        return entityEnterpriseBindInfoDao;
    }

    public EntityStartImageDao getEntityStartImageDao() {
        return entityStartImageDao;
    }

    public EntityGiveStarCountDao getEntityGiveStarCountDao() {
        return entityGiveStarCountDao;
    }

    public EntityMessageCountDao getEntityMessageCountDao() {
        return entityMessageCountDao;
    }

}
