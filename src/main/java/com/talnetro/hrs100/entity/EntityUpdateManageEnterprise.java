/*
 * Gathers the enterprise details that are submitted when an enterprise is created or edited. These
 * are the id, the full and short names, the province, city and county ids, and a contact person,
 * phone and email. With only the default constructor and public fields, callers set it field by
 * field, and toString prints all nine.
 */
package com.talnetro.hrs100.entity;

import java.io.Serializable;

/**
 * 创建/修改企业时提交的企业信息
 */
public class EntityUpdateManageEnterprise implements Serializable {
    public int orgID;//企业ID
    public String orgFullName;//企业全称
    public String orgShortName;//企业简称
    public int provinceID;//省ID
    public int cityID;//市ID
    public int countyID;//区县ID, 0 表示无
    public String contactPerson;//联系人
    public String contactTel;//联系电话
    public String email;//邮箱

    /**
     * Null Strings print inside quotes, so an unset email appears as email='null' rather than
     * being left out.
     */
    @Override
    public String toString() {
        return "EntityUpdateManageEnterprise{" +
                "orgID=" + orgID +
                ", orgFullName='" + orgFullName + '\'' +
                ", orgShortName='" + orgShortName + '\'' +
                ", provinceID=" + provinceID +
                ", cityID=" + cityID +
                ", countyID=" + countyID +
                ", contactPerson='" + contactPerson + '\'' +
                ", contactTel='" + contactTel + '\'' +
                ", email='" + email + '\'' +
                '}';
    }
}
