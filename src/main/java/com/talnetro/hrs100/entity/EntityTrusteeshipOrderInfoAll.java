/*
 * Holds the detail of one order for a single employee. It covers the old and new contribution
 * base, the scheme, household-registration category and city codes, new or transfer-in, the
 * insured city, the late fee and the personal and enterprise totals. It also records the increase
 * date, refund and make-up amounts, and the change reason. It is nested as orderInfo in
 * EntityTrusteeshipOrderList.
 */
package com.talnetro.hrs100.entity;

import java.io.Serializable;

/**
 * Description:账单明细实体类
 */

public class EntityTrusteeshipOrderInfoAll implements Serializable {

    public int employeeId;//员工id
    public double baseNumber; //新增后基数
    public int schemeId; //方案id
    /**
     * personalCategory and registeredCategory are both int codes for urban versus rural. They are
     * separate fields with no link between them here.
     */
    public int personalCategory;// 户籍类型(城镇和农村)
    /**
     * An int city id, not a name.
     */
    public int registeredCity;  //	户口所在地
    public int registeredCategory; //	户口类别(城镇和农村)
    /**
     * Same coding as EntityTrusteeshipOrder.isNew, so the value can be copied across unchanged.
     */
    public int isNew ; //新增 转入  1转入  0新增
    public String hospitals; //	所属医院
    public String identityCard;//	身份证
    public String employeeName;//	员工姓名
    public int  cityId; //	参保城市Id
    public String cityName; //	参保城市名称
    public String schemeName;   //	方案名称
    public double latefee; //	滞纳金
    public double personalTotalPay; //	个人缴纳总额
    public double  enterpriseTotalPay; //	企业缴纳总额
    /**
     * Despite the month name, the comment gives a full yyyy-MM-dd date string.
     */
    public String increaseMonth; //增员月  yyyy-MM-dd
    /**
     * refundfee and makeupfee are stored amounts. They are not computed from the difference
     * between oldBaseNumber and baseNumber.
     */
    public double  refundfee; //退费
    public double  makeupfee; //补费
    public double  oldBaseNumber; //原基数
    public String  orderReason; //变更原因

    @Override
    public String toString() {
        return "EntityTrusteeshipOrderInfoAll{" +
                "employeeId=" + employeeId +
                ", baseNumber=" + baseNumber +
                ", schemeId=" + schemeId +
                ", personalCategory=" + personalCategory +
                ", registeredCity=" + registeredCity +
                ", registeredCategory=" + registeredCategory +
                ", isNew=" + isNew +
                ", hospitals='" + hospitals + '\'' +
                ", identityCard='" + identityCard + '\'' +
                ", employeeName='" + employeeName + '\'' +
                ", cityId=" + cityId +
                ", cityName='" + cityName + '\'' +
                ", schemeName='" + schemeName + '\'' +
                ", latefee=" + latefee +
                ", personalTotalPay=" + personalTotalPay +
                ", enterpriseTotalPay=" + enterpriseTotalPay +
                ", increaseMonth='" + increaseMonth + '\'' +
                ", refundfee=" + refundfee +
                ", makeupfee=" + makeupfee +
                ", oldBaseNumber=" + oldBaseNumber +
                ", orderReason='" + orderReason + '\'' +
                '}';
    }
}
