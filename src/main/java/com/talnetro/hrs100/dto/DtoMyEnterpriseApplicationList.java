/*
 * Holds a counted list of enterprise application entries; totalCount is an int and itemList stays
 * null until assigned.
 */
package com.talnetro.hrs100.dto;

import com.talnetro.hrs100.entity.EntityMyEnterpriseApplication;

import java.util.List;

public class DtoMyEnterpriseApplicationList extends DtoResult<DtoMyEnterpriseApplicationList> {
    public int totalCount;
    public List<EntityMyEnterpriseApplication> itemList;

    @Override
    public String toString() {
        return "DtoMyEnterpriseApplicationList{" +
                "totalCount=" + totalCount +
                ", itemList=" + itemList +
                '}';
    }
}
