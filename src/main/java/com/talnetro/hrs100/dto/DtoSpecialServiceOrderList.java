/*
 * Response model for a list of EntitySpecialServiceOrder items and a totalCount, and its toString
 * prints itemList before totalCount, the reverse of their declaration order.
 */
package com.talnetro.hrs100.dto;

import com.talnetro.hrs100.entity.EntitySpecialServiceOrder;

import java.util.List;

public class DtoSpecialServiceOrderList extends DtoResult<DtoSpecialServiceOrderList>{

    public int totalCount;
    public List<EntitySpecialServiceOrder> itemList;



    @Override
    public String toString() {
        return "DtoSpecialServiceOrderList{" +
                "itemList=" + itemList +
                ", totalCount=" + totalCount +
                '}';
    }
}
