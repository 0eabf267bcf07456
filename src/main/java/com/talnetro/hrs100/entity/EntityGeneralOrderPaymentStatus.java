/*
 * Carries only a payment status string, returned after writing an order's receipt.
 */
package com.talnetro.hrs100.entity;

import java.io.Serializable;

/**
 * 通用网页跳 写入订单所需->提交回执所需
 *
 */
public class EntityGeneralOrderPaymentStatus implements Serializable {

    /**
     * 付款状态 0 未支付 6 支付中 1 支付成功
     */
    public String paymentStatus;

    @Override
    public String toString() {
        // The status prints quoted; its field comment lists 0, 6 and 1, but the value is never
        // checked here.
        return "EntityGeneralOrderPaymentStatus{" +
                "paymentStatus='" + paymentStatus + '\'' +
                '}';
    }
}
