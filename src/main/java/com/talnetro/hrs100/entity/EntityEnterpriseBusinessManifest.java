/*
 * Carries business summary data for the enterprise space: a business code with its display name,
 * unpaid, paid and total figures as doubles, and lists of EntityPayCity and EntityBusinessCode
 * items. Fields are public and set directly, with no constructor or accessor. No serialVersionUID
 * is declared.
 */
package com.talnetro.hrs100.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 企业空间 业务数据
 *
 */
public class EntityEnterpriseBusinessManifest implements Serializable {

    /**
     * 名录名称
     */
    public String bizCode;

    /**
     * 名录名称 ： 展示
     */
    public String bizCodeName;

    /**
     * 应付未付款
     */
    public double unpay;

    /**
     * 以付款
     */
    public double paid;

    /**
     * 业务总数
     */
    public double total;

    /**
     * 流动性公司
     */
    public List<EntityPayCity> cityList;

    /**
     * 业务总数 列表
     */
    public List<EntityBusinessCode> bizList;

    @Override
    public String toString() {
        // Both lists print through their elements' toString, and a list never assigned prints as
        // null.
        return "EntityEnterpriseBusinessManifest{" +
                "bizCode='" + bizCode + '\'' +
                ", bizCodeName='" + bizCodeName + '\'' +
                ", unpay=" + unpay +
                ", paid=" + paid +
                ", total=" + total +
                ", cityList=" + cityList +
                ", bizList=" + bizList +
                '}';
    }
}
