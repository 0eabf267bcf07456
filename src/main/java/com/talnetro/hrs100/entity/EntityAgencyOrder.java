/*
 * Serializable data holder for one order, with every field public: applicant identity, household
 * registration and insured regions, the chosen scheme and period, amounts, agent assignment state,
 * refund and change-request flags, and the list of allowed operations. There is no constructor or
 * validation, so ints and doubles default to 0, booleans to false and references to null, except
 * isNew, which starts at -1. toString prints every declared field.
 */
package com.talnetro.hrs100.entity;

import java.io.Serializable;
import java.util.Arrays;

public class EntityAgencyOrder implements Serializable {
    /**
     * Numeric order id; docNo holds a separate string number for the same order.
     */
    public int orderId;  //订单id
    public String docNo;  //订单编号
    public int currentStatus;  //当前状态
    public long employeeId;   //发起人ID
    /**
     * Ids and names of the province and city are separate fields; nothing links an id to its name,
     * so changing one leaves the other as it was.
     */
    public int regResidenceProvinceId; //户籍省份id
    public int regResidenceCityId; //户籍城市id
    public String regResidenceProvinceName; //户籍省份名称
    public String regResidenceCityName; //户籍城市名称

    /**
     * Parent region of the insured area, with its name in toCityIdParentName; the pair is filled
     * independently of toCityId.
     */
    public int toCityIdParentId; //参保地区 parentid

    public String toCityIdParentName; //参保地区 名字

    public String personalName;   //姓名
    public String personalMobile;   //手机号
    public String personalIdCardNo;  //身份证号
    public String personalCompany;   //单位名
    public String personalContact;   //联系人
    public int fromCityId;   //当前城市ID
    public String fromCityName;  //户籍地区(isNew=1时为：转入地；isNew=0时为：当前地区)
    public int regResidenceProperty;   //户籍性质
    /**
     * Follows the same id-plus-name pattern as fromCityId and fromCityName, with the display text
     * in toCityName.
     */
    public int toCityId;   //参保地区
    public String toCityName;  //目标地区
    /**
     * Starts at -1 rather than 0 because 0 already means a transfer in; a freshly created object
     * therefore counts as the load-everything case until assigned.
     */
    public int isNew = -1;  //isNew 1代表新投保，0代表转入 不传或-1代表加载所有
    public int schemeId;   //方案Id
    public String schemeName; //方案名称
    /**
     * Year and month are separate strings, not a date type, so no range or format is checked.
     */
    public String excuteYear; //执行社保年
    public String excuteMonth; //执行社保月
    /**
     * Amount fields here are doubles, so sums of them follow binary floating-point rounding; for
     * example 0.1 + 0.2 yields 0.30000000000000004.
     */
    public double socialSecurityNumber;  //基数
    public String description; //备注
    public double payment; //企业应缴
    public double serviceFees;// 服务费
    public double deposit;// 押金
    public String depositDes; // 押金描述
    public String dueDate; // 由于截止时间
    public String planMonth; // 应该缴纳月份
    public String currentStatusName; // 状态信息

    /**
     * 个人与集团的比率
     */
    public double individualRatio;
    /**
     * Paired with individualRatio; both default to 0 and nothing here checks that they lie in any
     * range.
     */
    public double companyRatio;
    /**
     * 已开户做查看订单
     */
    public boolean isRegistered;

    // 订单部分
    public int businessType; // 业务类型 1.员工入职 / 2.上保代缴

    // 以下内容在待审核的情况下才有!!!
    //C端用户的id（购买服务的用户）
    public int userMemberId;
    //购买服务用户的登录名
    public String userMemberIdLoginName;
    //购买服务用户的手机号
    public String userMemberIdMobile;
    //订单发起人（员工代表B端账号）
    public String employeeName;
    //当前订单的版本号（用户处理并发操作）
    public int versions;
    public String agentComment; //代理商备注
    public String socialConsultantComment; //社保顾问备注
    public String srcDocId;      //商机Id（销售商机转订单返回该字段）
    public String srcDocName;     //商机编号（销售商机转订单返回该字段）
    public String hospital;

    /**
     * 指定代理商相关数据（指单返回）
     */
    public int agentId;   //代理商Id
    public String agentName;//代理商名称
    public String dueToAgentDate; //代理商下单截止时间
    public double toAgentPayment; //代理商应付数
    public double toAgentServiceFees; //代理商应收数

    /**
     * 代理商相关操作状态（指单返回）
     */
    public int agentServiceOper;   //指单订单状态  0-未指单之前   1-已指单之后
    public int agentPaymentOper;    //指单付账状态   0-未指单之前     1-已指单之后
    public int retMoneyOper;    //指单退款状态  0-未退款     1-已退款
    public int toAgentOper;    //指单之后的订单状态     0-未指单之前   1-已指单之后

    /**
     * 账务相关字段
     */
    public double totalArMoney;  //该订单需交的总费用
    /**
     * The three totals are independent fields; no relation such as total minus vouchers is
     * computed or enforced in this class.
     */
    public double totalVouchersMoney;  //用于支付的优惠劵金额
    public double totalReturnMoney;  //该订单的已经退款的总金额

