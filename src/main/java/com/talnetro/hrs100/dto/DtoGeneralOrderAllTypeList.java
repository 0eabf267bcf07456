/*
 * Returns a list of general orders of all types, with the total count held as a String rather than
 * a number, extending DtoResult typed with this class.
 */
package com.talnetro.hrs100.dto;

import com.talnetro.hrs100.entity.EntityGeneralOrderAllType;

import java.util.List;

public class DtoGeneralOrderAllTypeList extends DtoResult<DtoGeneralOrderAllTypeList>{

    public String totalCount;
    public List<EntityGeneralOrderAllType> itemList;

    @Override
    public String toString() {
        return "DtoGeneralOrderAllTypeList{" +
                "totalCount=" + totalCount +
                ", itemList=" + itemList +
                '}';
    }

}
