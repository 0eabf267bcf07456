/*
 * Stores an enterprise account: its names, login id and credentials, contact details, org id,
 * logo, member number and gold-member flag, plus a private greendao id. The fields are public and
 * also have getter and setter pairs. The full constructor takes every field in declaration order,
 * in the shape greendao uses. toString prints asterisks in place of the password and quotes even
 * numeric and boolean values.
 */
package com.talnetro.hrs100.entity;

import java.io.Serializable;

public class EntityEnterprise implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * A boxed Long, so it can hold null; with greendao a null key lets an insert assign the next
     * id.
     */
    private Long greendaoId; //greendao自增id
    public String orgFullName;//企业全称
    public String orgShortName;//企业简称
    public int userAccountId;//用户登录id
    public String accountName;//登录账号
    /**
     * toString is the only member here that hides this value; getPassword returns it as stored.
     */
    public String password;//登录密码
    public String orgLinkman;//企业用户真实姓名
    public String mobilePhone;//手机号码
    public String telephone;//座机号码
    public String email;//企业邮箱
    public int orgId;//企业id
    public String logoUrl;//企业logo地址
    public int orgUserMemberId;//企业会员号
    /**
     * Read and written through getIsVip and setIsVip, which keep the field name exactly as
     * written.
     */
    public boolean isVip;//是否为黄金企业会员


    /**
     * Arguments follow the field declaration order; several String parameters sit side by side, so
     * swapping two of them, such as mobilePhone and telephone, still compiles but stores data in
     * the wrong fields.
     */
    public EntityEnterprise(Long greendaoId, String orgFullName, String orgShortName, int userAccountId, String accountName, String password, String orgLinkman, String mobilePhone, String telephone, String email, int orgId, String logoUrl, int orgUserMemberId, boolean isVip) {
        this.greendaoId = greendaoId;
        this.orgFullName = orgFullName;
        this.orgShortName = orgShortName;
        this.userAccountId = userAccountId;
        this.accountName = accountName;
        this.password = password;
        this.orgLinkman = orgLinkman;
        this.mobilePhone = mobilePhone;
        this.telephone = telephone;
        this.email = email;
        this.orgId = orgId;
        this.logoUrl = logoUrl;
        this.orgUserMemberId = orgUserMemberId;
        this.isVip = isVip;
    }

    /**
     * Leaves greendaoId and every string null, every int 0 and isVip false.
     */
    public EntityEnterprise() {
    }

    @Override
    public String toString() {
        // Prints *** whatever the password holds, null included; numbers and booleans appear in
        // quotes, for example orgId='42'.
        return "EntityEnterprise{" +
                "orgFullName='" + orgFullName + '\'' +
                ", orgShortName='" + orgShortName + '\'' +
                ", userAccountId='" + userAccountId + '\'' +
                ", accountName='" + accountName + '\'' +
                ", password='***'" +
                ", orgLinkman='" + orgLinkman + '\'' +
                ", mobilePhone='" + mobilePhone + '\'' +
                ", telephone='" + telephone + '\'' +
                ", email='" + email + '\'' +
                ", orgId='" + orgId + '\'' +
                ", logoUrl='" + logoUrl + '\'' +
                ", orgUserMemberId='" + orgUserMemberId + '\'' +
                ", isVip='" + isVip + '\'' +
                '}';
    }

    /**
     * Returns null unless an id was passed to the full constructor or to setGreendaoId.
     */
    public Long getGreendaoId() {
        return this.greendaoId;
    }

    public void setGreendaoId(Long greendaoId) {
        this.greendaoId = greendaoId;
    }

    /**
     * Each accessor reads or writes the public field directly, so direct field access and accessor
     * calls always see the same value.
     */
    public String getOrgFullName() {
        return this.orgFullName;
    }

    public void setOrgFullName(String orgFullName) {
        this.orgFullName = orgFullName;
    }

    public String getOrgShortName() {
        return this.orgShortName;
    }

    public void setOrgShortName(String orgShortName) {
        this.orgShortName = orgShortName;
    }

    public int getUserAccountId() {
        return this.userAccountId;
    }

    public void setUserAccountId(int userAccountId) {
        this.userAccountId = userAccountId;
    }

    public String getAccountName() {
        return this.accountName;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public String getPassword() {
        return this.password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getOrgLinkman() {
        return this.orgLinkman;
    }

    public void setOrgLinkman(String orgLinkman) {
        this.orgLinkman = orgLinkman;
    }

    public String getMobilePhone() {
        return this.mobilePhone;
    }

    public void setMobilePhone(String mobilePhone) {
        this.mobilePhone = mobilePhone;
    }

    public String getTelephone() {
        return this.telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public String getEmail() {
        return this.email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public int getOrgId() {
        return this.orgId;
    }

    public void setOrgId(int orgId) {
        this.orgId = orgId;
    }

    public String getLogoUrl() {
        return this.logoUrl;
    }

    public void setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
    }

    public int getOrgUserMemberId() {
        return this.orgUserMemberId;
    }

    public void setOrgUserMemberId(int orgUserMemberId) {
        this.orgUserMemberId = orgUserMemberId;
    }

    public boolean getIsVip() {
        return this.isVip;
    }

    public void setIsVip(boolean isVip) {
        this.isVip = isVip;
    }
}
