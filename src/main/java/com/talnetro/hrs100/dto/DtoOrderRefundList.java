/*
 * Holds a counted list of order refund entries with a totalMoney sum kept as a double, so an
 * amount of 120 prints as 120.0.
 */
package com.talnetro.hrs100.dto;

import com.talnetro.hrs100.entity.EntityOrderRefund;

import java.util.List;

public class DtoOrderRefundList extends DtoResult<DtoOrderRefundList> {
    public int totalCount;
    public  double totalMoney;
    public List<EntityOrderRefund> itemList;

    @Override
    public String toString() {
        return "DtoOrderRefundList{" +
                "totalCount=" + totalCount +
                ", totalMoney=" + totalMoney +
                ", itemList=" + itemList +
                '}';
    }
}
