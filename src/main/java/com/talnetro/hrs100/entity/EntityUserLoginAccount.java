package com.talnetro.hrs100.entity;

import java.io.Serializable;

/**
 * 用户的登录身份 (loginCode 1 个人, 2 员工, 3 管理者, with the enterprise orgId). Stored by greenDAO;
 * UserAccountManager takes the row with the highest id as the current one.
 */
public class EntityUserLoginAccount implements Serializable {
    /**
     * Fixed so that serialized instances stay readable across compatible field changes.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 自增主键; the order of insertion. Null until the row is inserted.
     */
    private Long id;
    public long userId;//用户会员ID
    public int loginCode;//登录身份
    public int orgId;//企业ID
    public long socialmsgcount;//社保顾问未读消息数

    /**
     * All-field constructor matching the greenDAO entity shape.
     */
    public EntityUserLoginAccount(Long id, long userId, int loginCode, int orgId, long socialmsgcount) {
        this.id = id;
        this.userId = userId;
        this.loginCode = loginCode;
        this.orgId = orgId;
        this.socialmsgcount = socialmsgcount;
    }

    public EntityUserLoginAccount() {
    }

    @Override
    public String toString() {
        return "EntityUserLoginAccount{" +
                "id=" + id +
                ", userId=" + userId +
                ", loginCode=" + loginCode +
                ", orgId=" + orgId +
                ", socialmsgcount=" + socialmsgcount +
                '}';
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public int getLoginCode() {
        return loginCode;
    }

    public void setLoginCode(int loginCode) {
        this.loginCode = loginCode;
    }

    public int getOrgId() {
        return orgId;
    }

    public void setOrgId(int orgId) {
        this.orgId = orgId;
    }

    public long getSocialmsgcount() {
        return socialmsgcount;
    }

    public void setSocialmsgcount(long socialmsgcount) {
        this.socialmsgcount = socialmsgcount;
    }
}
