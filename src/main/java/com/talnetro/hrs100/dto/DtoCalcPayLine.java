/*
 * Holds a calculated social insurance and housing fund result: income tax, plus per-item lists and
 * doubles for the company and personal sides.
 */
package com.talnetro.hrs100.dto;

import com.talnetro.hrs100.entity.EntityInsurance;

import java.util.List;

/**
 * 五险一金计算结果
 */
public class DtoCalcPayLine extends DtoResult<DtoCalcPayLine> {
    public double itPayment; //个人所得税
    public List<EntityInsurance> siList; // 五险一金公司支付
    public List<EntityInsurance> afList; //五险一金个人支付
    /**
     * These totals sit beside the lists; nothing here checks that they equal the list sums.
     */
    public double sipayment; //企业五险一金支付费用
    public double afpayment; //个人五险一金支付费用

    @Override
    public String toString() {
        return "DtoCalcPayLine{" +
                "itPayment=" + itPayment +
                ", siList=" + siList +
                ", afList=" + afList +
                ", sipayment=" + sipayment +
                ", afpayment=" + afpayment +
                '}';
    }
}
