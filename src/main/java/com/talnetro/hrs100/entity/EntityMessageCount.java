/*
 * Holds the unread message counts by kind plus the account balance, kept as one greenDAO row. The
 * all-field constructor sets every value at once, including the row id, while the no-argument one
 * leaves them at their defaults. Getters and setters pair with every field, the public ones
 * included, and do nothing beyond reading or assigning.
 */
package com.talnetro.hrs100.entity;

import java.io.Serializable;

/**
 * 未读消息数与余额. Stored by greenDAO (MessageCountCache keeps one row).
 */
public class EntityMessageCount implements Serializable {
    /**
     * Fixed so that serialized instances stay readable across compatible field changes.
     */
    private static final long serialVersionUID = 1L;

    /**
     * greendao自增主键; null until the row is inserted.
     */
    private Long greendaoId;
    /**
     * Not computed from the per-kind counts below; it is stored as given, so it can differ from
     * their sum.
     */
    public int allcount;//未读消息总数
    public int sysmsgcount;//系统消息数
    public int waitmsgcount;//待办消息数
    public int socialmsgcount;//社保顾问消息数
    public int employeemsgcount;//员工身份的顾问消息数
    public int activityMsgCount;//活动消息数
    /**
     * A double, so sums such as 0.1 + 0.2 are not exact; round before showing it as money.
     */
    public double balance;//账户余额

    /**
     * All-field constructor matching the greenDAO entity shape.
     */
    public EntityMessageCount(Long greendaoId, int allcount, int sysmsgcount, int waitmsgcount, int socialmsgcount, int employeemsgcount, int activityMsgCount, double balance) {
        this.greendaoId = greendaoId;
        this.allcount = allcount;
        this.sysmsgcount = sysmsgcount;
        this.waitmsgcount = waitmsgcount;
        this.socialmsgcount = socialmsgcount;
        this.employeemsgcount = employeemsgcount;
        this.activityMsgCount = activityMsgCount;
        this.balance = balance;
    }

    /**
     * Leaves every count 0, the balance 0.0 and greendaoId null.
     */
    public EntityMessageCount() {
    }

    /**
     * Lists every field including greendaoId, which prints as null before the row is inserted.
     */
    @Override
    public String toString() {
        return "EntityMessageCount{" +
                "greendaoId=" + greendaoId +
                ", allcount=" + allcount +
                ", sysmsgcount=" + sysmsgcount +
                ", waitmsgcount=" + waitmsgcount +
                ", socialmsgcount=" + socialmsgcount +
                ", employeemsgcount=" + employeemsgcount +
                ", activityMsgCount=" + activityMsgCount +
                ", balance=" + balance +
                '}';
    }

    /**
     * None of the accessors below checks its value, so negative counts or balances pass through
     * unchanged.
     */
    public Long getGreendaoId() {
        return greendaoId;
    }

    public void setGreendaoId(Long greendaoId) {
        this.greendaoId = greendaoId;
    }

    public int getAllcount() {
        return allcount;
    }

    public void setAllcount(int allcount) {
        this.allcount = allcount;
    }

    public int getSysmsgcount() {
        return sysmsgcount;
    }

    public void setSysmsgcount(int sysmsgcount) {
        this.sysmsgcount = sysmsgcount;
    }

    public int getWaitmsgcount() {
        return waitmsgcount;
    }

    public void setWaitmsgcount(int waitmsgcount) {
        this.waitmsgcount = waitmsgcount;
    }

    public int getSocialmsgcount() {
        return socialmsgcount;
    }

    public void setSocialmsgcount(int socialmsgcount) {
        this.socialmsgcount = socialmsgcount;
    }

    public int getEmployeemsgcount() {
        return employeemsgcount;
    }

    public void setEmployeemsgcount(int employeemsgcount) {
        this.employeemsgcount = employeemsgcount;
    }

    public int getActivityMsgCount() {
        return activityMsgCount;
    }

    public void setActivityMsgCount(int activityMsgCount) {
        this.activityMsgCount = activityMsgCount;
    }

    public double getBalance() {
        return balance;
    }

    public void setBalance(double balance) {
        this.balance = balance;
    }
}
