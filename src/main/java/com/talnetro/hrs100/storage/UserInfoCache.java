/*
 * Stores the current user's info as the only row of a greenDAO table. Saving replaces the stored
 * row, reads return that row or just its userMemberId, and clear removes it. All methods swallow
 * and log exceptions, so failed reads surface as null or 0. getInstance assigns the static dao and
 * must be called first.
 */
package com.talnetro.hrs100.storage;

import com.dxl.utils.utils.ListUtils;
import com.dxl.utils.utils.MLog;
import com.talnetro.hrs100.base.BaseApplication;
import com.talnetro.hrs100.entity.EntityUserInfo;
import com.talnetro.hrs100.greendao.DaoManager;
import com.talnetro.hrs100.greendao.EntityUserInfoDao;

import java.util.List;

public class UserInfoCache {
    private static EntityUserInfoDao dao = null;
    private static UserInfoCache instance;

    public static UserInfoCache getInstance() {
        if (instance == null) {
            instance = new UserInfoCache();
            dao = DaoManager.getInstance(BaseApplication.instance).getDaoSession().getEntityUserInfoDao();
        }
        return instance;
    }

    public void saveUserInfo(EntityUserInfo userInfo) {
        try {
            List<EntityUserInfo> list = dao.queryBuilder().build().list();
            if (!ListUtils.isEmpty(list)) {
                // The old row is deleted first so getUserInfo, which reads only index 0, sees the
                // newest user.
                dao.deleteAll();
                dao.insert(userInfo);
            } else {
                dao.insert(userInfo);
            }
        } catch (Exception e) {
            MLog.e("saveUserInfo", "saveUserInfo" + e.toString());
        }
    }

    public EntityUserInfo getUserInfo() {
        EntityUserInfo userInfo = null;
        try {
            List<EntityUserInfo> list = dao.queryBuilder().build().list();
            if (!ListUtils.isEmpty(list)) {
                userInfo = list.get(0);
            }
        } catch (Exception e) {
            MLog.e("saveUserInfo", "queryUserInfo" + e.toString());
        }
        return userInfo;
    }

    public long getUserMemberId(){
        // Returns 0 when no user is stored or the query fails, so a stored userMemberId of 0
        // cannot be told apart from no user.
        long userId = 0;
        try {
            // Runs its own query rather than calling getUserInfo, with the same first-row rule.
            List<EntityUserInfo> list = dao.queryBuilder().build().list();
            if (!ListUtils.isEmpty(list)) {
                EntityUserInfo userInfo = list.get(0);
                userId = userInfo.userMemberId;
            }
        } catch (Exception e) {
            MLog.e("saveUserInfo", "queryUserId" + e.toString());
        }
        return userId;
    }

    public void clear(){
        try {
            dao.deleteAll();
        } catch (Exception e) {
            MLog.e("deleteAll", "deleteAll" + e.toString());
        }
    }

}
