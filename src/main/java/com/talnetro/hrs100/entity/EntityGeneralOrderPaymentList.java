/*
 * Describes one service item inside a payment: id, code, name, nominal, amount and description,
 * all strings; EntityGeneralOrderPaymentDetail keeps a list of these.
 */
package com.talnetro.hrs100.entity;

import java.io.Serializable;

/**
 * 通用网页跳 订单信息付款项 item
 *
 */
public class EntityGeneralOrderPaymentList implements Serializable {
    /**
     * 服务项ID
     */
    public String itemId;

    /**
     * 服务码
     */
    public String itemCode;

    /**
     * 服务名
     */
    public String itemName;

    /**
     * 名义
     */
    public String itemNominal;

    /**
     * 金额
     */
    public String itemMoney;

    /**
     * 服务描述
     */
    public String itemDesc;

    @Override
    public String toString() {
        // itemMoney prints quoted and as received, for example '50.00', with no number formatting.
        return "EntityGeneralOrderPaymentList{" +
                "itemId='" + itemId + '\'' +
                ", itemCode='" + itemCode + '\'' +
                ", itemName='" + itemName + '\'' +
                ", itemNominal='" + itemNominal + '\'' +
                ", itemMoney='" + itemMoney + '\'' +
                ", itemDesc='" + itemDesc + '\'' +
                '}';
    }
}
