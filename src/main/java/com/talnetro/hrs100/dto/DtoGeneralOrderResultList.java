/*
 * Returns a list of general order results with the total count as a String, extending DtoResult
 * typed with this class.
 */
package com.talnetro.hrs100.dto;

import com.talnetro.hrs100.entity.EntityGeneralOrderResultList;

import java.util.List;

public class DtoGeneralOrderResultList extends DtoResult<DtoGeneralOrderResultList>{

    public String totalCount;
    public List<EntityGeneralOrderResultList> itemList;

    @Override
    public String toString() {
        return "DtoGeneralOrderResultList{" +
                "totalCount=" + totalCount +
                ", itemList=" + itemList +
                '}';
    }

}