    /**
     * 根据订单的状态返回可操作类型
     */
    public String[] enableOperate;


    /**
     *订单变更申请
     */
    public int oldStatus;  //0代表的是刚刚新建的订单，1代表的是发起变更申请提交到后台的订单
    /**
     * Kept as a string, like every date in this class, including dueDate, dueToAgentDate and
     * srcDocBizDate, so no format is checked on assignment.
     */
    public String createdDate;  //申请时间

    /**
     * 在”订单详情“和”退款“里需要判断订单是否存在退款订单
     * true:存在
     * false:不存在
     */
    public boolean isExsitOrderRefund;

    //源单code（指单B端查看D端订单传回）
    public String srcBizCode;

    /**
     * 商品单据业务日期（B端指单代理商详情字段）
     */
    public String srcDocBizDate;

    //订单支付金额（C端B端查看订单详情传回）
    public double orderPayment;


    @Override
    public String toString() {
        // The region fields come first; enableOperate goes through Arrays.toString because an
        // array's own toString prints only a type and hash, and Arrays.toString prints a null
        // array as null.
        return "EntityAgencyOrder{" +
                "regResidenceProvinceId=" + regResidenceProvinceId +
                ", regResidenceCityId=" + regResidenceCityId +
                ", regResidenceProvinceName='" + regResidenceProvinceName + '\'' +
                ", regResidenceCityName='" + regResidenceCityName + '\'' +
                ", toCityIdParentId=" + toCityIdParentId +
                ", toCityIdParentName='" + toCityIdParentName + '\'' +
                ", orderId=" + orderId +
                ", docNo='" + docNo + '\'' +
                ", currentStatus=" + currentStatus +
                ", employeeId=" + employeeId +
                ", personalName='" + personalName + '\'' +
                ", personalMobile='" + personalMobile + '\'' +
                ", personalIdCardNo='" + personalIdCardNo + '\'' +
                ", personalCompany='" + personalCompany + '\'' +
                ", personalContact='" + personalContact + '\'' +
                ", fromCityId=" + fromCityId +
                ", fromCityName='" + fromCityName + '\'' +
                ", regResidenceProperty=" + regResidenceProperty +
                ", toCityId=" + toCityId +
                ", toCityName='" + toCityName + '\'' +
                ", isNew=" + isNew +
                ", schemeId=" + schemeId +
                ", schemeName='" + schemeName + '\'' +
                ", excuteYear='" + excuteYear + '\'' +
                ", excuteMonth='" + excuteMonth + '\'' +
                ", socialSecurityNumber=" + socialSecurityNumber +
                ", description='" + description + '\'' +
                ", payment=" + payment +
                ", serviceFees=" + serviceFees +
                ", deposit=" + deposit +
                ", depositDes='" + depositDes + '\'' +
                ", dueDate='" + dueDate + '\'' +
                ", planMonth='" + planMonth + '\'' +
                ", currentStatusName='" + currentStatusName + '\'' +
                ", individualRatio=" + individualRatio +
                ", companyRatio=" + companyRatio +
                ", isRegistered=" + isRegistered +
                ", businessType=" + businessType +
                ", userMemberId=" + userMemberId +
                ", userMemberIdLoginName='" + userMemberIdLoginName + '\'' +
                ", userMemberIdMobile='" + userMemberIdMobile + '\'' +
                ", employeeName='" + employeeName + '\'' +
                ", versions=" + versions +
                ", agentComment='" + agentComment + '\'' +
                ", socialConsultantComment='" + socialConsultantComment + '\'' +
                ", srcDocId='" + srcDocId + '\'' +
                ", srcDocName='" + srcDocName + '\'' +
                ", hospital='" + hospital + '\'' +
                ", agentId=" + agentId +
                ", agentName='" + agentName + '\'' +
                ", dueToAgentDate='" + dueToAgentDate + '\'' +
                ", toAgentPayment=" + toAgentPayment +
                ", toAgentServiceFees=" + toAgentServiceFees +
                ", agentServiceOper=" + agentServiceOper +
                ", agentPaymentOper=" + agentPaymentOper +
                ", retMoneyOper=" + retMoneyOper +
                ", toAgentOper=" + toAgentOper +
                ", totalArMoney=" + totalArMoney +
                ", totalVouchersMoney=" + totalVouchersMoney +
                ", totalReturnMoney=" + totalReturnMoney +
                ", createdDate='" + createdDate + '\'' +
                ", oldStatus=" + oldStatus +
                ", enableOperate=" + Arrays.toString(enableOperate) +
                ", isExsitOrderRefund=" + isExsitOrderRefund +
                ", srcBizCode='" + srcBizCode + '\'' +
                ", srcDocBizDate='" + srcDocBizDate + '\'' +
                ", orderPayment='" + orderPayment + '\'' +
                '}';
    }
}
