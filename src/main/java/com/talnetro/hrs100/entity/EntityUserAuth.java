/*
 * Holds a user's real-name verification record: status and mode codes, the verified name, ID card
 * number, mobile phone and org short code, plus a nullable database key. Each data field is public
 * and also has a getter and setter that read and write that same field, so both access paths
 * always agree. The full constructor copies its seven values in declaration order. The empty
 * constructor leaves ints at 0 and references null, so a fresh instance has status 0, which the
 * status field's own note lists as unverified.
 */
package com.talnetro.hrs100.entity;

import java.io.Serializable;

/**
 * 用户的实名认证信息. Stored by greenDAO (UserAuthCache keeps one row).
 */
public class EntityUserAuth implements Serializable {
    /**
     * Fixed so that serialized instances stay readable across compatible field changes.
     */
    private static final long serialVersionUID = 1L;

    /**
     * greendao自增主键; null until the row is inserted.
     */
    private Long greendaoId;
    public int uthStatus;//认证状态 0 未认证 1 审核中 2 已认证 3 认证失败
    public int authMode;//认证方式 1 缴费认证 2 申请认证 3 员工认证
    public String personalName;//真实姓名
    public String personalIdCardNo;//身份证号
    public String mobilePhone;//手机号
    public String orgShortCode;//企业简称

    /**
     * All-field constructor matching the greenDAO entity shape.
     */
    public EntityUserAuth(Long greendaoId, int uthStatus, int authMode, String personalName, String personalIdCardNo, String mobilePhone, String orgShortCode) {
        // Values are copied straight in with no null or range check. Swapping uthStatus and
        // authMode compiles, because both are ints, and stores them crosswise.
        this.greendaoId = greendaoId;
        this.uthStatus = uthStatus;
        this.authMode = authMode;
        this.personalName = personalName;
        this.personalIdCardNo = personalIdCardNo;
        this.mobilePhone = mobilePhone;
        this.orgShortCode = orgShortCode;
    }

    /**
     * Leaves uthStatus and authMode at 0 and every String and the key null.
     */
    public EntityUserAuth() {
    }

    /**
     * Before insertion the key prints as greendaoId=null, and unset Strings print as 'null' in
     * quotes.
     */
    @Override
    public String toString() {
        return "EntityUserAuth{" +
                "greendaoId=" + greendaoId +
                ", uthStatus=" + uthStatus +
                ", authMode=" + authMode +
                ", personalName='" + personalName + '\'' +
                ", personalIdCardNo='" + personalIdCardNo + '\'' +
                ", mobilePhone='" + mobilePhone + '\'' +
                ", orgShortCode='" + orgShortCode + '\'' +
                '}';
    }

    /**
     * Returns null until a key has been set, so unboxing the result into a long without a null
     * check throws NullPointerException.
     */
    public Long getGreendaoId() {
        return greendaoId;
    }

    public void setGreendaoId(Long greendaoId) {
        this.greendaoId = greendaoId;
    }

    /**
     * This and the other accessors below return or assign the public field of the same name and
     * nothing else, so setting uthStatus directly is the same as calling setUthStatus.
     */
    public int getUthStatus() {
        return uthStatus;
    }

    public void setUthStatus(int uthStatus) {
        this.uthStatus = uthStatus;
    }

    public int getAuthMode() {
        return authMode;
    }

    public void setAuthMode(int authMode) {
        this.authMode = authMode;
    }

    public String getPersonalName() {
        return personalName;
    }

    public void setPersonalName(String personalName) {
        this.personalName = personalName;
    }

    public String getPersonalIdCardNo() {
        return personalIdCardNo;
    }

    public void setPersonalIdCardNo(String personalIdCardNo) {
        this.personalIdCardNo = personalIdCardNo;
    }

    public String getMobilePhone() {
        return mobilePhone;
    }

    public void setMobilePhone(String mobilePhone) {
        this.mobilePhone = mobilePhone;
    }

    public String getOrgShortCode() {
        return orgShortCode;
    }

    public void setOrgShortCode(String orgShortCode) {
        this.orgShortCode = orgShortCode;
    }
}
