/*
 * Returns a list of general orders with the total count held as a String, extending DtoResult
 * typed with this class.
 */
package com.talnetro.hrs100.dto;

import com.talnetro.hrs100.entity.EntityGeneralOrderList;

import java.util.List;

public class DtoGeneralOrderList extends DtoResult<DtoGeneralOrderList>{

    public String totalCount;
    public List<EntityGeneralOrderList> itemList;

    @Override
    public String toString() {
        return "DtoGeneralOrderList{" +
                "totalCount=" + totalCount +
                ", itemList=" + itemList +
                '}';
    }

}
