/*
 * Carries a company's verification data in one object: licence image, full and short names, city
 * id and address, the legal representative's name, ID number and ID images, tax, organisation and
 * credit codes, an authorisation letter, the verification state, level and failure reason, and the
 * contact person with mobile and verification code.
 */
package com.talnetro.hrs100.dto;

/**
 * 公司认证信息
 */
public class DtoCompanyAuthInfo extends DtoResult<DtoResult>{
    //公司相关
    public String businessLicenseImg; //营业执照url
    public String orgFullName; //公司名称
    public String orgShortName; //公司简称
    /**
     * An int id among string fields, left at 0 when nothing sets it.
     */
    public int companyCityId;
    public String companyAddress; //注册地址
    //法人相关
    public String legalPersonName; //法定代表人姓名
    public String taxRegistNumber; //税务登记号
    public String organizationCode; //组织机构代码
    public String creditNumber; //统一社会信用代码
    /**
     * The ID number is a string, which keeps leading zeros and any letter in the check digit.
     */
    public String legalPersonID;
    public String legalPersonIDImg01; //身份证正面鸟
    public String legalPersonIDImg02; //背面
    public String attorneyPowerUrl_file; //授权委托书
    //认证
    public boolean isChangeStatus; //是否是变更认证
    /**
     * The listed values are 0, 1, 2 and 4, with no 3, so code that switches on this must not
     * assume the values run in sequence.
     */
    public int authStatus; //公司认证状态 0：未认证；1：待审核；2：未通过；4：通过
    public String authFailReason; //未通过原因
    public int authLevel; //公司认证级别
    //办理者
    public String contactPerson; //联系人
    public String contactMobile; //联系人手机
    /**
     * Goes with contactMobile; as a string, it keeps any leading zeros.
     */
    public String verificationCode; //验证码

    @Override
    public String toString() {
        return "DtoCompanyAuthInfo{" +
                "businessLicenseImg='" + businessLicenseImg + '\'' +
                ", orgFullName='" + orgFullName + '\'' +
                ", orgShortName='" + orgShortName + '\'' +
                ", companyCityId='" + companyCityId + '\'' +
                ", companyAddress='" + companyAddress + '\'' +
                ", legalPersonName='" + legalPersonName + '\'' +
                ", taxRegistNumber='" + taxRegistNumber + '\'' +
                ", organizationCode='" + organizationCode + '\'' +
                ", creditNumber='" + creditNumber + '\'' +
                ", legalPersonID='" + legalPersonID + '\'' +
                ", legalPersonIDImg01='" + legalPersonIDImg01 + '\'' +
                ", legalPersonIDImg02='" + legalPersonIDImg02 + '\'' +
                ", attorneyPowerUrl_file='" + attorneyPowerUrl_file + '\'' +
                ", isChangeStatus=" + isChangeStatus +
                ", authStatus=" + authStatus +
                ", authFailReason='" + authFailReason + '\'' +
                ", contactPerson='" + contactPerson + '\'' +
                ", contactMobile='" + contactMobile + '\'' +
                ", verificationCode='" + verificationCode + '\'' +
                ", authLevel=" + authLevel +
                '}';
    }
}
