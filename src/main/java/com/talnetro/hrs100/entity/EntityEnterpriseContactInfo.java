/*
 * Holds the company contact shown at the bottom of the enterprise space: contact person, company
 * telephone, mobile number and email, all public strings with no checks.
 */
package com.talnetro.hrs100.entity;

import java.io.Serializable;

/**
 * 企业空间 底部 公司信息
 *
 */
public class EntityEnterpriseContactInfo implements Serializable{
    /**
     * 企业联系人
     */
    public String contactPerson;

    /**
     * 公司电话
     */
    public String contactTel;

    /**
     *手机号码
     */
    public String contactMobile;

    /**
     *邮箱
     */
    public String contactEmail;

    @Override
    public String toString() {
        // Each value is wrapped in single quotes, so an unset field prints as 'null'.
        return "EntityEnterpriseContactInfo{" +
                "contactPerson='" + contactPerson + '\'' +
                ", contactTel='" + contactTel + '\'' +
                ", contactMobile='" + contactMobile + '\'' +
                ", contactEmail='" + contactEmail + '\'' +
                '}';
    }
}
