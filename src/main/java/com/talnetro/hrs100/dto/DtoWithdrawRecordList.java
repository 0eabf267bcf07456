package com.talnetro.hrs100.dto;

import com.talnetro.hrs100.entity.EntityWithdrawRecord;

import java.util.List;

public class DtoWithdrawRecordList extends DtoResult<DtoWithdrawRecordList> {

	/**
	 * Primitive count defaults to 0; itemList stays null until assigned.
	 */
	public int totalCount;
	public List<EntityWithdrawRecord> itemList;

    @Override
    public String toString() {
        return "DtoWithdrawRecordList{" +
                "totalCount=" + totalCount +
                ", itemList=" + itemList +
                '}';
    }
}
