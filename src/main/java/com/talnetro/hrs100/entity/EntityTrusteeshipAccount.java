/*
 * Holds the short summary of one agency account: its id and name, a status code, counts of payment
 * records, transfers in and transfers out, and fee totals.
 */
package com.talnetro.hrs100.entity;

import java.io.Serializable;

/**
 * Description: //代理账户简要信息
 */

public class EntityTrusteeshipAccount implements Serializable {

    public int id;//	账户Id
    public String accountName;//	账号名称
    /**
     * An unset instance holds 0, which reads as pending. Here 5 means transfer in and 6 transfer
     * out, unlike EntityTrusteeshipOrder.currentStatus, where 9 is in and 6 is out.
     */
    public int accountStatus;//	账户状态 0:待处理 1:已添加 2:降基数 3:补差额 4:关闭 5 转入 6 转出 7 其他
    public int paymentRecordCnt;//	缴纳记录总笔数
    /**
     * The in and out counts are stored as given, not computed from paymentRecordCnt.
     */
    public int increaseCnt;//	转入笔数
    public int attritionCnt;//	转出笔数
    public double paymentFee;//	缴纳总金额
    public double otherFee;//	服务费总金额

    @Override
    public String toString() {
        return "EntityTrusteeshipAccount{" +
                "id=" + id +
                ", accountName='" + accountName + '\'' +
                ", accountStatus=" + accountStatus +
                ", paymentRecordCnt=" + paymentRecordCnt +
                ", increaseCnt=" + increaseCnt +
                ", attritionCnt=" + attritionCnt +
                ", paymentFee=" + paymentFee +
                ", otherFee=" + otherFee +
                '}';
    }
}
