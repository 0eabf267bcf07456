/*
 * Keeps one version record in a greenDAO table, replaced on each save and read back as the first
 * row. Reading gives null when nothing is stored or the query fails. There is no clear method, so
 * the record stays until the next save overwrites it.
 */
package com.talnetro.hrs100.storage;

import com.dxl.utils.utils.ListUtils;
import com.dxl.utils.utils.MLog;
import com.talnetro.hrs100.base.BaseApplication;
import com.talnetro.hrs100.entity.EntityVersion;
import com.talnetro.hrs100.greendao.DaoManager;
import com.talnetro.hrs100.greendao.EntityVersionDao;

import java.util.List;

public class VersionCache {
    private static EntityVersionDao dao = null;
    private static VersionCache instance;

    public static VersionCache getInstance() {
        if (instance == null) {
            instance = new VersionCache();
            dao = DaoManager.getInstance(BaseApplication.instance).getDaoSession().getEntityVersionDao();
        }
        return instance;
    }

    public void saveVersion(EntityVersion entityVersion) {
        try {
            List<EntityVersion> list = dao.queryBuilder().build().list();
            // Old rows are removed before the insert so only the latest version is kept.
            if (!ListUtils.isEmpty(list)) {
                dao.deleteAll();
                dao.insert(entityVersion);
            } else {
                dao.insert(entityVersion);
            }
        } catch (Exception e) {
            MLog.e("saveVersion", "saveVersion" + e.toString());
        }
    }

    public EntityVersion getVersion() {
        EntityVersion entityVersion = null;
        try {
            List<EntityVersion> list = dao.queryBuilder().build().list();
            if (!ListUtils.isEmpty(list)) {
                // Index 0 is the only row as long as every save goes through saveVersion.
                entityVersion = list.get(0);
            }
        } catch (Exception e) {
            MLog.e("saveVersion", "queryVersion" + e.toString());
        }
        return entityVersion;
    }



}
