/*
 * Holds one refund record: creation date, year and month as ints, payment, status, remark, person
 * name, target city id, the registered province, city and district names, and two residence codes.
 * toString prints all thirteen fields in declaration order.
 */
package com.talnetro.hrs100.entity;

import java.io.Serializable;

public class EntityRefundDetail implements Serializable {

    public String createDate;
    /**
     * Unlike EntityOrderRefund, the year here is an int, so code that moves values between the two
     * must convert them.
     */
    public int excuteYear;
    public int excuteMonth;
    public double payment;//应付金额
    public int status;//返税状态
    public String remark;
    public String personalName;
    public int toCityId;


    public String regProvinceName;//省
    public String regCityName;//市
    public String regCountryName;//区

    public int residenceCategory;//户口性质
    public int regResidenceProperty;//户口状态

    @Override
    public String toString() {
        return "EntityRefundDetail{" +
                "createDate='" + createDate + '\'' +
                ", excuteYear=" + excuteYear +
                ", excuteMonth=" + excuteMonth +
                ", payment=" + payment +
                ", status=" + status +
                ", remark='" + remark + '\'' +
                ", personalName='" + personalName + '\'' +
                ", toCityId=" + toCityId +
                ", regProvinceName='" + regProvinceName + '\'' +
                ", regCityName='" + regCityName + '\'' +
                ", regCountryName='" + regCountryName + '\'' +
                ", residenceCategory=" + residenceCategory +
                ", regResidenceProperty=" + regResidenceProperty +
                '}';
    }
}
