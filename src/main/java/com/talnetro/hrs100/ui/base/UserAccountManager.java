/*
 * Keeps per-user login accounts in a local database table and runs the steps around login:
 * choosing the next screen, requesting the chat token, sending the location and deriving the token
 * type. Each row links a user id to a login code and an organisation id. The row with the highest
 * Id is treated as current, so every read orders by descending Id and takes element 0. The getters
 * log exceptions and fall back to login code 1 or id 0 when no row is found.
 */
package com.talnetro.hrs100.ui.base;

import android.content.Intent;
import android.text.TextUtils;

import com.dxl.utils.utils.ListUtils;
import com.dxl.utils.utils.MLog;
import com.talnetro.hrs100.base.BaseActivity;
import com.talnetro.hrs100.base.BaseApplication;
import com.talnetro.hrs100.constants.ConstantTokenType;
import com.talnetro.hrs100.dialog.RongYunManager;
import com.talnetro.hrs100.dto.DtoLoginInfo;
import com.talnetro.hrs100.entity.EntityEnterprise;
import com.talnetro.hrs100.entity.EntityMessageCount;
import com.talnetro.hrs100.entity.EntityNewCity;
import com.talnetro.hrs100.entity.EntityUserInfo;
import com.talnetro.hrs100.entity.EntityUserLoginAccount;
import com.talnetro.hrs100.greendao.DaoManager;
import com.talnetro.hrs100.greendao.EntityUserLoginAccountDao;
import com.talnetro.hrs100.network.CounselorApi;
import com.talnetro.hrs100.network.GeneralNetwork;
import com.talnetro.hrs100.prefs.CityDatabase;
import com.talnetro.hrs100.storage.EnterpriseCache;
import com.talnetro.hrs100.storage.MessageCountCache;
import com.talnetro.hrs100.storage.RYTokenCache;
import com.talnetro.hrs100.storage.UserInfoCache;
import com.talnetro.hrs100.ui.counselor.CounselorChatManager;
import com.talnetro.hrs100.ui.enterprise.EnterpriseServiceActivity;
import com.talnetro.hrs100.ui.enterprise.ManagerMainActivity;
import com.talnetro.hrs100.ui.other.DefaultCityResolver;

import java.util.List;

/**
 * 保存用户登录账号
 *  loginCode:
 *  1:个人
 *  2:员工
 *  3:管理者
 */
public class UserAccountManager {

    private static UserAccountManager instance;

    /**
     * Set only inside getInstance, so every instance method depends on getInstance having been
     * called first.
     */
    private static EntityUserLoginAccountDao accountDao;

    /**
     * Creates the instance on first call and, only then, fetches the account DAO from the
     * application's database session.
     */
    public static UserAccountManager getInstance() {
        if (instance == null) {
            instance = new UserAccountManager();
            accountDao = DaoManager.getInstance(BaseApplication.instance).getDaoSession().getEntityUserLoginAccountDao();
        }
        return instance;
    }

    /**
     * Loads the user's rows and, if one matches both loginCode and orgId, deletes it before
     * inserting the new row; otherwise it only inserts. With several matches, the loop keeps the
     * last one in descending-Id order, so only that row is deleted. The org id goes to preferences
     * only if the database steps did not throw.
     */
    public void saveAccount(EntityUserLoginAccount dao) {
        try {
            List<EntityUserLoginAccount> accountList = queryAccountList(dao.userId);
            if (!ListUtils.isEmpty(accountList)) {
                boolean isSyn = false;
                EntityUserLoginAccount entityUserAccount = null;
                for (EntityUserLoginAccount account : accountList) {
                    if (account.loginCode == dao.loginCode && account.orgId == dao.orgId) {
                        isSyn = true;
                        entityUserAccount = account;
                    }
                }
                if (isSyn) {
                    accountDao.delete(entityUserAccount);
                    accountDao.insert(dao);
                } else {
                    accountDao.insert(dao);
                }
            } else {
                accountDao.insert(dao);
            }

            BaseApplication.appPreferences.setOrgId(dao.orgId);
        } catch (Exception e) {
            MLog.e("SaveUserAccount", "saveAccount" + e.toString());
        }
    }

    /**
     * Returns the user's rows newest first. On a query error it logs and returns null rather than
     * an empty list.
     */
    public List<EntityUserLoginAccount> queryAccountList(long userId) {
        List<EntityUserLoginAccount> entityUserAccounts = null;
        try {
            entityUserAccounts = accountDao.queryBuilder().where(EntityUserLoginAccountDao.Properties.UserId.eq(userId)).orderDesc(EntityUserLoginAccountDao.Properties.Id).build().list();
        } catch (Exception e) {
            MLog.e("SaveUserAccount", "queryAccountList" + e.toString());
        }
        return entityUserAccounts;
    }

