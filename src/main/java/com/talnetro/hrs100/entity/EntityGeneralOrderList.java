/*
 * Represents one row of an order list: order id, number and status, description, product names and
 * logo, money figures, dates, user and login data, type ids and names, a payment count, the
 * responsible person, a deadline, a category id and the last communication entry. The money fields
 * paymentMoney, payTotalMoney, refundTotalMoney, payPaidMoney and refundPaidMoney are strings, so
 * "100.00" and "30.00" give a balance of 70 only after both are converted to numbers. parentTypeId
 * and typeId are the only ints. usermemberId is a String here but an int in
 * EntityEnterpriseBindInfo. productTypeName and typeName are kept side by side, and nothing here
 * ties them together.
 */
package com.talnetro.hrs100.entity;

import java.io.Serializable;

/**
 * 通用网页跳 服务群下获取订单列表所需
 *
 */
public class EntityGeneralOrderList implements Serializable {
    /**
     * 订单ID
     */
    public String orderId;
    /**
     * 状态
     */
    public String status;

    /**
     * 状态名称
     */
    public String statusName;

    /**
     * 订单描述
     */
    public String orderDesc;
    /**
     * 应付合计(未付款金额?)
     */
    public String paymentMoney;
    /**
     * 创建日期
     */
    public String createdDate;
    /**
     * PRODUCT_OUTER_NAME
     */
    public String productOuterName;
    /**
     * PRODUCT_SHORT_NAME
     */
    public String productShortName;
    /**
     * logo
     */
    public String logo;
    /**
     * 订单号
     */
    public String orderNo;
    /**
     * 用户ID
     */
    public String usermemberId;
    /**
     * 订单总金额
     */
    public String payTotalMoney;
    /**
     * 退款总金额
     */
    public String refundTotalMoney;
    /**
     * 订单已收金额
     */
    public String payPaidMoney;
    /**
     * 订单已付金额
     */
    public String refundPaidMoney;
    /**
     * 手机号码。公司订单显示公司hr联系人手机号码
     */
    public String mobile;
    /**
     * 内部产品名称
     */
    public String productInnerName;
    /**
     * 产品类别名称
     */
    public String productTypeName;
    /**
     * 上一级类别ID
     */
    public int parentTypeId;
    /**
     * 上一级类别名称
     */
    public String parentTypeName;
    /**
     * 类别ID
     */
    public int typeId;
    /**
     * 类别名称
     */
    public String typeName;
    /**
     * 登录名
     */
    public String loginName;
    /**
     * 订单用户类型
     */
    public String userType;
    /**
     * 所属用户
     */
    public String userName;
    /**
     * 最后更新时间
     */
    public String userUpdatedDate;
    /**
     * 需付款次数
     */
    public String paymentCnt;
    /**
     * 责任人
     */
    public String responsible;
    /**
     * 上门签约时间+服务开始时间+办理截止时间
     */
    public String deadline;
    /**
     * 前端使用
     */
    public String categoryId;

    /**
     * 最后沟通记录内容。显示那条评论的内容
     */
    public String lastCommunicationContent;
    /**
     * 最后沟通记录日期。显示那条记录的时间
     */
    public String lastCommunicationTime;

    @Override
    public String toString() {
        // parentTypeId and typeId print unquoted, while every string, money amounts and counts
        // included, prints quoted; output follows declaration order and ends with the two
        // last-communication fields. deadline prints as one string even though its field comment
        // lists three times, and this class never splits it.
        return "EntityGeneralOrderList{" +
                "orderId='" + orderId + '\'' +
                ", status='" + status + '\'' +
                ", statusName='" + statusName + '\'' +
                ", orderDesc='" + orderDesc + '\'' +
                ", paymentMoney='" + paymentMoney + '\'' +
                ", createdDate='" + createdDate + '\'' +
                ", productOuterName='" + productOuterName + '\'' +
                ", productShortName='" + productShortName + '\'' +
                ", logo='" + logo + '\'' +
                ", orderNo='" + orderNo + '\'' +
                ", usermemberId='" + usermemberId + '\'' +
                ", payTotalMoney='" + payTotalMoney + '\'' +
                ", refundTotalMoney='" + refundTotalMoney + '\'' +
                ", payPaidMoney='" + payPaidMoney + '\'' +
                ", refundPaidMoney='" + refundPaidMoney + '\'' +
                ", mobile='" + mobile + '\'' +
                ", productInnerName='" + productInnerName + '\'' +
                ", productTypeName='" + productTypeName + '\'' +
                ", parentTypeId=" + parentTypeId +
                ", parentTypeName='" + parentTypeName + '\'' +
                ", typeId=" + typeId +
                ", typeName='" + typeName + '\'' +
                ", loginName='" + loginName + '\'' +
                ", userType='" + userType + '\'' +
                ", userName='" + userName + '\'' +
                ", userUpdatedDate='" + userUpdatedDate + '\'' +
                ", paymentCnt='" + paymentCnt + '\'' +
                ", responsible='" + responsible + '\'' +
                ", deadline='" + deadline + '\'' +
                ", categoryId='" + categoryId + '\'' +
                ", lastCommunicationContent='" + lastCommunicationContent + '\'' +
                ", lastCommunicationTime='" + lastCommunicationTime + '\'' +
                '}';
    }
}
