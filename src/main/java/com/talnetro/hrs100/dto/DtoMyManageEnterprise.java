/*
 * Holds a counted list of enterprise entries, the same entry type that the login reply uses for
 * myOrgList.
 */
package com.talnetro.hrs100.dto;

import com.talnetro.hrs100.entity.EntityEnterprise;

import java.util.List;

public class DtoMyManageEnterprise extends DtoResult<DtoMyManageEnterprise> {
    public int totalCount;
    public List<EntityEnterprise> itemList;

    @Override
    public String toString() {
        return "DtoMyManageEnterprise{" +
                "itemList=" + itemList +
                '}';
    }
}
