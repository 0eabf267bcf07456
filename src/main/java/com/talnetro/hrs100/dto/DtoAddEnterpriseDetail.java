/*
 * Carries the company and HR contact details used when adding a signing or settlement service fee:
 * company names and business type, contact person, position, address, HR name and phone, and a
 * default town id.
 */
package com.talnetro.hrs100.dto;

/**
 * 添加签约/结算 -- 服务费
 * 企业信息(底部选择信息)
 * 个人信息(HR信息)
 */
public class DtoAddEnterpriseDetail extends DtoResult<DtoAddEnterpriseDetail> {

    public int vocationalType;  // 1 工商 2 国税
    public String orgFullName; //公司名称
    public String orgShortName; //公司简称

    public String name; //联系人
    public String position;
    public String companyAddress;
    public String hrName;
    public String hrTel;
    /**
     * An int id rather than a name; Java leaves it at 0 when nothing sets it.
     */
    public int townID; //默认城市


    @Override
    public String toString() {
        return "DtoAddEnterpriseDetail{" +
                "vocationalType=" + vocationalType +
                ", orgFullName='" + orgFullName + '\'' +
                ", orgShortName='" + orgShortName + '\'' +
                ", name='" + name + '\'' +
                ", position='" + position + '\'' +
                ", companyAddress='" + companyAddress + '\'' +
                ", hrName='" + hrName + '\'' +
                ", hrTel='" + hrTel + '\'' +
                ", townID=" + townID +
                '}';
    }
}
