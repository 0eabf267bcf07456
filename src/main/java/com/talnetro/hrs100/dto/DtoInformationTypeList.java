/*
 * Holds information type entries with a total count kept as a long, unlike the int counts of most
 * list replies here; toString prints both fields.
 */
package com.talnetro.hrs100.dto;

import com.talnetro.hrs100.entity.EntityInformationTypeList;

import java.util.List;

public class DtoInformationTypeList extends DtoResult<DtoInformationTypeList> {
    public long totalCount;
    public List<EntityInformationTypeList> itemList;

    @Override
    public String toString() {
        return "DtoInformationTypeList{" +
                "totalCount=" + totalCount +
                ", itemList=" + itemList +
                '}';
    }
}
