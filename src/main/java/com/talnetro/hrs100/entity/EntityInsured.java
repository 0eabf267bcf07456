/*
 * Carries one insured employee's record: identity, household registration, bank card, contact
 * details, and the handling status of social insurance, housing fund and income tax. Each of the
 * three services keeps a numeric status, its display name and its latest handling time side by
 * side. Unset ints stay 0 and unset strings stay null.
 */
package com.talnetro.hrs100.entity;

import java.io.Serializable;

/**
 * 参保员工信息 (基本信息, 户籍, 银行卡, 联系方式, 五险一金/个税 办理状态)
 */
public class EntityInsured implements Serializable {
    /**
     * A long, unlike the int ids elsewhere in this class.
     */
    public long employeeId;//员工ID
    public String name;//姓名
    public String mobile;//手机号
    public String identityCard;//身份证号
    public String postioin;//职位
    /**
     * 7 marks an employee whose information is incomplete.
     */
    public int infoStatus;//信息状态

    /**
     * Registration place is held both as ids and as names; unset ids stay 0 and unset names null,
     * so neither half can be assumed from the other.
     */
    public int fromProvinceId;//户籍省ID
    public String fromProvinceName;//户籍省
    public int fromCityId;//户籍市ID
    public String fromCityName;//户籍市
    public String fromCountryName;//户籍区县
    /**
     * 1-based index into the registered_nature array; 0 when unset.
     */
    public int registeredResidenceId;//户口性质

    public String bankAccountName;//户主
    public String bankCardNo;//银行卡号
    public String bankCode;//银行代码
    public String bankFullname;//开户行

    public String email;//邮箱
    public String qqNo;//QQ
    public String wechatNo;//微信
    public String telephoneNo;//座机
    public String address;//地址

    /**
     * Each service keeps a status, its name and a time as three separate fields; nothing here
     * keeps them in step, so a screen shows whatever each field holds.
     */
    public int siStatus;//社保状态
    public String siStatusName;//社保状态名称
    public String siData;//社保最近办理时间
    public int afStatus;//公积金状态
    public String afStatusName;//公积金状态名称
    public String afData;//公积金最近办理时间
    public int itStatus;//个税状态
    public String itStatusName;//个税状态名称
    public String itData;//个税最近办理时间

    /**
     * Prints every field, identity card and bank card numbers included, so logging it writes them
     * out in full.
     */
    @Override
    public String toString() {
        return "EntityInsured{" +
                "employeeId=" + employeeId +
                ", name='" + name + '\'' +
                ", mobile='" + mobile + '\'' +
                ", identityCard='" + identityCard + '\'' +
                ", postioin='" + postioin + '\'' +
                ", infoStatus=" + infoStatus +
                ", fromProvinceId=" + fromProvinceId +
                ", fromProvinceName='" + fromProvinceName + '\'' +
                ", fromCityId=" + fromCityId +
                ", fromCityName='" + fromCityName + '\'' +
                ", fromCountryName='" + fromCountryName + '\'' +
                ", registeredResidenceId=" + registeredResidenceId +
                ", bankAccountName='" + bankAccountName + '\'' +
                ", bankCardNo='" + bankCardNo + '\'' +
                ", bankCode='" + bankCode + '\'' +
                ", bankFullname='" + bankFullname + '\'' +
                ", email='" + email + '\'' +
                ", qqNo='" + qqNo + '\'' +
                ", wechatNo='" + wechatNo + '\'' +
                ", telephoneNo='" + telephoneNo + '\'' +
                ", address='" + address + '\'' +
                ", siStatus=" + siStatus +
                ", siStatusName='" + siStatusName + '\'' +
                ", siData='" + siData + '\'' +
                ", afStatus=" + afStatus +
                ", afStatusName='" + afStatusName + '\'' +
                ", afData='" + afData + '\'' +
                ", itStatus=" + itStatus +
                ", itStatusName='" + itStatusName + '\'' +
                ", itData='" + itData + '\'' +
                '}';
    }
}
