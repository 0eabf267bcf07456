/*
 * Holds one special-approval order: its id, amount, product, fee type, a status code with its
 * description, and the submit date.
 */
package com.talnetro.hrs100.entity;

import java.io.Serializable;

/**
 * Description:专项审批订单实体
 */

public class EntitySpecialServiceOrder implements Serializable{

    public int id;// 订单Id
    public double money;// 订单金额
    public String productName;// 产品名称 意外险 补充保险
    public String itemNominal;// 费用类型 工本费 代审核费
    public int status;// 订单状态
    /**
     * Set independently of status. This class never derives one from the other.
     */
    public String statusName;// 订单事项描述
    public String createdDate;// 提交日期

    @Override
    public String toString() {
        return "EntitySpecialServiceOrder{" +
                "id=" + id +
                ", money=" + money +
                ", productName='" + productName + '\'' +
                ", itemNominal='" + itemNominal + '\'' +
                ", status=" + status +
                ", statusName='" + statusName + '\'' +
                ", createdDate='" + createdDate + '\'' +
                '}';
    }
}
