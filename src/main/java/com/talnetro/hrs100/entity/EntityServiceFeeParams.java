/*
 * Bundles the conditions used to query or set service fees. It holds the creation start year and
 * month, a period length, the employee, the insured city and business type, default months, and
 * the fields that describe one service period: id, auto-create flag, biz code, state and amount
 * due.
 */
package com.talnetro.hrs100.entity;

import java.io.Serializable;

/**
 * 服务费设置查询一堆条件
 *
 */

public class EntityServiceFeeParams implements Serializable{
    /**
     * Year and month are separate strings, not one date value, so callers join them themselves.
     */
    public String beginYear;//创建开始的年份
    public String beginMonth;//	创建开始的月份
    /**
     * Counts months: 3 stands for a quarter, 6 for a half year and 12 for a year.
     */
    public int duration; //	 约定周期:1月；3季；6半年；12年
    public String employeeId;//员工id
    public int insuredCityId; //参保城市id
    public String insuredCityName; //参保城市名称
    public int  businessType; //服务类型1社保 4公积金
    public int  defaultMonths; //默认月份

    /**
     * A boolean field defaults to false, so an unset instance means not auto-created.
     */
    public boolean  isAutoCreate; //是否自动生成
    /**
     * A long, the same type as EntityServicePeriodList.servicePeriodId, which lets a list row's id
     * be copied straight in.
     */
    public long  servicePeriodId; //服务周期id
    public String bizCode;//	服务费类型
    public int state;//服务周期状态:1有效  2无效 3延期
    public double money;//	服务周期到期应付金额


    @Override
    public String toString() {
        return "EntityServiceFeeParams{" +
                "beginYear='" + beginYear + '\'' +
                ", beginMonth='" + beginMonth + '\'' +
                ", duration=" + duration +
                ", employeeId='" + employeeId + '\'' +
                ", insuredCityId=" + insuredCityId +
                ", businessType=" + businessType +
                ", defaultMonths=" + defaultMonths +
                ", isAutoCreate=" + isAutoCreate +
                ", servicePeriodId='" + servicePeriodId + '\'' +
                ", bizCode='" + bizCode + '\'' +
                ", state='" + state + '\'' +
                ", money='" + money + '\'' +
                '}';
    }
}
