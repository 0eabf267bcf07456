/*
 * Serializable record tying a user id and a role flag to an activity id and a yyyy-MM-dd date
 * string, with an optional Long key. Fields are public and also exposed through getters and
 * setters, so both paths read and write the same value.
 */
package com.talnetro.hrs100.entity;

import java.io.Serializable;

public class EntityActivityDateAndId implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Boxed so it can be null; the four-argument constructor and the no-argument constructor both
     * leave it null, and toString does not print it.
     */
    private Long greendaoId;
    /*身份：0-员工，1-HR*/
    public int identity;
    /*开始/签到日期（yyyy-MM-dd）*/
    public String dateStr;
    /*活动id*/
    public int activityId;
    /*当前用户id*/
    public long userId;




    /**
     * Fills every field except greendaoId.
     */
    public EntityActivityDateAndId(int identity, String dateStr, int activityId, long userId) {
        this.identity = identity;
        this.dateStr = dateStr;
        this.activityId = activityId;
        this.userId = userId;
    }

    /**
     * Same as the four-argument form but also sets the key, so one call yields a fully populated
     * record.
     */
    public EntityActivityDateAndId(Long greendaoId, int identity, String dateStr, int activityId, long userId) {
        this.greendaoId = greendaoId;
        this.identity = identity;
        this.dateStr = dateStr;
        this.activityId = activityId;
        this.userId = userId;
    }

    public EntityActivityDateAndId() {
    }

    @Override
    public String toString() {
        return "EntityActivityDateAndId{" +
                ", identity=" + identity +
                ", dateStr='" + dateStr + '\'' +
                ", activityId=" + activityId +
                ", userId=" + userId +
                '}';
    }

    public Long getGreendaoId() {
        return greendaoId;
    }

    public void setGreendaoId(Long greendaoId) {
        this.greendaoId = greendaoId;
    }

    public int getIdentity() {
        return identity;
    }

    public void setIdentity(int identity) {
        this.identity = identity;
    }

    public String getDateStr() {
        return dateStr;
    }

    public void setDateStr(String dateStr) {
        this.dateStr = dateStr;
    }

    public int getActivityId() {
        return activityId;
    }

    public void setActivityId(int activityId) {
        this.activityId = activityId;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }
}
