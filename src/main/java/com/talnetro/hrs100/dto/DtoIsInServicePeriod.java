/*
 * Describes whether a service period is in force, with its state, length, money, begin and end
 * strings and id, plus totals for deduction, refund and payment.
 */
package com.talnetro.hrs100.dto;

public class DtoIsInServicePeriod extends DtoResult<DtoIsInServicePeriod> {
    public boolean isInServicePeriod;
    public int state;
    public int length;
    public double money;
    public String begin;
    public String end;
    /**
     * Although servicePeriodId is a long, toString wraps it in single quotes like a string, so an
     * id of 42 prints as servicePeriodId='42'.
     */
    public long servicePeriodId;

    public double totalDeduction;//扣款先计算可用金额，如果不及再扣押金，记录扣款实际减少的可用金额
    public double totalRefund;//退款先计算尚未付款订单，如果不及再退将要开始的订单，记录退款实际增加的可用金额
    public double payment;//申请项目时从可用金额里扣除的金额，最后Java时系统再处理

    @Override
    public String toString() {
        return "DtoIsInServicePeriod{" +
                "isInServicePeriod=" + isInServicePeriod +
                ", state=" + state +
                ", length=" + length +
                ", money=" + money +
                ", begin='" + begin + '\'' +
                ", end='" + end + '\'' +
                ", servicePeriodId='" + servicePeriodId + '\'' +
                ", totalDeduction=" + totalDeduction +
                ", totalRefund=" + totalRefund +
                ", payment=" + payment +
                '}';
    }
}
