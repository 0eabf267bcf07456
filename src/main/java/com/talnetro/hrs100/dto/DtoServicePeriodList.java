/*
 * Response model that lists EntityServicePeriodList entries in itemList, with totalCount carried
 * as its own field beside the list.
 */
package com.talnetro.hrs100.dto;

import com.talnetro.hrs100.entity.EntityServicePeriodList;

import java.util.List;

public class DtoServicePeriodList extends DtoResult<DtoServicePeriodList> {

    public int totalCount;
    public List<EntityServicePeriodList> itemList;

    @Override
    public String toString() {
        return "DtoServicePeriodList{" +
                "totalCount=" + totalCount +
                ", itemList=" + itemList +
                '}';
    }
}
