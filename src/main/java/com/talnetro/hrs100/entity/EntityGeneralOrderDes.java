/*
 * Describes a product reached by its product id: its type and parent type with names, what the
 * type pertains to, inner, outer and short names, a business code, app and web logos, three
 * description texts, a responsible role, a product status with its name, an order description
 * template and a business description. Ids, pertain and productStatus are ints, while names and
 * texts are strings. productId is an int here but a String in EntityGeneralOrderAllType and
 * EntityGeneralOrderDetail, so moving an id between them needs a conversion. With public fields
 * and no constructor, any int the caller never sets reads as 0.
 */
package com.talnetro.hrs100.entity;

import java.io.Serializable;

/**
 * 通用网页跳ProductID入口所需
 *
 */
public class EntityGeneralOrderDes implements Serializable {
    /**
     * 完整的产品ID
     */
    public int productId;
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
     * 类别所属
     */
    public int pertain;
    /**
     * 类别所属名称
     */
    public String pertainName;
    /**
     * 内部产品名称
     */
    public String innerName;
    /**
     * 外部产品名称
     */
    public String outerName;
    /**
     * 产品简称
     */
    public String shortName;

    /**
     * 业务编号
     */
    public String businessCode;

    /**
     * 产品图标
     */
    public String logo;
    /**
     * web端的产品图标
     */
    public String webLogo;

    /**
     * 订单模板（介绍）
     */
    public String webDesc;
    /**
     * 订单模板（介绍）
     */
    public String appDesc;
    /**
     * 订单模板（介绍）
     */
    public String backDesc;
    /**
     * 责任人角色
     */
    public String responsibleRole;
    /**
     * 产品状态
     */
    public int productStatus;
    /**
     * 状态名称
     */
    public String statusName;
    /**
     * 订单描述模板
     */
    public String orderDescTemplate;
    /**
     * 业务描述
     */
    public String businessDesc;

    /**
     * Gives all 21 fields on one line; strings never set print as 'null' and ints never set print
     * as 0.
     */
    @Override
    public String toString() {
        // Fields print in declaration order. Ids, pertain and productStatus appear unquoted;
        // every string is quoted.
        return "EntityGeneralOrderDes{" +
                "productId=" + productId +
                ", parentTypeId=" + parentTypeId +
                ", parentTypeName='" + parentTypeName + '\'' +
                ", typeId=" + typeId +
                ", typeName='" + typeName + '\'' +
                ", pertain=" + pertain +
                ", pertainName='" + pertainName + '\'' +
                ", innerName='" + innerName + '\'' +
                ", outerName='" + outerName + '\'' +
                ", shortName='" + shortName + '\'' +
                ", businessCode='" + businessCode + '\'' +
                ", logo='" + logo + '\'' +
                ", webLogo='" + webLogo + '\'' +
                ", webDesc='" + webDesc + '\'' +
                ", appDesc='" + appDesc + '\'' +
                ", backDesc='" + backDesc + '\'' +
                ", responsibleRole='" + responsibleRole + '\'' +
                ", productStatus=" + productStatus +
                ", statusName='" + statusName + '\'' +
                ", orderDescTemplate='" + orderDescTemplate + '\'' +
                ", businessDesc='" + businessDesc + '\'' +
                '}';
    }
}
