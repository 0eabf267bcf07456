/*
 * Keeps start images in a greenDAO table, keyed in practice by imageUrl: saving updates the rows
 * with the same URL or inserts a new row. Reads either take the first stored row or, for a given
 * date, pick one row whose startDate and overdueDate both pass DateUtils.compareDate checks
 * against that date. Saving never deletes rows, so the table grows with each new URL.
 */
package com.talnetro.hrs100.storage;

import android.text.TextUtils;

import com.dxl.utils.utils.DateUtils;
import com.dxl.utils.utils.ListUtils;
import com.dxl.utils.utils.MLog;
import com.talnetro.hrs100.base.BaseApplication;
import com.talnetro.hrs100.entity.EntityStartImage;
import com.talnetro.hrs100.greendao.DaoManager;
import com.talnetro.hrs100.greendao.EntityStartImageDao;

import java.util.ArrayList;
import java.util.List;

public class StartImageCache {
    private static EntityStartImageDao dao = null;
    private static StartImageCache instance;

    public static StartImageCache getInstance() {
        if (instance == null) {
            instance = new StartImageCache();
            dao = DaoManager.getInstance(BaseApplication.instance).getDaoSession().getEntityStartImageDao();
        }
        return instance;
    }

    public void saveStartImage(EntityStartImage entityStartImage) {
        try {
            List<EntityStartImage> list = dao.queryBuilder().build().list();
            if (!ListUtils.isEmpty(list)) {
                // Set when any stored row has the same imageUrl; TextUtils.equals also treats two
                // null URLs as equal.
                boolean hasExit = false;
                for (int i = 0; i < list.size(); i++) {
                    EntityStartImage startImage = list.get(i);
                    if (TextUtils.equals(entityStartImage.imageUrl, startImage.imageUrl)) {
                        hasExit = true;
                        // Only these four fields are copied onto the stored row; its other fields,
                        // startDate among them, keep their stored values.
                        startImage.updateTime = entityStartImage.updateTime;
                        startImage.createTime = entityStartImage.createTime;
                        startImage.overdueDate = entityStartImage.overdueDate;
                        startImage.showTime = entityStartImage.showTime;
                        // Every stored row with a matching URL is updated, not just the first one.
                        dao.update(startImage);
                    }
                }
                if (!hasExit) {
                    dao.insert(entityStartImage);
                }
            } else {
                dao.insert(entityStartImage);
            }
        } catch (Exception e) {
            MLog.e("saveStartImage", "saveStartImage" + e.toString());
        }
    }

    public EntityStartImage getStartImage() {
        EntityStartImage entityStartImage = null;
        try {
            List<EntityStartImage> list = dao.queryBuilder().build().list();
            if (!ListUtils.isEmpty(list)) {
                // Returns the first row as the query lists it, not a row chosen by date.
                entityStartImage = list.get(0);
            }
        } catch (Exception e) {
            MLog.e("saveStartImage", "queryStartImageList" + e.toString());
        }
        return entityStartImage;
    }

    //根据日期获取开机启动图片
    public EntityStartImage getStartImageByDate(String date) {
        EntityStartImage entityStartImage = null;
        try {
            // Holds at most one element: the candidate kept so far.
            List<EntityStartImage> linsts = new ArrayList<>();
            List<EntityStartImage> list = dao.queryBuilder().build().list();
            if (!ListUtils.isEmpty(list)) {
                for (int i = 0; i < list.size(); i++) {
                    EntityStartImage startImage = list.get(i);
                    // A row is a candidate only if compareDate holds both for (date, startDate)
                    // and for (overdueDate, date), each compared in the ymd format.
                    if (DateUtils.compareDate(date, startImage.startDate, DateUtils.ymd) &&
                            DateUtils.compareDate(startImage.overdueDate, date, DateUtils.ymd)) {
                        if(!ListUtils.isEmpty(linsts)){
                            // A later candidate replaces the held one only when compareDate holds
                            // for its createTime against the held createTime. Example: if rows A
                            // and B both match and A comes first, A is held. B replaces it only if
                            // compareDate(B.createTime, A.createTime, ymd) is true; otherwise A is
                            // returned.
                            if(DateUtils.compareDate(startImage.createTime, linsts.get(0).createTime, DateUtils.ymd)){
                                linsts.clear();
                                linsts.add(startImage);
                            }
                        }else{
                            linsts.add(startImage);
                        }
                    }
                }
            }
            if(!ListUtils.isEmpty(linsts)){
                // Stays null when no row matches the date, the table is empty, or any comparison
                // throws.
                entityStartImage = linsts.get(0);
            }
        } catch (Exception e) {
            MLog.e("saveStartImage", "queryStartImageList" + e.toString());
        }
        return entityStartImage;
    }

}
