/*
 * Carries one insurance line of a trusteeship payment breakdown. It holds an insurance name, a
 * calculation type and a personal contribution base, and then an amount, a ratio and a fixed
 * amount for the enterprise side and again for the personal side. With no constructor of its own,
 * it is filled by direct field assignment, and toString prints every field.
 */
package com.talnetro.hrs100.entity;

import java.io.Serializable;

/**
 * 托管 缴费明细的一项 (一个险种)
 */
public class EntityTrusteeshipPaymentDetail implements Serializable {
    public String insuranceName;//险种名称
    /**
     * 10 marks the total row that the screens add themselves.
     */
    public int calculationType;//计算方式
    /**
     * The class itself never derives a payment from this base and the ratios, so each amount holds
     * exactly the value it was given.
     */
    public double personalBaseNumber;//个人缴费基数
    public double enterprisePayment;//企业缴纳金额
    public double enterpriseRatio;//企业缴纳比例
    public double enterpriseVariable;//企业缴纳固定金额
    public double personalPayment;//个人缴纳金额
    public double personalRatio;//个人缴纳比例
    public double personalVariable;//个人缴纳固定金额

    /**
     * Doubles are appended in Java's default form, so a ratio of 0.5 prints as 0.5 and an amount
     * of 100 prints as 100.0.
     */
    @Override
    public String toString() {
        return "EntityTrusteeshipPaymentDetail{" +
                "insuranceName='" + insuranceName + '\'' +
                ", calculationType=" + calculationType +
                ", personalBaseNumber=" + personalBaseNumber +
                ", enterprisePayment=" + enterprisePayment +
                ", enterpriseRatio=" + enterpriseRatio +
                ", enterpriseVariable=" + enterpriseVariable +
                ", personalPayment=" + personalPayment +
                ", personalRatio=" + personalRatio +
                ", personalVariable=" + personalVariable +
                '}';
    }
}
