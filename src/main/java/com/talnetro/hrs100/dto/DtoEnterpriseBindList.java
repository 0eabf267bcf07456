/*
 * Returns the list of enterprise binding records as entity objects, on top of DtoResult typed with
 * this class; no count field comes with the list.
 */
package com.talnetro.hrs100.dto;

import com.talnetro.hrs100.entity.EntityEnterpriseBindInfo;

import java.util.List;

public class DtoEnterpriseBindList extends DtoResult<DtoEnterpriseBindList>{

    public List<EntityEnterpriseBindInfo> itemList;

    @Override
    public String toString() {
        return "DtoEnterpriseBindList{" +
                "itemList=" + itemList +
                '}';
    }

}
