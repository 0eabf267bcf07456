/*
 * Holds the slim list form of a service period. Its fields are a subset of
 * EntityServicePeriodDetail plus the long servicePeriodId, which EntityServiceFeeParams carries
 * when one period is selected.
 */
package com.talnetro.hrs100.entity;

import java.io.Serializable;

/**
 * 服务周期列表类
 *
 */

public class EntityServicePeriodList implements Serializable{

    public long servicePeriodId; //服务周期id
    public String insuredCity; //参保城市名称
    public String begin; //	约定开始日期 2017-12-01
    public String end; //约定结束日期 2017-12-01
    public boolean isAutoCreate; //是否自动生成
    /**
     * Uses the same state codes as the detail class. An unset instance holds 0, which is none of
     * them.
     */
    public int state; //服务周期状态:1有效  2无效 3延期

    @Override
    public String toString() {
        return "EntityServicePeriodList{" +
                "servicePeriodId='" + servicePeriodId + '\'' +
                ", insuredCity='" + insuredCity + '\'' +
                ", begin='" + begin + '\'' +
                ", end='" + end + '\'' +
                ", isAutoCreate=" + isAutoCreate +
                ", state=" + state +
                '}';
    }
}
