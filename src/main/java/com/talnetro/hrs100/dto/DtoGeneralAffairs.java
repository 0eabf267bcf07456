/*
 * Lists general affairs entities with a total count; unlike the other classes here, it does not
 * extend DtoResult and has only these two fields.
 */
package com.talnetro.hrs100.dto;

import com.talnetro.hrs100.entity.EntityGeneralAffairs;

import java.util.List;

public class DtoGeneralAffairs {

    public int totalCount;
    public List<EntityGeneralAffairs> itemList;

    @Override
    public String toString() {
        return "DtoGeneralAffairs{" +
                "itemList=" + itemList +
                ", totalCount=" + totalCount +
                '}';
    }
}
