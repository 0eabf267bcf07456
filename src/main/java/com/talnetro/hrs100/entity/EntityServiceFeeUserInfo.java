/*
 * Holds one person's line inside a service-fee list: name, ID card, month, amount and a status
 * code with its display name.
 */
package com.talnetro.hrs100.entity;

import java.io.Serializable;

public class EntityServiceFeeUserInfo implements Serializable {
    public String name;//姓名
    public String idCard;//身份证
    public String planMonth;//yyyy-MM
    public double money;//金额
    /**
     * The codes are kept in a double. Whole numbers such as 1 and 2 are exact in a double, so
     * equality checks against them hold.
     */
    public double status;//1正常 2减员
    public String statusName;//人员状态名称

    @Override
    public String toString() {
        return "EntityServiceFeeUserInfo{" +
                "name='" + name + '\'' +
                ", idCard='" + idCard + '\'' +
                ", planMonth='" + planMonth + '\'' +
                ", money=" + money +
                ", status=" + status +
                ", statusName=" + statusName +
                '}';
    }
}
