/*
 * Holds one payment-fee setting with a code, a subject, a double ratio and an int variable value,
 * all public and unchecked.
 */
package com.talnetro.hrs100.entity;

import java.io.Serializable;

/**
 * 缴费费用设置
 */
public class EntityPaymentFeeConfig implements Serializable {
    public String feeCode;
    public String feeSubject;
    public double feeRatio;
    /**
     * feeVariable has no defined values here; unset, it reads 0.
     */
    public int feeVariable;

    @Override
    public String toString() {
        return "EntityPaymentFeeConfig{" +
                "feeCode='" + feeCode + '\'' +
                ", feeSubject='" + feeSubject + '\'' +
                ", feeRatio=" + feeRatio +
                ", feeVariable=" + feeVariable +
                '}';
    }
}
