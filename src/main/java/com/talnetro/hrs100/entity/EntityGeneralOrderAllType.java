/*
 * Summarises one product together with its order count: product id, inner, outer and short names,
 * logo, type name, a service-required flag and the count. Every field is a String, including the
 * numeric orderCnt and the flag whose values the field comment lists as 0, 1 and 2, so callers
 * must parse them before comparing.
 */
package com.talnetro.hrs100.entity;

import java.io.Serializable;

/**
 * 通用网页跳 订单数据所需
 *
 */
public class EntityGeneralOrderAllType implements Serializable {
    /**
     * 完整的产品ID
     */
    public String productId;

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
     * 产品图标
     */
    public String logo;

    /**
     * 订单类别名称
     */
    public String typeName;

    /**
     * 业务办理 0需要服务 1不需要服务 2相关材料 不需要经典事务查询
     */
    public String isServiceRequired;

    /**
     * 有多少订单
     */
    public String orderCnt;

    @Override
    public String toString() {
        // orderCnt prints before isServiceRequired, the reverse of their declaration order.
        return "EntityGeneralOrderAllType{" +
                "productId='" + productId + '\'' +
                ", innerName='" + innerName + '\'' +
                ", outerName='" + outerName + '\'' +
                ", shortName='" + shortName + '\'' +
                ", logo='" + logo + '\'' +
                ", typeName='" + typeName + '\'' +
                ", orderCnt='" + orderCnt + '\'' +
                ", isServiceRequired='" + isServiceRequired + '\'' +
                '}';
    }
}
