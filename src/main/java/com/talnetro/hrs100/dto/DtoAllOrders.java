/*
 * Pairs totalCount with a list of combined order entries; the two are separate fields, and nothing
 * here keeps them in step.
 */
package com.talnetro.hrs100.dto;

import com.talnetro.hrs100.entity.EntityAllOrders;

import java.util.List;

/**
 * 总列表实体
 */
public class DtoAllOrders extends DtoResult<DtoAllOrders> {

    public int totalCount; //总条数
    public List<EntityAllOrders> itemList;

    @Override
    public String toString() {
        return "DtoAllOrders{" +
                "totalCount=" + totalCount +
                ", itemList=" + itemList +
                '}';
    }
}
