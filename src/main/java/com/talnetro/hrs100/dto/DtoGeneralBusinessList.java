/*
 * Returns a counted list of per-person business payment records, extending DtoResult typed with
 * this class; totalCount here is an int.
 */
package com.talnetro.hrs100.dto;

import com.talnetro.hrs100.entity.EntityBusinessPersonPayment;

import java.util.List;

public class DtoGeneralBusinessList extends DtoResult<DtoGeneralBusinessList>{

    public int totalCount;

    public List<EntityBusinessPersonPayment> itemList;

    @Override
    public String toString() {
        return "DtoGeneralBusinessList{" +
                "totalCount=" + totalCount +
                ", itemList=" + itemList +
                '}';
    }

}
