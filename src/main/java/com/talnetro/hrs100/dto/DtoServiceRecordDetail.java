/*
 * Response model that combines one EntityServiceAgencyRecordItem in item with a list of
 * EntityInsurance entries in itemList.
 */
package com.talnetro.hrs100.dto;

import com.talnetro.hrs100.entity.EntityInsurance;
import com.talnetro.hrs100.entity.EntityServiceAgencyRecordItem;

import java.util.List;

public class DtoServiceRecordDetail extends DtoResult<DtoServiceRecordDetail> {
	/**
	 * Both fields start as null and are set independently of each other.
	 */
	public List<EntityInsurance> itemList;
	public EntityServiceAgencyRecordItem item;

    @Override
    public String toString() {
        return "DtoServiceRecordDetail{" +
                "itemList=" + itemList +
                ", item=" + item +
                '}';
    }
}
