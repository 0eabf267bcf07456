/*
 * Response model for EntityServiceFeeOrders entries in itemList, with totalCount as a separate
 * integer, and both sit beside DtoResult's status fields.
 */
package com.talnetro.hrs100.dto;

import com.talnetro.hrs100.entity.EntityServiceFeeOrders;

import java.util.List;

public class DtoServiceFeeOrders extends DtoResult<DtoServiceFeeOrders>{

    public int totalCount;
    public List<EntityServiceFeeOrders> itemList;

    @Override
    public String toString() {
        return "DtoServiceFeeOrders{" +
                "totalCount=" + totalCount +
                ", itemList=" + itemList +
                '}';
    }
}
