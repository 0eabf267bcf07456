/*
 * Serializable line for one insurance type, holding company and individual bases, ratios,
 * additions and resulting money, plus flags for selection, customer type, payer and editability.
 * Every field is public and there is no logic, so nothing recomputes companyMoney or
 * individualMoney when a base or ratio changes; code that edits those inputs must update the
 * amounts too.
 */
package com.talnetro.hrs100.entity;

import java.io.Serializable;

/**
 * 基数明细实体类
 */
public class EntityBaseNumberPaymentDetail implements Serializable{
    public int baseNumberId;
    public int insuranceType; // 保险类型  1-失业
    public String insuranceTypeName; // 保险类型名称
    public boolean userType;  // 客户类型 [false]上保代缴 [true]异地转入
    public boolean isSelected; // [true]选中
    public double companyBaseNumber;  // 公司基础数
    public double individualBaseNumber;// 个人基础数
    public double companyRatio;  // 公司比率
    public double individualRatio; // 个人比率
    public double companyAdditionAmount;  //公司补充扣数
    public double individualAdditionAmount;  // 个人补充扣数
    public double companyMoney;  // 公司金额
    public double individualMoney; // 个人金额
    /**
     * Defaults to 0, which is none of the three listed codes, so an unset object matches no
     * payment kind.
     */
    public int paymentType; // 缴纳类型  1代表商保，2代表社保，3代表公积金
    public boolean isPayToAgent; // [true]代缴金额 否则就是 公司员工费用 注此保险类型所有警惕所有缴纳比率请不修改

    public String remark;  // 备注
    /**
     * Defaults to false, so an object built without setting it is not marked as locked.
     */
    public boolean isMobile;   // 移动端调整基数时赋值 true 无法编辑

    @Override
    public String toString() {
        return "EntityBaseNumberPaymentDetail{" +
                "baseNumberId=" + baseNumberId +
                ", insuranceType=" + insuranceType +
                ", insuranceTypeName='" + insuranceTypeName + '\'' +
                ", userType=" + userType +
                ", isSelected=" + isSelected +
                ", companyBaseNumber=" + companyBaseNumber +
                ", individualBaseNumber=" + individualBaseNumber +
                ", companyRatio=" + companyRatio +
                ", individualRatio=" + individualRatio +
                ", companyAdditionAmount=" + companyAdditionAmount +
                ", individualAdditionAmount=" + individualAdditionAmount +
                ", companyMoney=" + companyMoney +
                ", individualMoney=" + individualMoney +
                ", paymentType=" + paymentType +
                ", isPayToAgent=" + isPayToAgent +
                ", remark='" + remark + '\'' +
                ", isMobile=" + isMobile +
                '}';
    }
}
