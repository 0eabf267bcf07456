/*
 * Returns a counted list of general order payment records with pay and refund totals, both overall
 * and paid, extending DtoResult typed with this class.
 */
package com.talnetro.hrs100.dto;

import com.talnetro.hrs100.entity.EntityGeneralOrderPaymentRecordList;

import java.util.List;

public class DtoGeneralOrderPaymentRecordList extends DtoResult<DtoGeneralOrderPaymentRecordList>{

    public String totalCount;
    /**
     * All the totals, including the count, are Strings, so arithmetic on them needs parsing first;
     * the text form quotes each one.
     */
    public String payTotalMoney;
    public String refundTotalMoney;
    public String payPaidMoney;
    public String refundPaidMoney;
    public List<EntityGeneralOrderPaymentRecordList> itemList;

    @Override
    public String toString() {
        return "DtoGeneralOrderPaymentRecordList{" +
                "totalCount='" + totalCount + '\'' +
                ", payTotalMoney='" + payTotalMoney + '\'' +
                ", refundTotalMoney='" + refundTotalMoney + '\'' +
                ", payPaidMoney='" + payPaidMoney + '\'' +
                ", refundPaidMoney='" + refundPaidMoney + '\'' +
                ", itemList=" + itemList +
                '}';
    }
}
