/*
 * Holds a list of information list entries with an int total count; toString prints both, and an
 * unset list prints as null.
 */
package com.talnetro.hrs100.dto;

import com.talnetro.hrs100.entity.EntityInformationList;

import java.util.List;

public class DtoInformationList extends DtoResult<DtoInformationList> {
    public int totalCount;
    public List<EntityInformationList> itemList;

    @Override
    public String toString() {
        return "DtoInformationList{" +
                "totalCount=" + totalCount +
                ", itemList=" + itemList +
                '}';
    }
}
