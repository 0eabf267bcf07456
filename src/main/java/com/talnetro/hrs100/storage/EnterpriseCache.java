/*
 * Stores the enterprise list in a greenDAO table that each save replaces wholesale. The list is
 * read back either in full or as the single enterprise flagged isVip. Every method catches and
 * logs its own exceptions, so failures show up as a null return or a changed table rather than a
 * thrown error. getInstance has to run first because it assigns the static dao.
 */
package com.talnetro.hrs100.storage;

import com.dxl.utils.utils.ListUtils;
import com.dxl.utils.utils.MLog;
import com.talnetro.hrs100.base.BaseApplication;
import com.talnetro.hrs100.entity.EntityEnterprise;
import com.talnetro.hrs100.greendao.DaoManager;
import com.talnetro.hrs100.greendao.EntityEnterpriseDao;

import java.util.List;

public class EnterpriseCache {
    private static EntityEnterpriseDao dao = null;
    private static EnterpriseCache instance;

    public static EnterpriseCache getInstance() {
        if (instance == null) {
            instance = new EnterpriseCache();
            dao = DaoManager.getInstance(BaseApplication.instance).getDaoSession().getEntityEnterpriseDao();
        }
        return instance;
    }

    public void saveEnterprises(List<EntityEnterprise> list) {
        try {
            List<EntityEnterprise> enterpriseList = dao.queryBuilder().build().list();
            if (!ListUtils.isEmpty(enterpriseList)) {
                // Wiping before inserting means the stored rows mirror only the last list passed
                // in.
                dao.deleteAll();
            }
            for (int i = 0; i < list.size(); i++) {
                EntityEnterprise ent = list.get(i);
                dao.insert(ent);
            }
        } catch (Exception e) {
            MLog.e("saveEnterprise", "saveEnterpriseList" + e.toString());
        }
    }

    public List<EntityEnterprise> getEnterprises() {
        List<EntityEnterprise> entityEnterprises = null;
        try {
            // Returns the query's list as built, which may be empty; it is null only when the
            // query throws.
            entityEnterprises = dao.queryBuilder().build().list();
        } catch (Exception e) {
            MLog.e("saveEnterprise", "queryEnterpriseList" + e.toString());
        }
        return entityEnterprises;
    }

    // Returns the VIP enterprise only if exactly one enterprise is marked VIP
    public EntityEnterprise getVipEnterprise() {
        EntityEnterprise enterprise = null;
        try {
            List<EntityEnterprise> entities = dao.queryBuilder().build().list();
            if (!ListUtils.isEmpty(entities)) {
                int vipNum = 0;
                // vipPos only records whether a VIP has been seen; its index is never read back.
                int vipPos = -1;
                for (int i = 0; i < entities.size(); i++) {
                    EntityEnterprise ent = entities.get(i);
                    if (ent.isVip) {
                        vipNum++;
                        if (vipPos == -1) {
                            vipPos = i;
                            enterprise = ent;
                        } else {
                            // A second VIP clears the result. Example: flags [false, true, true]
                            // set enterprise to the item at index 1, then back to null, and vipNum
                            // ends at 2.
                            enterprise = null;
                        }
                    }
                }
                // Also covers the case with no VIP, where vipNum stays 0 and enterprise was never
                // assigned.
                if (vipNum != 1) {
                    enterprise = null;
                }
            }

        } catch (Exception e) {
            MLog.e("saveEnterprise", "queryEnterpriseList" + e.toString());
            enterprise = null;
        }
        return enterprise;
    }

    public void clear() {
        try {
            dao.deleteAll();
        } catch (Exception e) {
            MLog.e("deleteAll", "deleteAll" + e.toString());
        }
    }

}
