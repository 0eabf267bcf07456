/*
 * Holds one payment record in an order's information view: id, type, status, item name, formula,
 * deletion flag, amount, last update time and user, and the item nominal. The field comments give
 * the codes; for example, paymentType "2" means a supplementary payment is due and paymentStatus
 * "2" means paid. Every value is a String, and nothing here checks it against those sets, so a
 * caller comparing codes must match the exact text.
 */
package com.talnetro.hrs100.entity;

import java.io.Serializable;

/**
 * 通用网页跳 订单信息 fileItems
 *
 */
public class EntityGeneralOrderPaymentRecordList implements Serializable {
    /**
     * 付款ID
     */
    public String paymentId;
    /**
     * 支付类型（1：需要支付；2：需要补款；3｜需要退款）
     */
    public String paymentType;
    /**
     * 支付状态（1：未支付；2：已支付）
     */
    public String paymentStatus;
    /**
     * 服务项
     */
    public String paymentItemName;
    /**
     * 计算公式
     */
    public String paymentFunction;
    /**
     * 付款记录是否删除
     */
    public String paymentIsDelete;
    /**
     * 付款金额
     */
    public String paymentMoney;
    /**
     * 最后更新时间
     */
    public String updatedDate;
    /**
     * 最后更新人
     */
    public String updatedBy;
    /**
     * 付款名义
     */
    public String paymentItemNominal;

    @Override
    public String toString() {
        // All ten fields print quoted in declaration order, codes and amounts included.
        return "EntityGeneralOrderPaymentRecordList{" +
                "paymentId='" + paymentId + '\'' +
                ", paymentType='" + paymentType + '\'' +
                ", paymentStatus='" + paymentStatus + '\'' +
                ", paymentItemName='" + paymentItemName + '\'' +
                ", paymentFunction='" + paymentFunction + '\'' +
                ", paymentIsDelete='" + paymentIsDelete + '\'' +
                ", paymentMoney='" + paymentMoney + '\'' +
                ", updatedDate='" + updatedDate + '\'' +
                ", updatedBy='" + updatedBy + '\'' +
                ", paymentItemNominal='" + paymentItemNominal + '\'' +
                '}';
    }
}
