/*
 * Holds one bill in the agency bill list. It covers the customer, the responsible person and the
 * account, the order number and type, the handling and execution months, enterprise, personal and
 * total payments, and order and handling status codes with their names. It also holds audit
 * fields, one nested EntityTrusteeshipOrderInfoAll and a list of EntityTrusteeshipPaymentDetail.
 * toString includes the nested objects through their own toString calls.
 */
package com.talnetro.hrs100.entity;

import java.io.Serializable;
import java.util.List;

/**
 * description:代理账单列表
 */

public class EntityTrusteeshipOrderList implements Serializable {

    public int id;//	账单Id
    public int usermemberId;//	客户Id
    public String responsibleId;//	负责人Id
    public int accountId;//	账户Id
    public String orderNo;//	订单编号
    public int orderType;//	订单类型
    public String handleMonth;//	处理月份
    public String handleDeadline;//	处理截止日期
    public String executionMonth;//	执行月
    /**
     * The three payment fields are stored as given; nothing here checks that totalPayment equals
     * the other two combined.
     */
    public double enterprisePayment;//	企业费用合计
    public double personalPayment;//	个人费用合计
    public double totalPayment;//	费用总计
    /**
     * orderStatus and handleStatus are stored apart from their ...Name text fields below, so the
     * code and its text must be set together.
     */
    public int orderStatus;//	订单状态
    public int handleStatus;//	处理状态
    /**
     * Null unless assigned. toString then prints "null" without throwing.
     */
    public EntityTrusteeshipOrderInfoAll orderInfo;//	账单信息
    /**
     * No initializer, so unlike the lists in EntitySetDepartmentInfo it is null until assigned.
     * Callers must check before iterating.
     */
    public List<EntityTrusteeshipPaymentDetail> detailInfo;//	账单详细
    public String remark;//	备注
    public String createdDate;//	创建时间
    public String createdBy;//	创建人
    public String updatedDate;//	更新时间
    public String updatedBy;//	更新人
    public String accountType;//	账号类型
    public String orderTypeName;//	订单类型
    public String orderStatusName;//	订单状态
    public String handleStatusName;//	处理状态

    @Override
    public String toString() {
        return "EntityTrusteeshipOrderList{" +
                "id=" + id +
                ", usermemberId=" + usermemberId +
                ", responsibleId=" + responsibleId +
                ", accountId=" + accountId +
                ", orderNo='" + orderNo + '\'' +
                ", orderType=" + orderType +
                ", handleMonth='" + handleMonth + '\'' +
                ", handleDeadline='" + handleDeadline + '\'' +
                ", executionMonth='" + executionMonth + '\'' +
                ", enterprisePayment=" + enterprisePayment +
                ", personalPayment=" + personalPayment +
                ", totalPayment=" + totalPayment +
                ", orderStatus=" + orderStatus +
                ", handleStatus=" + handleStatus +
                ", orderInfo=" + orderInfo +
                ", detailInfo=" + detailInfo +
                ", remark='" + remark + '\'' +
                ", createdDate='" + createdDate + '\'' +
                ", createdBy='" + createdBy + '\'' +
                ", updatedDate='" + updatedDate + '\'' +
                ", updatedBy='" + updatedBy + '\'' +
                ", accountType='" + accountType + '\'' +
                ", orderTypeName='" + orderTypeName + '\'' +
                ", orderStatusName='" + orderStatusName + '\'' +
                ", handleStatusName='" + handleStatusName + '\'' +
                '}';
    }
}
