/*
 * Response model that combines three withdrawal amounts (can, successful and applied) with a
 * totalCount and a list of EntityWithdrawDeposit entries.
 */
package com.talnetro.hrs100.dto;

import com.talnetro.hrs100.entity.EntityWithdrawDeposit;

import java.util.List;

public class DtoWithdrawDeposit extends DtoResult<DtoWithdrawDeposit> {

	/**
	 * The three amounts are doubles taken from the response, and nothing in this class checks that
	 * they add up.
	 */
	public double canWithdraw;
	public double successWithdraw;
	public double applyWithdraw;
	public int totalCount;
	public List<EntityWithdrawDeposit> itemList;

    @Override
    public String toString() {
        return "DtoWithdrawDeposit{" +
                "canWithdraw=" + canWithdraw +
                ", successWithdraw=" + successWithdraw +
                ", applyWithdraw=" + applyWithdraw +
                ", totalCount=" + totalCount +
                ", itemList=" + itemList +
                '}';
    }
}
