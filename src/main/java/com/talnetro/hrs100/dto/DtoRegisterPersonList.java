/*
 * Response model for a list of EntityRegisterPerson entries, with totalCount kept as a separate
 * number beside itemList.
 */
package com.talnetro.hrs100.dto;

import com.talnetro.hrs100.entity.EntityRegisterPerson;

import java.util.List;

public class DtoRegisterPersonList extends DtoResult<DtoRegisterPersonList>{
    /**
     * Nothing here ties this value to itemList.size(), because the two fields are set separately.
     */
    public int totalCount;
    public List<EntityRegisterPerson> itemList;

    @Override
    public String toString() {
        return "DtoRegisterPersonList{" +
                "totalCount=" + totalCount +
                ", itemList=" + itemList +
                '}';
    }
}
