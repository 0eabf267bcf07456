/*
 * Returns application entries with two counters, totalCount for all entries and applyCount for
 * application forms; both are separate from the list's own size.
 */
package com.talnetro.hrs100.dto;

import com.talnetro.hrs100.entity.EntityApplicationList;

import java.util.List;

public class DtoApplicationList extends DtoResult<DtoApplicationList> {

    public int totalCount; //总数
    public int applyCount;  //申请书总数
    public List<EntityApplicationList> itemList;

    @Override
    public String toString() {
        return "DtoApplicationList{" +
                "totalCount=" + totalCount +
                ", applyCount=" + applyCount +
                ", itemList=" + itemList +
                '}';
    }
}
