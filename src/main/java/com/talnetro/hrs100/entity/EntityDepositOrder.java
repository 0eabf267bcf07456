/*
 * Records one deposit-account transaction: order id, business code and name, direction, outcome,
 * time, amount and remark.
 */
package com.talnetro.hrs100.entity;

import java.io.Serializable;

/** 	保证金账户流水 */
public class EntityDepositOrder implements Serializable {
    /**
     * A string here, while EntityBusinessSAIManifest keeps its orderId as an int.
     */
    public String orderId;// 订单号
    public int businessCode;//	业务编号
    public String businessName;//业务名称
    public int tradeType;// 交易类型 1-收入，2-支出 支出单独显示
    /**
     * Here 0 means success, so an object whose state was never set reads as a successful trade.
     */
    public int tradeState;// 交易状态 0交易成功 1交易失败
    public String tradeTime;// 交易时间
    public double tradeMoney;// 交易金额 收入单独显示
    public String description;// 交易备注  支出交易单独显示

    @Override
    public String toString() {
        return "EntityDepositOrder{" +
                "orderId=" + orderId +
                ", businessCode=" + businessCode +
                ", businessName='" + businessName + '\'' +
                ", tradeType=" + tradeType +
                ", tradeState=" + tradeState +
                ", tradeTime='" + tradeTime + '\'' +
                ", tradeMoney=" + tradeMoney +
                ", description='" + description + '\'' +
                '}';
    }
}
