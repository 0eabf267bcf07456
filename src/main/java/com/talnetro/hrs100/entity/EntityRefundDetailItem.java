/*
 * Splits one refund line, for one insurance category, into a personal amount and a company amount,
 * each a double, with the category given as an int code and a name; the line total is not stored.
 */
package com.talnetro.hrs100.entity;

import java.io.Serializable;

public class EntityRefundDetailItem implements Serializable {

    public double personMoney;//个人应退款
    public double companyMoney;//单位应退款
    public int InsuranceCategory;
    public String InsuranceCategoryName;

    @Override
    public String toString() {
        return "EntityRefundDetailItem{" +
                "personMoney=" + personMoney +
                ", companyMoney=" + companyMoney +
                ", InsuranceCategory=" + InsuranceCategory +
                ", InsuranceCategoryName='" + InsuranceCategoryName + '\'' +
                '}';
    }
}
