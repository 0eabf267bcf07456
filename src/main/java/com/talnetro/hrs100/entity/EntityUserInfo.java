/*
 * Caches the signed-in user's profile. It holds the member id, account and real names, sex and
 * birthday, a phone and an email each with a verified flag, two avatar addresses, residence ids
 * and address, an emergency contact, three account flags, an IM token and a nullable database key.
 * Each data field is public and also reachable through a getter and setter over that same field.
 * The full constructor takes all twenty-two values in declaration order. The empty constructor
 * leaves numbers at 0, flags false and references null.
 */
package com.talnetro.hrs100.entity;

import java.io.Serializable;

/**
 * 登录用户的信息. Stored by greenDAO (UserInfoCache keeps one row).
 */
public class EntityUserInfo implements Serializable {
    /**
     * Fixed so that serialized instances stay readable across compatible field changes.
     */
    private static final long serialVersionUID = 1L;

    /**
     * greendao自增主键; null until the row is inserted.
     */
    private Long greendaoId;
    /**
     * A long, unlike the int ids elsewhere here, so member ids above 2147483647 fit; any local
     * copy must also be a long, or it will be truncated.
     */
    public long userMemberId;//用户会员ID
    public String accountName;//登录账号(用户名)
    public String personalName;//真实姓名
    public int personalSex;//性别
    public String personalBirthday;//出生日期
    public String mobilePhone;//绑定手机号
    /**
     * setMobilePhone changes only mobilePhone, so replacing the number leaves this flag as it was
     * unless the caller sets it as well; emailCheck relates to email the same way.
     */
    public boolean mobileCheck;//手机号是否已验证
    public String email;//邮箱
    public boolean emailCheck;//邮箱是否已验证
    public String headPortrait01;//头像原图
    public String headPortrait02;//头像缩略图
    public int residenceProvinceId;//现居省ID
    public int residenceCityId;//现居市ID
    public int residenceCountyId;//现居区县ID
    public String residenceAddress;//现居详细地址
    public String emergencyLinkman;//紧急联系人
    public String emergencyContactInfo;//紧急联系人电话
    public boolean isContact;//通讯录是否已允许上传
    public boolean isDefultPwd;//是否默认密码
    public boolean isAgreeProtocol;//是否已同意服务协议
    public String newImToken;//新的融云(IM) token

    /**
     * All-field constructor matching the greenDAO entity shape.
     */
    public EntityUserInfo(Long greendaoId, long userMemberId, String accountName, String personalName, int personalSex, String personalBirthday, String mobilePhone, boolean mobileCheck, String email, boolean emailCheck, String headPortrait01, String headPortrait02, int residenceProvinceId, int residenceCityId, int residenceCountyId, String residenceAddress, String emergencyLinkman, String emergencyContactInfo, boolean isContact, boolean isDefultPwd, boolean isAgreeProtocol, String newImToken) {
        // Arguments are copied with no null or range checks. Swapping two same-typed arguments,
        // such as residenceProvinceId and residenceCityId or mobileCheck and emailCheck, still
        // compiles and silently stores the values crosswise.
        this.greendaoId = greendaoId;
        this.userMemberId = userMemberId;
        this.accountName = accountName;
        this.personalName = personalName;
        this.personalSex = personalSex;
        this.personalBirthday = personalBirthday;
        this.mobilePhone = mobilePhone;
        this.mobileCheck = mobileCheck;
        this.email = email;
        this.emailCheck = emailCheck;
        this.headPortrait01 = headPortrait01;
        this.headPortrait02 = headPortrait02;
        this.residenceProvinceId = residenceProvinceId;
        this.residenceCityId = residenceCityId;
        this.residenceCountyId = residenceCountyId;
        this.residenceAddress = residenceAddress;
        this.emergencyLinkman = emergencyLinkman;
        this.emergencyContactInfo = emergencyContactInfo;
        this.isContact = isContact;
        this.isDefultPwd = isDefultPwd;
        this.isAgreeProtocol = isAgreeProtocol;
        this.newImToken = newImToken;
    }

    /**
     * Gives userMemberId 0, all residence ids 0, all five flags false, and every String and the
     * key null.
     */
    public EntityUserInfo() {
    }

