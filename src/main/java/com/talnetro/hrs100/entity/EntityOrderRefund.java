/*
 * Holds one order row for a list: a date, the year as a string, the month as an int, a package id,
 * a fee and an int status, with toString for logging.
 */
package com.talnetro.hrs100.entity;

import java.io.Serializable;

/**
 * 订单列表数据
 */
public class EntityOrderRefund implements Serializable {
    public String createDate;//订单日期
    public String excuteYear;//年
    public int excuteMonth;//月
    public String id;//服务包编号
    public double payment;//服务包费用
    /**
     * status has no comment or allowed range here; unset, it reads 0.
     */
    public int status;

    @Override
    public String toString() {
        return "EntityOrderRefund{" +
                "createDate='" + createDate + '\'' +
                ", excuteYear='" + excuteYear + '\'' +
                ", excuteMonth='" + excuteMonth + '\'' +
                ", payment='" + payment + '\'' +
                ", status='" + status + '\'' +
                ", id='" + id + '\'' +
                '}';
    }
}
