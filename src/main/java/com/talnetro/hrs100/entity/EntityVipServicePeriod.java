/*
 * Describes one service period of a gold enterprise membership. It holds begin and end dates, a
 * status code, the number of people served, the membership fee, a description and a creation time.
 * Dates are kept as text, and toString prints every field.
 */
package com.talnetro.hrs100.entity;

import java.io.Serializable;

/**
 * 黄金企业会员的服务期
 */
public class EntityVipServicePeriod implements Serializable {
    /**
     * Begin and end are Strings, so the class neither parses them nor checks that begin comes
     * before end.
     */
    public String beginDate;//开始日期
    public String endDate;//结束日期
    /**
     * 1 in effect; anything else has lapsed.
     */
    public int status;//状态
    public int person;//服务人数
    /**
     * A double; toString prints a fee of 100 as 100.0.
     */
    public double vipFee;//会员费
    public String description;//服务说明
    public String createDate;//创建时间

    @Override
    public String toString() {
        return "EntityVipServicePeriod{" +
                "beginDate='" + beginDate + '\'' +
                ", endDate='" + endDate + '\'' +
                ", status=" + status +
                ", person=" + person +
                ", vipFee=" + vipFee +
                ", description='" + description + '\'' +
                ", createDate='" + createDate + '\'' +
                '}';
    }
}