    /**
     * Returns the user's newest row, or null when none exists or the query fails.
     */
    public EntityUserLoginAccount queryAccount(long userId) {
        try {
            List<EntityUserLoginAccount> entityUserAccounts = accountDao.queryBuilder().where(EntityUserLoginAccountDao.Properties.UserId.eq(userId)).orderDesc(EntityUserLoginAccountDao.Properties.Id).build().list();
            if (!ListUtils.isEmpty(entityUserAccounts)) {
                return entityUserAccounts.get(0);
            }
        } catch (Exception e) {
            MLog.e("SaveUserAccount", "queryAccount" + e.toString());
        }
        return null;
    }

    /**
     * With no rows, get(0) throws, the exception is caught, and the default 1, the personal code,
     * is returned.
     */
    public int getLoginCode(long userId) {
        int loginCode = 1;
        try {
            EntityUserLoginAccount entityUserAccounts = accountDao.queryBuilder().where(EntityUserLoginAccountDao.Properties.UserId.eq(userId)).orderDesc(EntityUserLoginAccountDao.Properties.Id).build().list().get(0);
            loginCode = entityUserAccounts.loginCode;
        } catch (Exception e) {
            MLog.e("SaveUserAccount", "getLoginCode" + e.toString());
        }
        return loginCode;
    }

    /**
     * Takes the user id from the newest row across all users, which is the most recently saved
     * account, or 0 for an empty table.
     */
    public long getUserId() {
        long userId = 0;
        try {
            EntityUserLoginAccount entityUserAccounts = accountDao.queryBuilder().orderDesc(EntityUserLoginAccountDao.Properties.Id).build().list().get(0);
            userId = entityUserAccounts.userId;
        } catch (Exception e) {
            MLog.e("SaveUserAccount", "getUserId" + e.toString());
        }
        return userId;
    }

    /**
     * Uses the same newest-row lookup as getLoginCode but returns orgId, defaulting to 0.
     */
    public int getLoginOrgId(long userId) {
        int loginOrgId = 0;
        try {
            EntityUserLoginAccount entityUserAccounts = accountDao.queryBuilder().where(EntityUserLoginAccountDao.Properties.UserId.eq(userId)).orderDesc(EntityUserLoginAccountDao.Properties.Id).build().list().get(0);
            loginOrgId = entityUserAccounts.orgId;
        } catch (Exception e) {
            MLog.e("SaveUserAccount", "getLoginOrgId" + e.toString());
        }
        return loginOrgId;
    }

    /**
     * The newest row overall also has the highest Id among its user's rows, so this returns that
     * row's orgId, or 0 when the table is empty.
     */
    public int getCurrentLoginOrgId() {
        int loginOrgId = 0;
        try {
            EntityUserLoginAccount accounts = accountDao.queryBuilder().where(EntityUserLoginAccountDao.Properties.UserId.eq(getUserId())).orderDesc(EntityUserLoginAccountDao.Properties.Id).build().list().get(0);
            loginOrgId = accounts.orgId;
        } catch (Exception e) {
            MLog.e("SaveUserAccount", "getLoginOrgId" + e.toString());
        }
        return loginOrgId;
    }


    /**
     * Does nothing without a cached user. If the user has no row, queryAccount returns null and
     * the resulting exception is caught and logged.
     */
    public void updateSocialMsgCount(long msgCount) {
        EntityUserInfo userInfo = UserInfoCache.getInstance().getUserInfo();
        if (userInfo != null) {
            long userId = userInfo.userMemberId;
            try {
                EntityUserLoginAccount account = queryAccount(userId);
                account.socialmsgcount = msgCount;
                accountDao.update(account);
            } catch (Exception e) {
                MLog.e("SaveUserAccount", "update" + e.toString());
            }
        }
    }

    /**
     * Disconnects chat, clears the token cache, disables push and cancels the counselor
     * subscription before requesting a new token. RongTokenCallback therefore starts from push
     * disabled and re-enables it only for a usable token.
     */
    public void requestRongToken(long userId, int loginCode, int loginOrgId) {
        RongYunManager.getInstance().disconnectRongYun();
        RYTokenCache.getInstance().clear();
        BaseApplication.isPushEnabled = false;

        CounselorChatManager.getInstance().cancelSubscription();

        CounselorApi.getTimestamp().updateRongToken(userId, loginCode, loginOrgId, new RongTokenCallback(this, BaseApplication.instance));
    }


