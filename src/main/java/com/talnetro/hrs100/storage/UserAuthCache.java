/*
 * Keeps one user auth record in a greenDAO table. saveUserAuth swaps out whatever is stored,
 * getUserAuth returns the first row or null, and clear empties the table. Every method logs and
 * swallows its own exceptions. The dao is set in getInstance, which has to be called first.
 */
package com.talnetro.hrs100.storage;

import com.dxl.utils.utils.ListUtils;
import com.dxl.utils.utils.MLog;
import com.talnetro.hrs100.base.BaseApplication;
import com.talnetro.hrs100.entity.EntityUserAuth;
import com.talnetro.hrs100.greendao.DaoManager;
import com.talnetro.hrs100.greendao.EntityUserAuthDao;

import java.util.List;

public class UserAuthCache {
    private static EntityUserAuthDao dao = null;
    private static UserAuthCache instance;

    public static UserAuthCache getInstance() {
        if (instance == null) {
            instance = new UserAuthCache();
            dao = DaoManager.getInstance(BaseApplication.instance).getDaoSession().getEntityUserAuthDao();
        }
        return instance;
    }

    public void saveUserAuth(EntityUserAuth entityUserAuth) {
        try {
            List<EntityUserAuth> list = dao.queryBuilder().build().list();
            if (!ListUtils.isEmpty(list)) {
                // Clearing before inserting keeps a single stored record, the one just saved.
                dao.deleteAll();
                dao.insert(entityUserAuth);
            } else {
                dao.insert(entityUserAuth);
            }
        } catch (Exception e) {
            MLog.e("saveUserAuth", "saveUserAuth" + e.toString());
        }
    }

    public EntityUserAuth getUserAuth() {
        EntityUserAuth entityUserAuth = null;
        try {
            List<EntityUserAuth> list = dao.queryBuilder().build().list();
            if (!ListUtils.isEmpty(list)) {
                // Null here covers both a missing record and a failed query.
                entityUserAuth = list.get(0);
            }
        } catch (Exception e) {
            MLog.e("saveUserAuth", "queryUserAuth" + e.toString());
        }
        return entityUserAuth;
    }

    public void clear() {
        try {
            dao.deleteAll();
        } catch (Exception e) {
            MLog.e("deleteAll", "deleteAll" + e.toString());
        }
    }

}
