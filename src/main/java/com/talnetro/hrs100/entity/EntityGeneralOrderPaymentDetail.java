/*
 * Describes one payment: its id, type, status, deletion flag, date, total, creation date and a
 * calculation formula string, with a list of EntityGeneralOrderPaymentList items for its service
 * lines. totalMoney is a string, and nothing here checks it against the item amounts.
 */
package com.talnetro.hrs100.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 通用网页跳 订单信息付款 item
 *
 */
public class EntityGeneralOrderPaymentDetail implements Serializable {
    /**
     * 付款ID
     */
    public String paymentId;

    /**
     * 支付类型
     */
    public String paymentType;

    /**
     * 支付状态
     */
    public String paymentStatus;

    /**
     * 服务是否删除
     */
    public String isDelete;

    /**
     * 付款日期
     */
    public String paymentDate;

    /**
     * 总金额
     */
    public String totalMoney;

    /**
     * 创建日期
     */
    public String createdDate;

    /**
     * 计算公式
     */
    public String paymentFunction;

    /**
     * 服务项
     */
    public List<EntityGeneralOrderPaymentList> paymentItem;

    @Override
    public String toString() {
        // Unlike most of these classes, paymentType, paymentStatus, isDelete, totalMoney and
        // paymentFunction print without quotes even though they are strings; the item list prints
        // through each item's toString.
        return "EntityGeneralOrderPaymentDetail{" +
                "paymentId='" + paymentId + '\'' +
                ", paymentType=" + paymentType +
                ", paymentStatus=" + paymentStatus +
                ", isDelete=" + isDelete +
                ", paymentDate='" + paymentDate + '\'' +
                ", totalMoney=" + totalMoney +
                ", createdDate='" + createdDate + '\'' +
                ", paymentFunction=" + paymentFunction +
                ", paymentItem=" + paymentItem +
                '}';
    }
}
