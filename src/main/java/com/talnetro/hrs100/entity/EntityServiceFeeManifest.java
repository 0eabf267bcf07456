/*
 * Describes one row of a service-fee list, grouped by business type and city for a plan month. It
 * carries the head count and three amounts: the total, the amount to deduct and the amount already
 * paid. The per-person lines that make up the row sit in itemList as EntityServiceFeeUserInfo
 * objects.
 */
package com.talnetro.hrs100.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Description:服务费清单详情实体类
 */

public class EntityServiceFeeManifest implements Serializable {

    public int bizCodeType;//服务代码类型
    public String businessName;//代理类型名称 ,如 社保补缴
    public int cityId;//城市id
    public String cityName;// 城市名称
    /**
     * planMonth here has no separator, while EntityServiceFeeUserInfo.planMonth uses yyyy-MM, so
     * the two cannot be compared as strings without reformatting.
     */
    public String planMonth;// yyyyMM
    public String dueDate;// yyyy-MM-dd
    public int peopleCount;// 人数
    public double money;// 金额
    public double payMoney;// 扣产金额
    public double paidMoney;//已付
    /**
     * May be null. Concatenation in toString then prints "null"; otherwise List.toString calls
     * each element's toString in turn.
     */
    public List<EntityServiceFeeUserInfo> itemList;

    @Override
    public String toString() {
        return "EntityServiceFeeManifest{" +
                "bizCodeType=" + bizCodeType +
                ", businessName='" + businessName + '\'' +
                ", cityId=" + cityId +
                ", cityName='" + cityName + '\'' +
                ", planMonth='" + planMonth + '\'' +
                ", dueDate='" + dueDate + '\'' +
                ", peopleCount=" + peopleCount +
                ", money=" + money +
                ", payMoney=" + payMoney +
                ", paidMoney=" + paidMoney +
                ", itemList=" + itemList +
                '}';
    }
}
