/*
 * Stores per-user, per-activity date records in a greenDAO table and answers whether an activity
 * should be shown today. getInstance must run first, because it creates the singleton and sets the
 * static dao that every other method uses. saveActivityDate replaces one earlier record for the
 * same identity, activity and user. shouldShow returns false only when a stored record matches the
 * identity, the activity id, the current member id and today's date string from
 * DateUtils.getDay(). Query failures are logged and turn into null lists.
 */
package com.talnetro.hrs100.ui.activity;

import android.text.TextUtils;

import com.dxl.utils.utils.DateUtils;
import com.dxl.utils.utils.ListUtils;
import com.dxl.utils.utils.MLog;
import com.talnetro.hrs100.base.BaseApplication;
import com.talnetro.hrs100.entity.EntityActivityDateAndId;
import com.talnetro.hrs100.greendao.DaoManager;
import com.talnetro.hrs100.greendao.EntityActivityDateAndIdDao;
import com.talnetro.hrs100.storage.UserInfoCache;

import java.util.List;

public class ActivityDateAndIdManager {

	private static ActivityDateAndIdManager instance = null;
	/**
	 * Set together with instance on the first getInstance call; all query and save methods read
	 * and write through it.
	 */
	private static EntityActivityDateAndIdDao dao;

	public static ActivityDateAndIdManager getInstance() {
		if (instance == null) {
			instance = new ActivityDateAndIdManager();
			dao = DaoManager.getInstance(BaseApplication.instance).getDaoSession().getEntityActivityDateAndIdDao();
		}
		return instance;
	}

	public void saveActivityDate(EntityActivityDateAndId activityDateAndId) {
		try {
			// Candidates share the new record's identity and arrive newest id first.
			List<EntityActivityDateAndId> list = queryActivities(activityDateAndId.identity);
			if (!ListUtils.isEmpty(list)) {
				EntityActivityDateAndId activityDateAndId1 = null;
				boolean flagExist = false;
				// 记录最后一条相同活动和用户的记录
				for (EntityActivityDateAndId account : list) {
					// Because the list is sorted by id descending, the record kept after the loop
					// is the matching one with the smallest id.
					if (account.activityId == activityDateAndId.activityId && account.userId == activityDateAndId.userId) {
						flagExist = true;
						activityDateAndId1 = account;
					}
				}
				// Only that one matching row is deleted before the insert; any other rows for the
				// same activity and user stay in the table.
				if (flagExist) {
					dao.delete(activityDateAndId1);
					dao.insert(activityDateAndId);
				} else
					dao.insert(activityDateAndId);
			} else
				dao.insert(activityDateAndId);
		} catch (Exception e) {
			// Failures are only logged, so callers get no signal that the save did not happen.
			MLog.e("SaveUserAccount", "saveAccount" + e.toString());
		}
	}

	/**
	 * 按身份查询活动
	 */
	public List<EntityActivityDateAndId> queryActivities(int identity) {
		List<EntityActivityDateAndId> list1;
		try {
			// Filters on identity and sorts by primary key descending, so index 0 is the most
			// recently inserted record.
			list1 = dao.queryBuilder()
					.where(EntityActivityDateAndIdDao.Properties.Identity.eq(identity))
					.orderDesc(EntityActivityDateAndIdDao.Properties.Id)
					.build().list();
		} catch (Exception e) {
			// A failed query returns null, not an empty list, so callers must check with
			// ListUtils.isEmpty as saveActivityDate does.
			list1 = null;
			MLog.e("queryActivity", "queryActivity" + e.toString());
		}
		return list1;
	}

	public List<EntityActivityDateAndId> queryAllActivities() {
		List<EntityActivityDateAndId> list1;
		try {
			list1 = dao.queryBuilder().build().list();
		} catch (Exception e) {
			list1 = null;
			MLog.e("SaveActivityDateAndId", "queryActivityList" + e.toString());
		}
		return list1;
	}

	/**
	 * 当天是否需要显示该活动
	 */
	public boolean shouldShow(int identity, int id){
		// Defaults to true, so an empty table, a null query result or any exception all mean the
		// activity is shown.
		boolean isNeed = true;
		try {
			// Reads the whole table and filters identity inside the loop instead of querying by
			// identity.
			List<EntityActivityDateAndId> entityActivityDateAndIds =  queryAllActivities();
			long userId = UserInfoCache.getInstance().getUserMemberId();
			if(!ListUtils.isEmpty(entityActivityDateAndIds)){
				for (int i = 0; i < entityActivityDateAndIds.size(); i++) {
					EntityActivityDateAndId entityActivityDateAndId = entityActivityDateAndIds.get(i);
					MLog.i("SaveActivityDateAndId", "isNeedShow identity = " + identity);
					MLog.i("SaveActivityDateAndId", "isNeedShow userId = " + userId);
					MLog.i("SaveActivityDateAndId", "isNeedShow id = " + id);
					MLog.i("SaveActivityDateAndId", "isNeedShow entityActivityDateAndId = " + entityActivityDateAndId);
					MLog.i("SaveActivityDateAndId", "isNeedShow DateUtils.getDay() = " + DateUtils.getDay());
					// All four fields must match. A record for the same activity stored with
					// yesterday's date string differs from getDay(), so the activity is shown
					// again today.
					if(identity == entityActivityDateAndId.identity && entityActivityDateAndId.activityId == id && userId == entityActivityDateAndId.userId
							&& TextUtils.equals(entityActivityDateAndId.dateStr, DateUtils.getDay())){
						isNeed = false;
						break;
					}
				}
			}
		} catch (Exception e) {
			MLog.e("SaveActivityDateAndId", "isNeedShow" + e.toString());
		}
		return isNeed;
	}
}
