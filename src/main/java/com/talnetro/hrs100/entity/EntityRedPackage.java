/*
 * Holds one voucher: id, type, current balance, original value, status string, and the receive and
 * expiry dates as strings.
 */
package com.talnetro.hrs100.entity;

import java.io.Serializable;

/**
 * 我的红包 红包数量
 */
public class EntityRedPackage implements Serializable {
    public int vouchersId;//红包id
    public String vouchersType;//红包类型
    /**
     * Balance and original value are kept apart and their difference is not stored, e.g. 10.0 -
     * 3.5 = 6.5 must be computed; nothing here keeps balance at or below value.
     */
    public double vouchersBalance;//红包余额
    public double vouchersValue;//红包原始价值
    public String vouchersStatus; //状态
    public String getDate;//领取日期
    public String expiredDate;//过期日期

    @Override
    public String toString() {
        return "EntityRedPackage{" +
                "vouchersId=" + vouchersId +
                ", vouchersType='" + vouchersType + '\'' +
                ", vouchersBalance=" + vouchersBalance +
                ", vouchersValue=" + vouchersValue +
                ", vouchersStatus='" + vouchersStatus + '\'' +
                ", getDate='" + getDate + '\'' +
                ", expiredDate='" + expiredDate + '\'' +
                '}';
    }
}
