/*
 * Keeps one message count record in a greenDAO table. The record is replaced on each save,
 * returned as the first row on read, and removed by clear. Every method catches and logs its
 * exceptions, so a failed read looks the same as an empty table: both return null.
 */
package com.talnetro.hrs100.storage;

import com.dxl.utils.utils.ListUtils;
import com.dxl.utils.utils.MLog;
import com.talnetro.hrs100.base.BaseApplication;
import com.talnetro.hrs100.entity.EntityMessageCount;
import com.talnetro.hrs100.greendao.DaoManager;
import com.talnetro.hrs100.greendao.EntityMessageCountDao;

import java.util.List;

public class MessageCountCache {
    private static EntityMessageCountDao dao = null;
    private static MessageCountCache instance;

    public static MessageCountCache getInstance() {
        if (instance == null) {
            instance = new MessageCountCache();
            dao = DaoManager.getInstance(BaseApplication.instance).getDaoSession().getEntityMessageCountDao();
        }
        return instance;
    }

    public void saveMessageCount(EntityMessageCount messageCount) {
        try {
            List<EntityMessageCount> list = dao.queryBuilder().build().list();
            // Deleting before inserting keeps at most one row; if the insert then fails, the table
            // is left empty.
            if (!ListUtils.isEmpty(list)) {
                dao.deleteAll();
                dao.insert(messageCount);
            } else {
                dao.insert(messageCount);
            }
        } catch (Exception e) {
            MLog.e("saveMessageCount", "saveMessageCount" + e.toString());
        }
    }

    public EntityMessageCount getMessageCount() {
        EntityMessageCount entityMessageCount = null;
        try {
            List<EntityMessageCount> list = dao.queryBuilder().build().list();
            if (!ListUtils.isEmpty(list)) {
                // With no row stored this stays null, so callers must handle a null count.
                entityMessageCount = list.get(0);
            }
        } catch (Exception e) {
            MLog.e("saveMessageCount", "queryMessageCount" + e.toString());
        }
        return entityMessageCount;
    }

    public void clear() {
        try {
            // Removes every row, after which getMessageCount returns null until the next save.
            dao.deleteAll();
        } catch (Exception e) {
            MLog.e("deleteAll", "deleteAll" + e.toString());
        }
    }

}
