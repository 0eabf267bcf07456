/*
 * Response model for a list of EntityVipServicePeriod entries and a totalCount that stays 0 when
 * it is never assigned.
 */
package com.talnetro.hrs100.dto;

import com.talnetro.hrs100.entity.EntityVipServicePeriod;

import java.util.List;

public class DtoVipServicePeriodList extends DtoResult<DtoVipServicePeriodList> {

    public int totalCount;
    public List<EntityVipServicePeriod> itemList;

    @Override
    public String toString() {
        return "DtoVipServicePeriodList{" +
                "totalCount=" + totalCount +
                ", itemList=" + itemList +
                '}';
    }
}