    /**
     * Null Strings print inside quotes, so a missing email shows as email='null', and the key
     * shows as null until it has been set.
     */
    @Override
    public String toString() {
        return "EntityUserInfo{" +
                "greendaoId=" + greendaoId +
                ", userMemberId=" + userMemberId +
                ", accountName='" + accountName + '\'' +
                ", personalName='" + personalName + '\'' +
                ", personalSex=" + personalSex +
                ", personalBirthday='" + personalBirthday + '\'' +
                ", mobilePhone='" + mobilePhone + '\'' +
                ", mobileCheck=" + mobileCheck +
                ", email='" + email + '\'' +
                ", emailCheck=" + emailCheck +
                ", headPortrait01='" + headPortrait01 + '\'' +
                ", headPortrait02='" + headPortrait02 + '\'' +
                ", residenceProvinceId=" + residenceProvinceId +
                ", residenceCityId=" + residenceCityId +
                ", residenceCountyId=" + residenceCountyId +
                ", residenceAddress='" + residenceAddress + '\'' +
                ", emergencyLinkman='" + emergencyLinkman + '\'' +
                ", emergencyContactInfo='" + emergencyContactInfo + '\'' +
                ", isContact=" + isContact +
                ", isDefultPwd=" + isDefultPwd +
                ", isAgreeProtocol=" + isAgreeProtocol +
                ", newImToken='" + newImToken + '\'' +
                '}';
    }

    /**
     * Returns null until a key has been set, so unboxing the result into a long without a check
     * throws NullPointerException.
     */
    public Long getGreendaoId() {
        return greendaoId;
    }

    /**
     * Passing null puts the key back to the value it had before it was first set.
     */
    public void setGreendaoId(Long greendaoId) {
        this.greendaoId = greendaoId;
    }

    public long getUserMemberId() {
        return userMemberId;
    }

    public void setUserMemberId(long userMemberId) {
        this.userMemberId = userMemberId;
    }

    public String getAccountName() {
        return accountName;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public String getPersonalName() {
        return personalName;
    }

    public void setPersonalName(String personalName) {
        this.personalName = personalName;
    }

    public int getPersonalSex() {
        return personalSex;
    }

    public void setPersonalSex(int personalSex) {
        this.personalSex = personalSex;
    }

    public String getPersonalBirthday() {
        return personalBirthday;
    }

    public void setPersonalBirthday(String personalBirthday) {
        this.personalBirthday = personalBirthday;
    }

    public String getMobilePhone() {
        return mobilePhone;
    }

    public void setMobilePhone(String mobilePhone) {
        this.mobilePhone = mobilePhone;
    }

    /**
     * Boolean accessors use a get prefix rather than is, so every accessor is named get or set
     * followed by the exact field name.
     */
    public boolean getMobileCheck() {
        return mobileCheck;
    }

    public void setMobileCheck(boolean mobileCheck) {
        this.mobileCheck = mobileCheck;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public boolean getEmailCheck() {
        return emailCheck;
    }

    public void setEmailCheck(boolean emailCheck) {
        this.emailCheck = emailCheck;
    }

    public String getHeadPortrait01() {
        return headPortrait01;
    }

    public void setHeadPortrait01(String headPortrait01) {
        this.headPortrait01 = headPortrait01;
    }

    public String getHeadPortrait02() {
        return headPortrait02;
    }

    public void setHeadPortrait02(String headPortrait02) {
        this.headPortrait02 = headPortrait02;
    }

    public int getResidenceProvinceId() {
        return residenceProvinceId;
    }

    public void setResidenceProvinceId(int residenceProvinceId) {
        this.residenceProvinceId = residenceProvinceId;
    }

    public int getResidenceCityId() {
        return residenceCityId;
    }

    public void setResidenceCityId(int residenceCityId) {
        this.residenceCityId = residenceCityId;
    }

    public int getResidenceCountyId() {
        return residenceCountyId;
    }

    public void setResidenceCountyId(int residenceCountyId) {
        this.residenceCountyId = residenceCountyId;
    }

    public String getResidenceAddress() {
        return residenceAddress;
    }

    public void setResidenceAddress(String residenceAddress) {
        this.residenceAddress = residenceAddress;
    }

    public String getEmergencyLinkman() {
        return emergencyLinkman;
    }

    public void setEmergencyLinkman(String emergencyLinkman) {
        this.emergencyLinkman = emergencyLinkman;
    }

    public String getEmergencyContactInfo() {
        return emergencyContactInfo;
    }

    public void setEmergencyContactInfo(String emergencyContactInfo) {
        this.emergencyContactInfo = emergencyContactInfo;
    }

    /**
     * For fields already named isX, the getter becomes getIsContact rather than isContact(), and
     * the setter becomes setIsContact.
     */
    public boolean getIsContact() {
        return isContact;
    }

    public void setIsContact(boolean isContact) {
        this.isContact = isContact;
    }

    public boolean getIsDefultPwd() {
        return isDefultPwd;
    }

    public void setIsDefultPwd(boolean isDefultPwd) {
        this.isDefultPwd = isDefultPwd;
    }

    public boolean getIsAgreeProtocol() {
        return isAgreeProtocol;
    }

    public void setIsAgreeProtocol(boolean isAgreeProtocol) {
        this.isAgreeProtocol = isAgreeProtocol;
    }

    /**
     * Returns the stored token as it is; nothing in this class refreshes it or checks when it
     * expires.
     */
    public String getNewImToken() {
        return newImToken;
    }

    public void setNewImToken(String newImToken) {
        this.newImToken = newImToken;
    }
}
