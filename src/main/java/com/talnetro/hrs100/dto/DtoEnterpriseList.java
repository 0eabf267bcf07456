/*
 * Offers a counted list of enterprises and a separate single-enterprise slot, item, in one
 * response type extending DtoResult typed with this class.
 */
package com.talnetro.hrs100.dto;

import com.talnetro.hrs100.entity.EntityEnterprise;

import java.util.List;

public class DtoEnterpriseList extends DtoResult<DtoEnterpriseList> {
    public int totalCount;
    public List<EntityEnterprise> itemList;
    public EntityEnterprise item;

    @Override
    public String toString() {
        return "DtoEnterpriseList{" +
                "totalCount=" + totalCount +
                ", itemList=" + itemList +
                ", item=" + item +
                '}';
    }
}
