/*
 * Holds red package entries with summary figures: a voucher count, a total count and a voucher
 * money sum kept as a double.
 */
package com.talnetro.hrs100.dto;

import com.talnetro.hrs100.entity.EntityRedPackage;

import java.util.List;

public class DtoMoneyAccountRedPackage extends DtoResult<DtoMoneyAccountRedPackage> {
    public int vouchersCount;
    public int totalCount;
    /**
     * A whole amount such as 50 prints as 50.0 in toString.
     */
    public double vouchersMoney;

    public List<EntityRedPackage> itemList;

    @Override
    public String toString() {
        return "DtoMoneyAccountRedPackage{" +
                "vouchersCount=" + vouchersCount +
                ", totalCount=" + totalCount +
                ", vouchersMoney=" + vouchersMoney +
                ", itemList=" + itemList +
                '}';
    }
}
