/*
 * Holds a counted list of custom menu entries; totalCount starts at 0 and itemList at null until
 * assigned.
 */
package com.talnetro.hrs100.dto;

import com.talnetro.hrs100.entity.EntityCustomMenuList;

import java.util.List;

public class DtoMainServiceList extends DtoResult<DtoMainServiceList> {
    public int totalCount;
    public List<EntityCustomMenuList> itemList;

    @Override
    public String toString() {
        return "DtoMainServiceList{" +
                "totalCount=" + totalCount +
                ", itemList=" + itemList +
                '}';
    }
}
