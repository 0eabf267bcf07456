/*
 * Pairs totalCount with a list of deposit orders; the count is its own int, set apart from the
 * list's size.
 */
package com.talnetro.hrs100.dto;

import com.talnetro.hrs100.entity.EntityDepositOrder;

import java.util.List;

public class DtoDepositOrderList extends DtoResult<DtoDepositOrderList>{
    public int totalCount;
    public List<EntityDepositOrder> itemList;


    @Override
    public String toString() {
        return "DtoDepositOrderList{" +
                "totalCount=" + totalCount +
                ", itemList=" + itemList +
                '}';
    }
}
