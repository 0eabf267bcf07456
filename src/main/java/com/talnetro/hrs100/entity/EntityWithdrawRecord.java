/*
 * Serializable holder for one withdrawal record: an id and record number, an integer state, apply
 * and success dates kept as strings, the requested amount, the fee and the money paid, and the
 * card number, bank id and bank name. Fields are public and set directly, and toString lists every
 * field in declaration order.
 */
package com.talnetro.hrs100.entity;

import java.io.Serializable;

public class EntityWithdrawRecord implements Serializable {
    public int recordId;//记录Id
    public String recordNumber;//记录编号
    public int state;//状态
    public String applyDate;//申请日期
    public String successDate;//成功日期
    public double applyMoney;//提现金额
    public double serviceFee;//提现手续费
    public double money;//实际提现金额
    public String cardNumber;//提现卡号
    public String bankId;//提现银行卡的Id
    public String bankName;//提现银行卡的名称

    @Override
    public String toString() {
        // String fields are wrapped in single quotes and numbers are not, so an unset recordNumber
        // prints as recordNumber='null'.
        return "EntityWithdrawRecord{" +
                "recordId=" + recordId +
                ", recordNumber='" + recordNumber + '\'' +
                ", state=" + state +
                ", applyDate='" + applyDate + '\'' +
                ", successDate='" + successDate + '\'' +
                ", applyMoney=" + applyMoney +
                ", serviceFee=" + serviceFee +
                ", money=" + money +
                ", cardNumber='" + cardNumber + '\'' +
                ", bankId='" + bankId + '\'' +
                ", bankName='" + bankName + '\'' +
                '}';
    }
}
