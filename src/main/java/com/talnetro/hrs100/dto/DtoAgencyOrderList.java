/*
 * Returns a page of agency orders with the total count and a totalPayment kept as a double, so
 * money sums carry binary floating-point rounding.
 */
package com.talnetro.hrs100.dto;

import com.talnetro.hrs100.entity.EntityAgencyOrder;

import java.util.List;

/**
 * 代缴列表
 */
public class DtoAgencyOrderList extends DtoResult<DtoAgencyOrderList> {

    public int totalCount;
    public double totalPayment;
    public List<EntityAgencyOrder> itemList;

    @Override
    public String toString() {
        return "DtoAgencyOrderList{" +
                "totalCount=" + totalCount +
                ", totalPayment=" + totalPayment +
                ", itemList=" + itemList +
                '}';
    }
}