    /**
     * Sets the screen LoginActivity opens next. No organisations leads to
     * EnterpriseServiceActivity. Exactly one organisation becomes current and opens
     * ManagerMainActivity. Several use the cached VIP enterprise if present, otherwise
     * EnterpriseIdentityChooseActivity. A null argument leaves pendingIntent unchanged.
     */
    public void chooseLoginTarget(DtoLoginInfo dataObject) {
        if (dataObject != null) {
            if (ListUtils.isEmpty(dataObject.myOrgList)) {
                LoginActivity.pendingIntent = new Intent(BaseActivity.context, EnterpriseServiceActivity.class);
            } else if (dataObject.myOrgList.size() == 1) {
                EntityEnterprise enterprise = dataObject.myOrgList.get(0);
                LoginActivity.pendingIntent = new Intent(BaseActivity.context, ManagerMainActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // The preference is set here even when there is no cached user, in which case
                // saveToDbEnterprise saves no row.
                BaseApplication.appPreferences.setOrgId(enterprise.orgId);
                saveToDbEnterprise(enterprise.orgId, 3);
            } else {
                EntityEnterprise enterprise = EnterpriseCache.getInstance().getVipEnterprise();
                if (enterprise != null) {
                    LoginActivity.pendingIntent = new Intent(BaseActivity.context, ManagerMainActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    BaseApplication.appPreferences.setOrgId(enterprise.orgId);
                    saveToDbEnterprise(enterprise.orgId, 3);
                } else {
                    LoginActivity.pendingIntent = new Intent(BaseActivity.context, EnterpriseIdentityChooseActivity.class);
                }
            }
        }
    }

    /**
     * Sends the default city's ids as the user's location. With an empty FirstName, SecondId is
     * the city, ID is the county and street stays 0; otherwise FirstId, SecondId and ID fill city,
     * county and street. For example, SecondId 20 and ID 205 with an empty FirstName sends 20,
     * 205, 0. Without a default city no request is made.
     */
    public void updateCityInfo() {
        int cityId = 0;
        int countyId = 0;
        int streetId = 0;
        DefaultCityResolver resolver = new DefaultCityResolver(new CityDatabase(BaseApplication.instance));
        EntityNewCity defaultCity = resolver.getDefaultCity();
        if (defaultCity != null) {
            if (TextUtils.isEmpty(defaultCity.FirstName)) {
                cityId = defaultCity.SecondId;
                countyId = defaultCity.ID;
            } else {
                cityId = defaultCity.FirstId;
                countyId = defaultCity.SecondId;
                streetId = defaultCity.ID;
            }
            GeneralNetwork.getTimestamp().updateUserLocation(cityId, countyId, streetId, new IdleCallback(this, BaseApplication.instance));
        }
    }


    /**
     * With no cached user, or any code other than 2 or 3 (including getLoginCode's fallback of 1),
     * the result is PERSONAL_TOKEN.
     */
    public ConstantTokenType getTokenType() {
        ConstantTokenType tokenType = ConstantTokenType.PERSONAL_TOKEN;
        EntityUserInfo userInfo = UserInfoCache.getInstance().getUserInfo();
        if (userInfo != null) {
            int loginCode = UserAccountManager.getInstance().getLoginCode(userInfo.userMemberId);
            switch (loginCode) {
                case 1: { //个人
                    tokenType = ConstantTokenType.PERSONAL_TOKEN;
                    break;
                }
                case 2: { //员工
                    tokenType = ConstantTokenType.EMPLOYEE_TOKEN;
                    break;
                }
                case 3: { //企业
                    tokenType = ConstantTokenType.ENTERPRISE_TOKEN;
                    break;
                }
                default: {
                    tokenType = ConstantTokenType.PERSONAL_TOKEN;
                }
            }
        }
        return tokenType;
    }

    /**
     * Builds a row for the cached user with the given org, login code and cached social count,
     * then saves it through saveAccount. Without a cached user nothing is saved, and errors are
     * only logged.
     */
    private void saveToDbEnterprise(int orgId, int loginCode) {
        try {
            EntityUserInfo userInfo = UserInfoCache.getInstance().getUserInfo();
            if (userInfo != null) {
                EntityUserLoginAccount userAccount = new EntityUserLoginAccount();
                userAccount.userId = userInfo.userMemberId;
                userAccount.loginCode = loginCode;
                userAccount.orgId = orgId;
                EntityMessageCount messageCount = MessageCountCache.getInstance().getMessageCount();
                if (messageCount != null) {
                    userAccount.socialmsgcount = messageCount.socialmsgcount;
                }
                UserAccountManager.getInstance().saveAccount(userAccount);
            }
        } catch (Exception e) {
            MLog.e("IdentityChooseActivity", "saveToDBEnterprise" + e.toString());
        }
    }
}
