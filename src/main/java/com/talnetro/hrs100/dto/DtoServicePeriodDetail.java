/*
 * Response model that describes a single service period as flat fields: the employee, the insured
 * province and city with their ids, a type, a business code, begin and end strings, a state, money
 * totals and a payment.
 */
package com.talnetro.hrs100.dto;

public class DtoServicePeriodDetail extends DtoResult<DtoServicePeriodDetail> {

    public String employeeName;
    public String employeeId;
    public String insuredProvince;
    public int insuredProvinceId;
    public String insuredCity;
    public int insuredCityId;
    public String typeName;
    /**
     * typeId is a String while the province and city ids are ints, so compare it with equals and
     * not with ==.
     */
    public String typeId;
    public String bizCode;
    /**
     * begin and end are kept as raw strings, and no date parsing happens in this class.
     */
    public String begin;
    public String end;
    public boolean isAutoCreate;
    public int state;
    /**
     * Amounts are doubles, so sums of them can carry binary rounding error; for example, 0.1 + 0.2
     * gives 0.30000000000000004.
     */
    public double totalDeduction;
    public double totalRefund;
    public int businessType;
    public double payment;

    @Override
    public String toString() {
        return "DtoServicePeriodDetail{" +
                "employeeName='" + employeeName + '\'' +
                ", employeeId='" + employeeId + '\'' +
                ", insuredProvince='" + insuredProvince + '\'' +
                ", insuredProvinceId=" + insuredProvinceId +
                ", insuredCity='" + insuredCity + '\'' +
                ", insuredCityId=" + insuredCityId +
                ", typeName='" + typeName + '\'' +
                ", typeId='" + typeId + '\'' +
                ", bizCode='" + bizCode + '\'' +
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
