/*
 * Holds the full detail of one order: ids and number, product fields, order text, dates, contact
 * phone and email, status code and name, unpaid count, type names, creator, deadline, the order
 * user, a source platform and a remark. Six lists of EntityServiceGroup hold the service details
 * and the people by role: first responsible, current responsible, coordinators, those needing
 * attention and those in charge. Almost every scalar is a String, dates and counts included;
 * parentTypeId is the only int. The lists stay null until assigned, and iterating one that was
 * never set throws NullPointerException.
 */
package com.talnetro.hrs100.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 通用网页跳 订单详情所需
 *
 */
public class EntityGeneralOrderDetail implements Serializable {
    /**
     * 订单id
     */
    public String orderId;

    /**
     * 订单编码
     */
    public String orderNo;

    /**
     * 完整的产品ID
     */
    public String productId;

    /**
     * 上一级类别ID
     */
    public int parentTypeId;

    /**
     * 产品简称
     */
    public String shortName;

    /**
     * 产品图标
     */
    public String logo;

    /**
     * 订单名称
     */
    public String orderDesc;

    /**
     * 创建日期
     */
    public String createdDate;

    /**
     * 手机号码
     */
    public String phone;

    /**
     * 邮箱地址
     */
    public String email;

    /**
     * 支付状态
     */
    public String orderStatus;

    /**
     * 支付状态
     */
    public String statusName;

    /**
     * 未付款
     */
    public String unPaymentCnt;

    /**
     * 内部产品名称
     */
    public String innerName;

    /**
     * 外部产品名称
     */
    public String outerName;

    /**
     * 上一级类别名称
     */
    public String parentTypeName;

    /**
     * 类别名称
     */
    public String typeName;

    /**
     * 创建人角色名称
     */
    public String createdRole;

    /**
     * 创建人
     */
    public String createdBy;

    /**
     * 要求完成时间
     */
    public String deadline;

    /**
     * 订单用户ID
     */
    public String userId;

    /**
     * 订单用户姓名
     */
    public String userName;

    /**
     * 经典事务 订单详情列表数据
     */
    public List<EntityServiceGroup> service;

    /**
     * 责任人
     */
    public List<EntityServiceGroup> firstResponsible;

    /**
     * 当前订单责任人
     */
    public List<EntityServiceGroup> currentResponsible;

    /**
     * 协同服务人员
     */
    public List<EntityServiceGroup> coordinator;

    /**
     * 需要关注
     */
    public List<EntityServiceGroup> attention;

    /**
     * 订单来源
     */
    public String srcPlatform;

    /**
     * 订单备注
     */
    public String mark;

    /**
     * These three update fields carry no field comment; they are plain strings, and nothing here
     * parses the dates.
     */
    public String backUpdatedBy;
    public String backUpdatedDate;
    /**
     * Kept apart from backUpdatedDate; this class does not relate the two.
     */
    public String updatedDate;

    /**
     * 负责人 责任人赋予的身份角色
     */
    public List<EntityServiceGroup> charge;

    /**
     * Shares its name with a field of EntityGeneralOrderDes; here it is a plain string with no
     * field comment.
     */
    public String backDesc;

    @Override
    public String toString() {
        // Each list prints through its elements' toString, so an empty list shows [] and an
        // unassigned one null; charge comes after updatedDate, following declaration order.
        return "EntityGeneralOrderDetail{" +
                "orderId='" + orderId + '\'' +
                ", orderNo='" + orderNo + '\'' +
                ", productId='" + productId + '\'' +
                ", parentTypeId=" + parentTypeId +
                ", shortName='" + shortName + '\'' +
                ", logo='" + logo + '\'' +
                ", orderDesc='" + orderDesc + '\'' +
                ", createdDate='" + createdDate + '\'' +
                ", phone='" + phone + '\'' +
                ", email='" + email + '\'' +
                ", orderStatus='" + orderStatus + '\'' +
                ", statusName='" + statusName + '\'' +
                ", unPaymentCnt='" + unPaymentCnt + '\'' +
                ", innerName='" + innerName + '\'' +
                ", outerName='" + outerName + '\'' +
                ", parentTypeName='" + parentTypeName + '\'' +
                ", typeName='" + typeName + '\'' +
                ", createdRole='" + createdRole + '\'' +
                ", createdBy='" + createdBy + '\'' +
                ", deadline='" + deadline + '\'' +
                ", userId='" + userId + '\'' +
                ", userName='" + userName + '\'' +
                ", service=" + service +
                ", firstResponsible=" + firstResponsible +
                ", currentResponsible=" + currentResponsible +
                ", coordinator=" + coordinator +
                ", attention=" + attention +
                ", srcPlatform='" + srcPlatform + '\'' +
                ", mark='" + mark + '\'' +
                ", backUpdatedBy='" + backUpdatedBy + '\'' +
                ", backUpdatedDate='" + backUpdatedDate + '\'' +
                ", updatedDate='" + updatedDate + '\'' +
                ", charge=" + charge +
                ", backDesc='" + backDesc + '\'' +
                '}';
    }
}
