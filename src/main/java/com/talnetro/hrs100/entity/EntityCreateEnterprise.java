/*
 * Carries the data for creating an enterprise: its id, full and short names, province, city and
 * county ids, address, and a contact name, phone and email.
 */
package com.talnetro.hrs100.entity;

import java.io.Serializable;

/**
 * 创建企业实体
 */

public class EntityCreateEnterprise implements Serializable {
    public int orgID;//企业ID
    public String companyName;//企业全称
    public String companyShortName;//企业简称
    public int provinceID;//省份
    /**
     * toString labels this field cityId, so a search through printed output must use that
     * spelling.
     */
    public int cityID;//市
    public int countyID;//县
    public String companyAddress;//单位详细地址
    public String name;//企业联系人
    public String tel;//企业联系电话
    public String email;//企业邮箱

    @Override
    public String toString() {
        return "EntityCreateEnterprise{" +
                "orgID=" + orgID +
                ", companyName='" + companyName + '\'' +
                ", companyShortName='" + companyShortName + '\'' +
                ", provinceID=" + provinceID +
                ", cityId=" + cityID +
                ", countyID=" + countyID +
                ", companyAddress='" + companyAddress + '\'' +
                ", name='" + name + '\'' +
                ", tel='" + tel + '\'' +
                ", email='" + email + '\'' +
                '}';
    }
}
