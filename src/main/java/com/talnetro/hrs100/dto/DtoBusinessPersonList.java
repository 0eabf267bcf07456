/*
 * Pairs totalCount with a list of business person entries; the list is null until something
 * assigns it.
 */
package com.talnetro.hrs100.dto;

import com.talnetro.hrs100.entity.EntityBusinessPerson;

import java.util.List;

public class DtoBusinessPersonList extends DtoResult<DtoBusinessPersonList> {

    public int totalCount;
    public List<EntityBusinessPerson> itemList;

    @Override
    public String toString() {
        return "DtoBusinessPersonList{" +
                "totalCount=" + totalCount +
                ", itemList=" + itemList +
                '}';
    }
}
