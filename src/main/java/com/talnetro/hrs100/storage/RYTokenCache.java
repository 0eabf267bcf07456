/*
 * Stores a single DtoRYToken in a greenDAO table. saveRYToken overwrites whatever is stored,
 * getRYToken returns the stored token or null, and clear removes it. getInstance sets the shared
 * static dao, so it must run before the other methods.
 */
package com.talnetro.hrs100.storage;

import com.dxl.utils.utils.ListUtils;
import com.dxl.utils.utils.MLog;
import com.talnetro.hrs100.base.BaseApplication;
import com.talnetro.hrs100.dto.DtoRYToken;
import com.talnetro.hrs100.greendao.DaoManager;
import com.talnetro.hrs100.greendao.DtoRYTokenDao;

import java.util.List;

public class RYTokenCache {
    private static DtoRYTokenDao dao = null;
    private static RYTokenCache instance;

    public static RYTokenCache getInstance() {
        if (instance == null) {
            instance = new RYTokenCache();
            dao = DaoManager.getInstance(BaseApplication.instance).getDaoSession().getDtoRYTokenDao();
        }
        return instance;
    }

    public void saveRYToken(DtoRYToken ryToken) {
        try {
            List<DtoRYToken> list = dao.queryBuilder().build().list();
            // Old rows are deleted first so the table holds only the latest token.
            if (!ListUtils.isEmpty(list)) {
                dao.deleteAll();
                dao.insert(ryToken);
            } else {
                dao.insert(ryToken);
            }
        } catch (Exception e) {
            MLog.e("saveRYToken", "saveRYToken" + e.toString());
        }
    }

    public DtoRYToken getRYToken() {
        DtoRYToken dtoRYToken = null;
        try {
            List<DtoRYToken> list = dao.queryBuilder().build().list();
            if (!ListUtils.isEmpty(list)) {
                // null is returned both when no token was saved and when the query throws.
                dtoRYToken = list.get(0);
            }
        } catch (Exception e) {
            MLog.e("saveRYToken", "queryRYToken" + e.toString());
        }
        return dtoRYToken;
    }

    public void clear() {
        try {
            dao.deleteAll();
        } catch (Exception e) {
            MLog.e("deleteAll", "deleteAll" + e.toString());
        }
    }

}
