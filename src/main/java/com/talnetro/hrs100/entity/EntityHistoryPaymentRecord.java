package com.talnetro.hrs100.entity;

import java.io.Serializable;

/**
 * 托管 缴费记录 (历史缴费 / 缴费计划)
 */
public class EntityHistoryPaymentRecord implements Serializable {
    public int id;//记录ID
    public String docNo;//单据号
    public String bizType;//业务类型, 如 BZ0008
    public String employeeName;//员工姓名
    public String identityCard;//身份证号
    public String residence;//户籍所在地
    public String personalCategoryName;//户口性质
    public String paymentCity;//缴费城市
    public String isNew;//是否新参保 ("是"/"否")
    public String handleMonth;//缴费月份
    public String schemeName;//方案名称
    public double baseNumber;//缴费基数
    public double allTotalPay;//缴费合计
    public double latefee;//滞纳金
    /**
     * 0 normal payment, 1 back payment.
     */
    public int isRepay;//是否补缴
    /**
     * 1, 2 or 3; statusName holds the matching text.
     */
    public int status;//状态
    public String statusName;//状态名称

    @Override
    public String toString() {
        return "EntityHistoryPaymentRecord{" +
                "id=" + id +
                ", docNo='" + docNo + '\'' +
                ", bizType='" + bizType + '\'' +
                ", employeeName='" + employeeName + '\'' +
                ", identityCard='" + identityCard + '\'' +
                ", residence='" + residence + '\'' +
                ", personalCategoryName='" + personalCategoryName + '\'' +
                ", paymentCity='" + paymentCity + '\'' +
                ", isNew='" + isNew + '\'' +
                ", handleMonth='" + handleMonth + '\'' +
                ", schemeName='" + schemeName + '\'' +
                ", baseNumber=" + baseNumber +
                ", allTotalPay=" + allTotalPay +
                ", latefee=" + latefee +
                ", isRepay=" + isRepay +
                ", status=" + status +
                ", statusName='" + statusName + '\'' +
                '}';
    }
}
