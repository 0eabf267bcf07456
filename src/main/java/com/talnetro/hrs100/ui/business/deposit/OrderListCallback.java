/*
 * Handles the deposit-order page reply for CashDepositOrderListActivity. It writes the reply into
 * the activity's response field before telling the activity to show the rows or its empty state.
 */
package com.talnetro.hrs100.ui.business.deposit;

import android.content.Context;

import com.dxl.utils.utils.ListUtils;
import com.talnetro.hrs100.callback.HttpRequestCallback;
import com.talnetro.hrs100.dto.DtoDepositOrderList;
import com.talnetro.hrs100.dto.DtoResult;

class OrderListCallback extends HttpRequestCallback<DtoDepositOrderList> {

	final CashDepositOrderListActivity activity;

	OrderListCallback(CashDepositOrderListActivity activity, Context context) {
		super(context);
		this.activity = activity;
	}

	@Override
	public void onSuccessResult(DtoResult dtoResult) {
		activity.response = (DtoDepositOrderList) dtoResult.dataObject;
		// A null payload or an empty itemList counts as a failure. The base failure handling then
		// runs and the activity shows its empty state, which on a later page also rolls pageIndex
		// back.
		if (activity.response == null || ListUtils.isEmpty(activity.response.itemList)) {
			onFailureResult(dtoResult);
			return;
		}
		activity.showOrders();
	}

	@Override
	public void onFailureResult(DtoResult dtoResult) {
		super.onFailureResult(dtoResult);
		activity.showEmptyState();
	}
}
