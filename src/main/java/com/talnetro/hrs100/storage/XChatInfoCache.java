/*
 * Holds one EntityXChatInfo in a greenDAO table. saveXChatInfo overwrites the stored record, and
 * getXChatInfo returns it, or null when none is stored or the query fails. The static dao is set
 * only by getInstance, so all access must go through getInstance first.
 */
package com.talnetro.hrs100.storage;

import com.dxl.utils.utils.ListUtils;
import com.dxl.utils.utils.MLog;
import com.talnetro.hrs100.base.BaseApplication;
import com.talnetro.hrs100.entity.EntityXChatInfo;
import com.talnetro.hrs100.greendao.DaoManager;
import com.talnetro.hrs100.greendao.EntityXChatInfoDao;

import java.util.List;

public class XChatInfoCache {
    private static EntityXChatInfoDao dao = null;
    private static XChatInfoCache instance;

    public static XChatInfoCache getInstance() {
        if (instance == null) {
            instance = new XChatInfoCache();
            dao = DaoManager.getInstance(BaseApplication.instance).getDaoSession().getEntityXChatInfoDao();
        }
        return instance;
    }

    public void saveXChatInfo(EntityXChatInfo entityXChatInfo) {
        try {
            List<EntityXChatInfo> list = dao.queryBuilder().build().list();
            if (!ListUtils.isEmpty(list)) {
                // Existing rows are deleted first so the table keeps one record; an insert failure
                // after this point leaves the table empty.
                dao.deleteAll();
                dao.insert(entityXChatInfo);
            } else {
                dao.insert(entityXChatInfo);
            }
        } catch (Exception e) {
            MLog.e("saveXChatInfo", "saveXChatInfo" + e.toString());
        }
    }

    public EntityXChatInfo getXChatInfo() {
        EntityXChatInfo entityXChatInfo = null;
        try {
            List<EntityXChatInfo> list = dao.queryBuilder().build().list();
            if (!ListUtils.isEmpty(list)) {
                // An empty table and a caught exception both give null.
                entityXChatInfo = list.get(0);
            }
        } catch (Exception e) {
            MLog.e("saveXChatInfo", "queryXChatInfo" + e.toString());
        }
        return entityXChatInfo;
    }



}
