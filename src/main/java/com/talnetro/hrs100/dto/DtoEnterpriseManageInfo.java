/*
 * Holds an enterprise's basic profile as public fields on a DtoResult typed with this class. The
 * fields cover naming, registered town and address, contact person and channels, logo, an
 * authentication flag and legal registration details.
 */
package com.talnetro.hrs100.dto;

/**
 * 企业基本信息
 */
public class DtoEnterpriseManageInfo extends DtoResult<DtoEnterpriseManageInfo> {

    /**
     * 企业全称
     */
    public String orgFullName;

    /**
     * 企业简称
     */
    public String orgShortName;

    /**
     * 注册地址ID
     */
    public int townId;

    /**
     * 地址
     */
    public String companyAddress;

    /**
     * 联系人
     */
    public String contactPerson;

    /**
     * 固定电话
     */
    public String contactTel;

    /**
     * 手机号码
     */
    public String contactMobile;

    /**
     * 邮箱
     */
    public String email;

    /**
     * 企业logo地址
     */
    public String logoUrl;

    /**
     * 是否为认证企业
     */
    public boolean isAuthCompany;

    /**
     * 企业法人姓名
     */
    public String legalPersonName;

    /**
     * 企业法人证件号码
     */
    public String legalPersonID;

    /**
     * 统一企业信用码
     */
    public String creditNumber;

    @Override
    public String toString() {
        // legalPersonName, legalPersonID and creditNumber print without quotes, unlike the earlier
        // strings; townId and isAuthCompany appear as bare values.
        return "DtoEnterpriseManageInfo{" +
                "orgFullName='" + orgFullName + '\'' +
                ", orgShortName='" + orgShortName + '\'' +
                ", townId=" + townId +
                ", companyAddress='" + companyAddress + '\'' +
                ", contactPerson='" + contactPerson + '\'' +
                ", contactTel='" + contactTel + '\'' +
                ", contactMobile='" + contactMobile + '\'' +
                ", email='" + email + '\'' +
                ", logoUrl='" + logoUrl + '\'' +
                ", isAuthCompany=" + isAuthCompany +
                ", legalPersonName=" + legalPersonName +
                ", legalPersonID=" + legalPersonID +
                ", creditNumber=" + creditNumber +
                '}';
    }
}
