/*
 * Response model that lists EntityServiceAgencyRecordItem entries together with a totalCount and a
 * totalPayment amount, both stored as given rather than computed from itemList.
 */
package com.talnetro.hrs100.dto;

import com.talnetro.hrs100.entity.EntityServiceAgencyRecordItem;

import java.util.List;

public class DtoServiceRecordItem extends DtoResult<DtoServiceRecordItem> {

	public int totalCount;
	public double totalPayment;
	public List<EntityServiceAgencyRecordItem> itemList;

    @Override
    public String toString() {
        return "DtoServiceRecordItem{" +
                "totalCount=" + totalCount +
                ", totalPayment=" + totalPayment +
                ", itemList=" + itemList +
                '}';
    }
}
