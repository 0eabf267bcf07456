/*
 * Holds a single give-star count record in a greenDAO table. Saving replaces any stored rows with
 * the given one, and reading returns the first stored row or null. getInstance assigns the static
 * dao and must be called before either method.
 */
package com.talnetro.hrs100.storage;

import com.dxl.utils.utils.ListUtils;
import com.dxl.utils.utils.MLog;
import com.talnetro.hrs100.base.BaseApplication;
import com.talnetro.hrs100.entity.EntityGiveStarCount;
import com.talnetro.hrs100.greendao.DaoManager;
import com.talnetro.hrs100.greendao.EntityGiveStarCountDao;

import java.util.List;

public class GiveStarCountCache {
    private static EntityGiveStarCountDao dao = null;
    private static GiveStarCountCache instance;

    public static GiveStarCountCache getInstance() {
        if (instance == null) {
            instance = new GiveStarCountCache();
            dao = DaoManager.getInstance(BaseApplication.instance).getDaoSession().getEntityGiveStarCountDao();
        }
        return instance;
    }

    public void saveGiveStarCount(EntityGiveStarCount giveStarCount) {
        try {
            List<EntityGiveStarCount> list = dao.queryBuilder().build().list();
            // Both branches insert; the check only decides whether old rows are deleted first,
            // which keeps the table at one row.
            if (!ListUtils.isEmpty(list)) {
                dao.deleteAll();
                dao.insert(giveStarCount);
            } else {
                dao.insert(giveStarCount);
            }
        } catch (Exception e) {
            MLog.e("saveUserInfo", "saveUserInfo" + e.toString());
        }
    }

    public EntityGiveStarCount getGiveStarCount() {
        EntityGiveStarCount entityGiveStarCount = null;
        try {
            List<EntityGiveStarCount> list = dao.queryBuilder().build().list();
            if (!ListUtils.isEmpty(list)) {
                // Reads only the first row, relying on saveGiveStarCount to keep the table at a
                // single row.
                entityGiveStarCount = list.get(0);
            }
        } catch (Exception e) {
            MLog.e("saveUserInfo", "queryUserInfo" + e.toString());
        }
        return entityGiveStarCount;
    }

}
