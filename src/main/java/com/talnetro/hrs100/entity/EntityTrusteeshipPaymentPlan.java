/*
 * Holds the fee totals of a trusteeship payment plan as three doubles. The class does not tie the
 * total to the enterprise and personal parts, so whoever fills it decides how they relate.
 */
package com.talnetro.hrs100.entity;

import java.io.Serializable;

/**
 * 托管 缴费计划的费用合计
 */
public class EntityTrusteeshipPaymentPlan implements Serializable {
    public double recordTotalFee;//合计费用
    public double recordEnterpriseFee;//企业费用
    public double recordPersonalFee;//个人费用

    @Override
    public String toString() {
        return "EntityTrusteeshipPaymentPlan{" +
                "recordTotalFee=" + recordTotalFee +
                ", recordEnterpriseFee=" + recordEnterpriseFee +
                ", recordPersonalFee=" + recordPersonalFee +
                '}';
    }
}
