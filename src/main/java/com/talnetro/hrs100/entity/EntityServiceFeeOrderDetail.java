/*
 * Holds one employee's line in a service-fee order. It covers the insured province and city (names
 * and ids), the service type (name, code and id), the reasons for addition or reduction, the
 * deducted amount, the direction of the transfer, whether the line was implemented, and the
 * insured begin and end strings.
 */
package com.talnetro.hrs100.entity;

import java.io.Serializable;

public class EntityServiceFeeOrderDetail implements Serializable {
    public String employeeName;//员工名称
    public String employeeId;//员工id
    public String insuredProvince;//参保地省份
    public int insuredProvinceId;//参保地省份id
    public String insuredCity;//参保地城市
    public int insuredCityId;//参保地城市id
    public String typeName;//服务类型名称
    /**
     * bizCode is a String here, while businessType holds the numeric type id. The two are separate
     * fields and are set independently.
     */
    public String bizCode;//服务类型代码
    public int businessType;//服务类型id
    public int createReason;//新增原因
    public double money;//扣产金额
    /**
     * With 0 meaning transfer in, an instance whose field was never set reads as a transfer in,
     * not as unknown.
     */
    public int transactionType;//转出转入类型  0转入 1转出
    /**
     * Defaults to 0, so an unset instance reads as not implemented.
     */
    public int isImplemented;//是否实施  0否  1是
    public String begin;//开始参保
    public String end;//结束参保
    public String changeReason;//减员原因

    @Override
    public String toString() {
        return "EntityServiceFeeOrderDetail{" +
                "employeeName='" + employeeName + '\'' +
                ", employeeId='" + employeeId + '\'' +
                ", insuredProvince='" + insuredProvince + '\'' +
                ", insuredProvinceId=" + insuredProvinceId +
                ", insuredCity='" + insuredCity + '\'' +
                ", insuredCityId=" + insuredCityId +
                ", typeName='" + typeName + '\'' +
                ", bizCode=" + bizCode +
                ", businessType=" + businessType +
                ", createReason='" + createReason + '\'' +
                ", money=" + money +
                ", transactionType='" + transactionType + '\'' +
                ", isImplemented=" + isImplemented +
                ", begin='" + begin + '\'' +
                ", end='" + end + '\'' +
                ", changeReason='" + changeReason + '\'' +
                '}';
    }
}
