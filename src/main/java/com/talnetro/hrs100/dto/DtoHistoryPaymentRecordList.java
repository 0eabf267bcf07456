/*
 * Returns a counted list of historical payment records with summary figures: a payment count and
 * enterprise, personal and total payment amounts, extending DtoResult typed with this class.
 */
package com.talnetro.hrs100.dto;

import com.talnetro.hrs100.entity.EntityHistoryPaymentRecord;

import java.util.List;

public class DtoHistoryPaymentRecordList extends DtoResult<DtoHistoryPaymentRecordList>{

    public int totalCount;
    public int paymentCnt;
    /**
     * Amounts are doubles; nothing here checks that totalPay equals enterprisePay plus
     * personalPay.
     */
    public double enterprisePay;
    public double personalPay;
    public double totalPay;

    public List<EntityHistoryPaymentRecord> itemList;

    @Override
    public String toString() {
        return "DtoHistoryPaymentRecordList{" +
                "totalCount=" + totalCount +
                ", paymentCnt=" + paymentCnt +
                ", enterprisePay=" + enterprisePay +
                ", personalPay=" + personalPay +
                ", totalPay=" + totalPay +
                ", itemList=" + itemList +
                '}';
    }
}
