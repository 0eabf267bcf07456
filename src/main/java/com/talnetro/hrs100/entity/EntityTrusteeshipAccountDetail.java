/*
 * Holds the full record of one agency account. It covers the owning customer and manager, the
 * account type and serial number, the login name and password for the official site, the hosting
 * type, city and payment mode, the due-day settings, the validity window and audit fields, display
 * names for the coded fields, and fee totals split into enterprise and personal parts, with their
 * counts. toString prints every field except the password, which it replaces with a fixed mask.
 */
package com.talnetro.hrs100.entity;

import java.io.Serializable;

/**
 * Description: //代理账户详细信息
 */
 
public class EntityTrusteeshipAccountDetail implements Serializable {

    public int id;//	账户Id
    public int usermemberId;//	客户Id
    /**
     * managerId is a String, while usermemberId is an int, so the two ids are handled differently.
     */
    public String managerId;//	客户经理Id
    public String accountType;//	账户类型
    public String serialNumber;//	账户序号
    public String loginName;//	官网登录账号
    /**
     * Held as a plain public String, readable by any code holding the object. toString writes the
     * literal '***' in its place, so log output built from toString never contains the value.
     */
    public String loginPass;//	官网登录密码
    public String accountName;//	账号名称
    public int hostingType;//	托管类型
    public int cityId;//	所在城市Id
    public int payMode;//	付款方式
    /**
     * One field, two meanings chosen by a code: 1 means payment must arrive before day x of each
     * month, and 2 means the deduction runs on day x.
     */
    public int paymentDate;//	缴费日 1：每月 x 日前到款 2： 当月 x 日扣款
    /**
     * The three due dates are ints, not date strings, unlike validStartDate and validEndDate.
     */
    public int newDueDate;//	新增到期日
    public int intoDueDate;//	转入到期日
    public int attritionDueDate;//	转出到期日
    /**
     * Defaults to 0, so an unfilled instance reads as invalid.
     */
    public int isValid;//	是否生效 0:失效 1:生效
    public String validStartDate;//	生效开始日期
    public String validEndDate;//	生效结束日期
    public String remark;//	备注
    public String createdDate;//	创建日期
    public String createdBy;//	创建人
    public String updatedDate;//	最后更新日期
    public String updatedBy;//	最后更新人
    /**
     * Each ...Name field repeats a coded field as display text and is stored separately from the
     * code.
     */
    public String accountTypeName;//	帐号类型
    public String hostingTypeName;//	托管类型
    public String cityName;//	所在城市名称
    public String payModeName;//	付款方式
    public String companyName;//	所属公司
    public String managerName;//	客户经理名称
    /**
     * Each total sits beside its enterprise and personal parts. This class never checks that the
     * parts add up to the total.
     */
    public double paymentFee;//	缴纳总金额
    public double paymentEnterpriseFee;//	缴纳企业部分总金额
    public double paymentPersonalFee;//	缴纳个人部分总金额
    public double orderFee;//	服务费总金额
    public double orderEnterPriseFee;//	服务费企业部分总金额
    public double orderPersonalFee;//	服务费个人部分总金额
    public int increaseCnt;//	转入笔数
    public int attritionCnt;//	转出笔数
    public int orderCnt;//	服务订单笔数
    public int paymentCnt;//	缴纳记录笔数
    /**
     * The gen... fields summarize arrears: the order count, and the paid, refunded and total
     * amounts.
     */
    public int genOrdCnt;//	总欠款订单笔数
    public double genPaidFee;//	总已缴金额
    public double genRefundFee;//	总欠款已退费金额
    public double genTotlaFee;//	总欠款金额

    @Override
    public String toString() {
        return "EntityTrusteeshipAccountDetail{" +
                "id=" + id +
                ", usermemberId=" + usermemberId +
                ", managerId=" + managerId +
                ", accountType='" + accountType + '\'' +
                ", serialNumber='" + serialNumber + '\'' +
                ", loginName='" + loginName + '\'' +
                ", loginPass='***'" +
                ", accountName='" + accountName + '\'' +
                ", hostingType=" + hostingType +
                ", cityId=" + cityId +
                ", payMode=" + payMode +
                ", paymentDate=" + paymentDate +
                ", newDueDate=" + newDueDate +
                ", intoDueDate=" + intoDueDate +
                ", attritionDueDate=" + attritionDueDate +
                ", isValid=" + isValid +
                ", validStartDate='" + validStartDate + '\'' +
                ", validEndDate='" + validEndDate + '\'' +
                ", remark='" + remark + '\'' +
                ", createdDate='" + createdDate + '\'' +
                ", createdBy='" + createdBy + '\'' +
                ", updatedDate='" + updatedDate + '\'' +
                ", updatedBy='" + updatedBy + '\'' +
                ", accountTypeName='" + accountTypeName + '\'' +
                ", hostingTypeName='" + hostingTypeName + '\'' +
                ", cityName='" + cityName + '\'' +
                ", payModeName='" + payModeName + '\'' +
                ", companyName='" + companyName + '\'' +
                ", managerName='" + managerName + '\'' +
                ", paymentFee=" + paymentFee +
                ", paymentEnterpriseFee=" + paymentEnterpriseFee +
                ", paymentPersonalFee=" + paymentPersonalFee +
                ", orderFee=" + orderFee +
                ", orderEnterPriseFee=" + orderEnterPriseFee +
                ", orderPersonalFee=" + orderPersonalFee +
                ", increaseCnt=" + increaseCnt +
                ", attritionCnt=" + attritionCnt +
                ", orderCnt=" + orderCnt +
                ", paymentCnt=" + paymentCnt +
                ", genOrdCnt=" + genOrdCnt +
                ", genPaidFee=" + genPaidFee +
                ", genRefundFee=" + genRefundFee +
                ", genTotlaFee=" + genTotlaFee +
                '}';
    }
}
