/*
 * Holds one other receivable or payable entry: its content, a remark, a signed amount, an
 * execution date string and a status code with its display name.
 */
package com.talnetro.hrs100.entity;

import java.io.Serializable;

/**
 * Description: 其他应收应付实体类
 */
 
public class EntityServiceFeeOtherInfo implements Serializable {
    public String content;//内容
    public String remark;//备注
    /**
     * The sign carries the direction, negative for receipts and positive for payments, so code
     * that totals these amounts must keep the sign.
     */
    public double money;//金额,收款期初:负数 ,付款期初:正数
    public String excuteTime;//执行日期
    public int status;//状态:0 未执行  1执行成功
    /**
     * statusName is stored on its own and is not derived from status in this class, so the two
     * must be set together.
     */
    public String statusName;//状态名称:0 未执行  1执行成功

    @Override
    public String toString() {
        return "EntityServiceFeeOtherInfo{" +
                "content='" + content + '\'' +
                ", remark='" + remark + '\'' +
                ", money=" + money +
                ", excuteTime='" + excuteTime + '\'' +
                ", status=" + status +
                ", statusName='" + statusName + '\'' +
                '}';
    }
}
