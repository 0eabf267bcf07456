/*
 * Holds one agency order per employee and plan month. It covers the insured city and its province,
 * the amount and payment due, whether it is new or a transfer in, and a current status with its
 * display name. It also holds the employee's personal and household-registration details.
 */
package com.talnetro.hrs100.entity;

import java.io.Serializable;

/**
 * Description:账单实体类
 */

public class EntityTrusteeshipOrder implements Serializable {

    public int orderId;//订单ID
    public String docNo;//订单编号
    public int userMemberId;//会员ID
    /**
     * A long here, while EntityTrusteeshipOrderInfoAll.employeeId is an int, so copying between
     * them needs a cast.
     */
    public long employeeId;//员工ID
    public int toCityId;//参保城市ID
    public String toCityName;//参保城市NAME
    public int toCityIdParentId;//所属省份ID
    public String toCityIdParentName;//所属省份NAME
    /**
     * Month without a separator, the same form as EntityServiceFeeManifest.planMonth.
     */
    public String planMonth;//yyyyMM
    public double socialSecurityNumber;//金额
    /**
     * The default 0 reads as new.
     */
    public int isNew; //新增或转入  0新增  1 转入
    public double payment;//应付
    /**
     * The default 0 reads as pending. Note that 9, not 5, is transfer in here.
     */
    public int currentStatus; // 1已添加 2降基数 3补差额 4 关闭 5申请黑名单 6 转出 7提交 8 申请 9 转入 0待处理
    public String currentStatusName;// 1已添加 2降基数 3补差额 4 关闭 5申请黑名单 6 转出 7提交 8 申请 9 转入 0待处理

    //附加信息
    public String personalName;//员工姓名
    /**
     * The personal and registration fields are extra data carried with the order and are not used
     * by any logic in this class.
     */
    public String personalIdCardNo;//身份证号
    public String personalMobile;//手机
    public String personalCompany;//公司
    public String personalContact;//联系人
    public int regResidenceProvinceId;//户籍辖区属省份
    public int regResidenceCityId;//户籍辖区属城市
    public String regResidenceCityName;//户籍辖区名称
    public String regResidenceProvinceName;//户籍辖区省份名称
    /**
     * Only 1 and 2 are listed codes; an unset instance holds 0.
     */
    public int regResidenceProperty;//户籍类型 1:城镇  2:农村

    @Override
    public String toString() {
        return "EntityTrusteeshipOrder{" +
                "orderId=" + orderId +
                ", docNo='" + docNo + '\'' +
                ", userMemberId=" + userMemberId +
                ", employeeId=" + employeeId +
                ", toCityId=" + toCityId +
                ", toCityName='" + toCityName + '\'' +
                ", toCityIdParentId=" + toCityIdParentId +
                ", toCityIdParentName='" + toCityIdParentName + '\'' +
                ", planMonth='" + planMonth + '\'' +
                ", socialSecurityNumber=" + socialSecurityNumber +
                ", isNew=" + isNew +
                ", payment=" + payment +
                ", currentStatus=" + currentStatus +
                ", currentStatusName='" + currentStatusName + '\'' +
                ", personalName='" + personalName + '\'' +
                ", personalIdCardNo='" + personalIdCardNo + '\'' +
                ", personalMobile='" + personalMobile + '\'' +
                ", personalCompany='" + personalCompany + '\'' +
                ", personalContact='" + personalContact + '\'' +
                ", regResidenceProvinceId=" + regResidenceProvinceId +
                ", regResidenceCityId=" + regResidenceCityId +
                ", regResidenceCityName='" + regResidenceCityName + '\'' +
                ", regResidenceProvinceName='" + regResidenceProvinceName + '\'' +
                ", regResidenceProperty=" + regResidenceProperty +
                '}';
    }
}
