/*
 * Keeps the enterprise bind list in a greenDAO table, and each save replaces the whole table. On
 * save, each entry's String[] groupName is joined with commas into the string field groupNames. On
 * read, that string is split back into groupName, so the array survives the round trip.
 * getInstance must be called first because it sets the static dao used by every other method.
 */
package com.talnetro.hrs100.storage;

import android.text.TextUtils;

import com.dxl.utils.utils.ListUtils;
import com.dxl.utils.utils.MLog;
import com.talnetro.hrs100.base.BaseApplication;
import com.talnetro.hrs100.entity.EntityEnterpriseBindInfo;
import com.talnetro.hrs100.greendao.DaoManager;
import com.talnetro.hrs100.greendao.EntityEnterpriseBindInfoDao;

import java.util.List;

public class EnterpriseBindInfoCache {
    private static EntityEnterpriseBindInfoDao dao = null;
    private static EnterpriseBindInfoCache instance;

    public static EnterpriseBindInfoCache getInstance() {
        if (instance == null) {
            instance = new EnterpriseBindInfoCache();
            // The dao is fetched only on the first call, together with creating the instance.
            dao = DaoManager.getInstance(BaseApplication.instance).getDaoSession().getEntityEnterpriseBindInfoDao();
        }
        return instance;
    }

    public void saveBindInfos(List<EntityEnterpriseBindInfo> list) {
        try {
            List<EntityEnterpriseBindInfo> infoList = dao.queryBuilder().build().list();
            if (!ListUtils.isEmpty(infoList)) {
                // Clearing before inserting makes a save replace the stored rows rather than merge
                // into them. If list is null, list.size() throws after this delete, the exception
                // is logged, and the table is left empty.
                dao.deleteAll();
            }
            for (int i = 0; i < list.size(); i++) {
                EntityEnterpriseBindInfo info = list.get(i);
                // A null or empty array leaves groupNames as the entity already had it.
                if(info.groupName != null && info.groupName.length > 0){
                    info.groupNames = joinGroupNames(info.groupName);
                }
                dao.insert(info);
            }
        } catch (Exception e) {
            MLog.e("saveEnterpriseBindInfo", "saveEnterpriseBindInfo" + e.toString());
        }
    }

    private String joinGroupNames(String[] groupNames){
        // Example: {"A","B","C"} is built up as "A", then "A,B", then "A,B,C".
        String str = "";
        try {
            for(int i=0; i<groupNames.length; i++){
               if(i == 0){
                   str += groupNames[i];
               }else{
                   str += ","+groupNames[i];
               }
            }
        } catch (Exception e) {
            MLog.e("SaveEnterpriseBindInfo", "transformArrayToString" + e.toString());
        }
        return str;
    }

    public List<EntityEnterpriseBindInfo> getBindInfos() {
        // Stays null when the table is empty or the query throws, so callers get null rather than
        // an empty list.
        List<EntityEnterpriseBindInfo> entityEnterpriseBindInfos = null;
        try {
            List<EntityEnterpriseBindInfo> list = dao.queryBuilder().build().list();
            if (!ListUtils.isEmpty(list)) {
                for(int i=0; i<list.size(); i++){
                    EntityEnterpriseBindInfo info = list.get(i);
                    if(!TextUtils.isEmpty(info.groupNames)){
                        // Because the split is on commas, a group name that itself contains a
                        // comma comes back as two names.
                        String[] groupNames = splitGroupNames(info.groupNames);
                        list.get(i).groupName = groupNames;
                    }
                }
                entityEnterpriseBindInfos = list;
            }
        } catch (Exception e) {
            MLog.e("saveEnterpriseBindInfo", "queryEnterpriseBindInfo" + e.toString());
        }
        return entityEnterpriseBindInfos;
    }

    private String[] splitGroupNames(String groupNames){
        String[] names = null;
        try {
            if(!TextUtils.isEmpty(groupNames)){
                // split drops trailing empty strings, so "A,B," gives {"A","B"}.
                names = groupNames.split(",");
            }
        } catch (Exception e) {
            MLog.e("SaveEnterpriseBindInfo", "transformArrayToString" + e.toString());
        }
        return names;
    }

    public void clear() {
        try {
            dao.deleteAll();
        } catch (Exception e) {
            MLog.e("deleteAll", "deleteAll" + e.toString());
        }
    }

}
