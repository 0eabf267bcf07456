package com.talnetro.hrs100.entity;

import java.io.Serializable;
import java.util.List;

public class EntityBusinessSAIManifest implements Serializable {
    public String position; // 职位
    public double totalReturnMoney; // 已返回资金
    public double totalArMoney; // 应返回资金
    public double reallyPayment; // 实发工资
    public String name;// string	办理人
    /**
     * An int here. toString still prints it inside quotes, e.g. orderId='0'.
     */
    public int orderId;// int	订单号
    public int residenceCategory;// int	户籍類別
    public int regResidenceProperty;// int	是否本地戶勞動合同
    /**
     * Only the codes listed below are documented. The default 0 is what an unset order holds.
     */
    public int status;// int	订单状态int
    // 0, 1-未支付, "待付款"},
    // ,2-已支付, "待审核"},
    // ,4-已确认, "待执行"},
    // ,5-执行中, "执行中"},
    // ,6-已完成, "已完成"},
    // ,8-已取消, "已取消"},
    // ,9-已驳回, "已驳回"},
    // ,12-已退款, "已退款"},
    // ,13-待退款, "待退款"}
    public String statusName;// 	string	订单状态描述
    /**
     * Despite the name, this holds year and month together as yyyymm. For 201510, value / 100
     * gives 2015 and value % 100 gives 10.
     */
    public int excuteYear;// 	int	执行开始年,例如201510 表示2015年10月
    /**
     * Same yyyymm layout, marking the end. For 201512, value / 100 gives 2015 and value % 100
     * gives 12.
     */
    public int excuteMonth;// 	int	执行结束年,例如201512 表示2015年12月
    public int toCityId;// 	int 最近三个月缴纳社保地市
    public String toCity;// 	string 最近三个月缴纳社保地市
    /**
     * Social insurance base. The housing fund base is held separately in income.
     */
    public double payment;// 	double	社保缴费基数
    public double income;// 		double	公积金缴费工资基数
    /**
     * Null until it is assigned. Each entry is one insurance line.
     */
    public List<EntityBusinessSAIPaymentManifest>  detail;// 社保缴纳明细list
    @Override
    public String toString() {
        return "EntityBusinessSAIManifest{" +
                "name='" + name + '\'' +
                ", orderId='" + orderId + '\'' +
                ", residenceCategory=" + residenceCategory +
                ", regResidenceProperty=" + regResidenceProperty +
                ", status=" + status +
                ", statusName='" + statusName + '\'' +
                ", excuteYear='" + excuteYear + '\'' +
                ", excuteMonth='" + excuteMonth + '\'' +
                ", toCityId=" + toCityId +
                ", toCity='" + toCity + '\'' +
                ", payment=" + payment +
                ", income=" + income +
                ", detail=" + detail +
                ", position=" + position +
                ", totalReturnMoney=" + totalReturnMoney +
                ", totalArMoney=" + totalArMoney +
                ", reallyPayment=" + reallyPayment +
                '}';
    }
}
