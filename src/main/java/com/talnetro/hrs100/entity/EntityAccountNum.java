/*
 * Serializable record pairing a social-security login name with a date string and a nullable Long
 * key. The three-argument constructor fills all fields, while the one-argument constructor sets
 * only the name.
 */
package com.talnetro.hrs100.entity;

import java.io.Serializable;

public class EntityAccountNum implements Serializable {

    private static final long serialVersionUID = 1L;

    public String accountNum;  //社保登录名
    public String accountDate;  //社保日期
    /**
     * Boxed so it can stay null; only the three-argument constructor or setGreendaoId gives it a
     * value, and toString prints it first.
     */
    private Long greendaoId;  //自增


    @Override
    public String toString() {
        return "EntityAccountNum{" +
                "greendaoId=" + greendaoId +
                ", accountNum='" + accountNum + '\'' +
                ", accountDate='" + accountDate + '\'' +
                '}';
    }


    /**
     * Leaves accountDate and greendaoId null.
     */
    public EntityAccountNum(String accountNum) {
        this.accountNum = accountNum;
    }

    public EntityAccountNum(Long greendaoId, String accountNum, String accountDate) {
        this.greendaoId = greendaoId;
        this.accountNum = accountNum;
        this.accountDate = accountDate;
    }

    public EntityAccountNum() {
    }


    public Long getGreendaoId() {
        return greendaoId;
    }

    public void setGreendaoId(Long greendaoId) {
        this.greendaoId = greendaoId;
    }

    public String getAccountNum() {
        return accountNum;
    }

    public void setAccountNum(String accountNum) {
        this.accountNum = accountNum;
    }

    public String getAccountDate() {
        return accountDate;
    }

    public void setAccountDate(String accountDate) {
        this.accountDate = accountDate;
    }
}
