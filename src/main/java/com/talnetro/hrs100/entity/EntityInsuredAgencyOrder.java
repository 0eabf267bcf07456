/*
 * One agency order of an insured employee: where insurance is paid, the year and month it takes
 * effect, the amount due and its current status.
 */
package com.talnetro.hrs100.entity;

import java.io.Serializable;

/**
 * 参保员工的代理订单
 */
public class EntityInsuredAgencyOrder implements Serializable {
    public int orderId;//订单ID
    public String provinceName;//参保省
    public String cityName;//参保市
    /**
     * Year and month are separate strings, so compare or sort them as numbers only after parsing.
     */
    public String excuteYear;//执行年
    public String excuteMonth;//执行月
    public double payment;//应缴金额
    public int currentStatus;//当前状态
    public String currentStatusName;//当前状态名称

    @Override
    public String toString() {
        return "EntityInsuredAgencyOrder{" +
                "orderId=" + orderId +
                ", provinceName='" + provinceName + '\'' +
                ", cityName='" + cityName + '\'' +
                ", excuteYear='" + excuteYear + '\'' +
                ", excuteMonth='" + excuteMonth + '\'' +
                ", payment=" + payment +
                ", currentStatus=" + currentStatus +
                ", currentStatusName='" + currentStatusName + '\'' +
                '}';
    }
}
