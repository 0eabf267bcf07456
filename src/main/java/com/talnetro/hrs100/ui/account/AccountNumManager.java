/*
 * Keeps saved account numbers in a single greenDAO table behind a lazily created singleton. Saving
 * first deletes a stored row with the same number and then inserts. Deleting removes every row
 * with a matching number. Lookups by number return rows newest id first. Each method catches any
 * exception and only logs it, so callers never see a failure.
 */
package com.talnetro.hrs100.ui.account;

import android.text.TextUtils;

import com.dxl.utils.utils.ListUtils;
import com.dxl.utils.utils.MLog;
import com.talnetro.hrs100.base.BaseApplication;
import com.talnetro.hrs100.entity.EntityAccountNum;
import com.talnetro.hrs100.greendao.DaoManager;
import com.talnetro.hrs100.greendao.EntityAccountNumDao;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AccountNumManager {

    private static AccountNumManager instance;
    /**
     * The DAO is set in the same step that creates the instance, so any caller holding the
     * instance also has a DAO.
     */
    private static EntityAccountNumDao accountNumDao;

    public static AccountNumManager getInstance() {
        if (instance == null) {
            instance = new AccountNumManager();
            // The DAO comes from the application-wide DaoManager session tied to
            // BaseApplication.instance.
            accountNumDao = DaoManager.getInstance(BaseApplication.instance).getDaoSession().getEntityAccountNumDao();
        }
        return instance;
    }


    /**
     * 保存账号信息，已存在的账号先删除再重新添加
     *
     * @param entity 账号信息
     */
    public void saveAccountNum(EntityAccountNum entity) {
        try {
            // The query already filters on accountNum, so the equality check in the loop matches
            // every row it returns.
            List<EntityAccountNum> entityList = queryAccountNums(entity.accountNum);//查询指定的数据账号

            if (!ListUtils.isEmpty(entityList)) {//查询到账号信息

                boolean isFind = false;
                EntityAccountNum temp = null;
                // temp ends as the last match, which is the lowest id because the query sorts ids
                // descending. Only that one row is deleted before the insert.
                for (EntityAccountNum num : entityList) {
                    if (TextUtils.equals(num.accountNum, entity.accountNum)) {
                        temp = num;
                        isFind = true;
                    }
                }
                // Every branch inserts entity. A match only decides whether one stored row is
                // removed first.
                if (isFind) {//查找到指定条件的item就删除重新添加
                    accountNumDao.delete(temp);
                    accountNumDao.insert(entity);
                } else {
                    accountNumDao.insert(entity);
                }
            } else {//没查询到账号信息
                accountNumDao.insert(entity);
            }

        } catch (Exception e) {
            MLog.e("SaveAccountNum", "saveAccount" + e.toString());
        }

    }

    /**
     * 返回指定的账号信息
     *
     * @param accountNum 账号信息
     */
    public List<EntityAccountNum> queryAccountNums(String accountNum) {
        // null is returned when the query throws, so callers must allow for a null list.
        List<EntityAccountNum> accountNumList = null;

        try {
            accountNumList = accountNumDao.queryBuilder()
                    .where(EntityAccountNumDao.Properties.AccountNum.eq(accountNum))
                    .orderDesc(EntityAccountNumDao.Properties.Id).build()
                    .list();
        } catch (Exception e) {
            MLog.e("SaveAccountNum", "queryAccountList" + e.toString());
        }

        return accountNumList;
    }

    /**
     * 返回所有存储的账号信息
     */
    public List<EntityAccountNum> queryAllAccountNums() {
        List<EntityAccountNum> accountNumList = new ArrayList<>();

        try {
            accountNumList = accountNumDao.queryBuilder().build().list();
            // The DAO's list is reversed in place. If the query throws, the empty ArrayList
            // created above is returned instead of null.
            Collections.reverse(accountNumList);
        } catch (Exception e) {
            MLog.e("SaveAccountNum", "queryAccountList" + e.toString());
        }

        return accountNumList;
    }

    /**
     * 删除账号信息
     *
     * @param entity 条件
     */
    public void deleteAccountNum(EntityAccountNum entity) {
        try {
            List<EntityAccountNum> entities = queryAccountNums(entity.accountNum);
            if (!ListUtils.isEmpty(entities)) {
                for (EntityAccountNum info : entities) {
                    // Every row with the same accountNum is deleted, whatever its id, so
                    // duplicates go together.
                    if (TextUtils.equals(info.accountNum, entity.accountNum))
                        accountNumDao.delete(info);

                }
            }
        } catch (Exception e) {
            MLog.e("SaveAccountNum", "delete" + e.toString());

        }
    }

}
