/*
 * Holds a counted list of other fee entries; toString prints itemList before totalCount, the
 * reverse of the field order.
 */
package com.talnetro.hrs100.dto;

import com.talnetro.hrs100.entity.EntityOtherFee;

import java.util.List;

public class DtoOtherFeeList extends DtoResult<DtoOtherFeeList> {
    public int totalCount;
    public List<EntityOtherFee> itemList;

    @Override
    public String toString() {
        return "DtoOtherFeeList{" +
                "itemList=" + itemList +
                ", totalCount=" + totalCount +
                '}';
    }
}
