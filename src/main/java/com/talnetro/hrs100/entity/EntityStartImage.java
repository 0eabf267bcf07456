/*
 * Describes a start-screen image: the dates it is valid for, how long it shows, its remote URL,
 * the path of its local copy and create and update times. A private Long key is reached only
 * through its getter and setter. The other fields are public and also have accessors, and both
 * routes reach the same field. The full constructor fills every field at once, and the no-arg one
 * leaves them at their defaults.
 */
package com.talnetro.hrs100.entity;

import java.io.Serializable;

/**
 * 启动页图片
 *
 */
public class EntityStartImage implements Serializable {
    /**
     * An explicit id keeps the serialized form readable after fields change, because the JVM no
     * longer computes one from the class layout.
     */
    private static final long serialVersionUID = 1L;

    /**
     * A boxed Long, so it stays null until assigned, unlike a primitive long, which would default
     * to 0.
     */
    private Long greendaoId;//主键

    /**
     * Dates are plain strings; this class neither parses nor compares them.
     */
    public String overdueDate;//过期日期
    public String startDate;//开始日期
    public int showTime;//图片显示时间
    public String imageUrl;
    public String createTime;//创建时间
    public String updateTime;//更新时间
    /**
     * Holds a path to the local copy. Nothing here checks that the file exists.
     */
    public String localpath;//本地存储的位置

    /**
     * Assigns each argument to the field of the same name. Arguments of the same type sit next to
     * each other (several Strings in a row), so swapping two of them compiles without error.
     */
    public EntityStartImage(Long greendaoId, String overdueDate, String startDate, int showTime,
                            String imageUrl, String createTime, String updateTime, String localpath) {
        this.greendaoId = greendaoId;
        this.overdueDate = overdueDate;
        this.startDate = startDate;
        this.showTime = showTime;
        this.imageUrl = imageUrl;
        this.createTime = createTime;
        this.updateTime = updateTime;
        this.localpath = localpath;
    }

    /**
     * Leaves the object fields null and showTime at 0.
     */
    public EntityStartImage() {
    }

    @Override
    public String toString() {
        return "EntityStartImage{" +
                ", overdueDate='" + overdueDate + '\'' +
                ", startDate='" + startDate + '\'' +
                ", showTime=" + showTime +
                ", imageUrl='" + imageUrl + '\'' +
                ", createTime='" + createTime + '\'' +
                ", updateTime='" + updateTime + '\'' +
                ", localpath='" + localpath + '\'' +
                '}';
    }

    /**
     * Returns the boxed value, which may be null. Unboxing it into a long before it has been
     * assigned throws NullPointerException.
     */
    public Long getGreendaoId() {
        return this.greendaoId;
    }

    public void setGreendaoId(Long greendaoId) {
        this.greendaoId = greendaoId;
    }

    public String getOverdueDate() {
        return overdueDate;
    }

    public void setOverdueDate(String overdueDate) {
        this.overdueDate = overdueDate;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public int getShowTime() {
        return showTime;
    }

    public void setShowTime(int showTime) {
        this.showTime = showTime;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getLocalpath() {
        return localpath;
    }

    public void setLocalpath(String localpath) {
        this.localpath = localpath;
    }
}
