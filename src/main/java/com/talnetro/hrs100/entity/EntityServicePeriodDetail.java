/*
 * Holds the full record of one service period for an employee. It covers the insured province and
 * city, the agency type and biz code, the agreed begin and end strings, whether the period was
 * auto-created, its state, the deduction and refund totals, the business type and the payment due.
 */
package com.talnetro.hrs100.entity;

import java.io.Serializable;

/**
 * 服务周期详情类
 *
 */

public class EntityServicePeriodDetail implements Serializable{

    public String employeeName;//员工名称
    public String employeeId;//员工id
    public String insuredProvince;//参保地省份 如 广东
    public int insuredProvinceId;//参保地省份id
    public String insuredCity;//参保地城市名称
    public int insuredCityId; //参保地城市id
    public String typeName; //代理类型名称 社保补缴
    /**
     * typeId is a String, while businessType below is an int, so the two are never interchangeable
     * without conversion.
     */
    public String typeId; //代理类型id
    /**
     * Kept as a String even though the sample codes are digits, so comparisons must use equals,
     * not numeric comparison.
     */
    public String bizCode; //服务类型区分 101 4001 1101 等等
    /**
     * Dates are strings. Comparing two of them as strings orders them correctly only while both
     * keep the zero-padded yyyy-MM-dd form.
     */
    public String begin; //	约定开始日期 2017-12-01
    public String end; //约定结束日期 2017-12-01
    public boolean isAutoCreate; //是否自动生成
    public int state; //服务周期状态:1有效  2无效 3延期
    /**
     * totalDeduction and totalRefund are two separate stored totals; this class does not net one
     * against the other.
     */
    public double totalDeduction; //	扣产总金额
    public double totalRefund; //	退费总金额

    public int businessType;//代理类型 1社保 4公积金
    public double payment;//扣产金额:应付金额payment

    @Override
    public String toString() {
        return "EntityServicePeriodDetail{" +
                "employeeName='" + employeeName + '\'' +
                ", employeeId='" + employeeId + '\'' +
                ", insuredProvince='" + insuredProvince + '\'' +
                ", insuredProvinceId=" + insuredProvinceId +
                ", insuredCity='" + insuredCity + '\'' +
                ", insuredCityId=" + insuredCityId +
                ", typeName='" + typeName + '\'' +
                ", typeId='" + typeId + '\'' +
                ", bizCode=" + bizCode +
                ", begin='" + begin + '\'' +
                ", end='" + end + '\'' +
                ", isAutoCreate=" + isAutoCreate +
                ", state=" + state +
                ", totalDeduction=" + totalDeduction +
                ", totalRefund=" + totalRefund +
                ", businessType=" + businessType +
                ", payment=" + payment +
                '}';
    }
}
