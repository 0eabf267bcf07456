package com.talnetro.hrs100.dto;

/**
 * 可用资金，代缴总额，红包，保证金额
 */

public class DtoCompanyAccount {

    //balance number 可用资金
    //payment number 代缴费总金额
    //redPacket number 红包
    //depositBalance number 保证金余额
    public double balance; //可用资金
    /**
     * Like balance above, each amount reads 0 when unset, so a zero amount and a missing one look
     * the same.
     */
    public double payment; //代缴付总金额
    public double redPacket; //红包
    public double depositBalance; //保证金额

    @Override
    public String toString() {
        return "DtoCompanyAccount{" +
                "balance=" + balance +
                ", payment=" + payment +
                ", redPacket=" + redPacket +
                ", depositBalance=" + depositBalance +
                '}';
    }
}
