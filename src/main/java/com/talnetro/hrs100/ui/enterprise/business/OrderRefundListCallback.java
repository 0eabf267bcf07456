/*
 * Shows the refund total for an order. On a non-empty refund list it stores the items on the
 * details object and sums them. It then shows the amount with the unit 元 in the now visible refund
 * view. A failure hides that view after the inherited handling.
 */
package com.talnetro.hrs100.ui.enterprise.business;

import android.content.Context;
import android.view.View;

import com.dxl.utils.utils.ListUtils;
import com.dxl.utils.utils.NumberUtils;
import com.talnetro.hrs100.callback.HttpRequestCallback;
import com.talnetro.hrs100.dto.DtoOrderRefundList;
import com.talnetro.hrs100.dto.DtoResult;

/**
 * 汇总退款金额并显示
 */
class OrderRefundListCallback extends HttpRequestCallback<DtoOrderRefundList> {

    /**
     * Despite its name, this holds the details object; its own activity field holds the refund
     * views.
     */
    final UIEntityEnterpriseAgencyOrderDetails activity;

    OrderRefundListCallback(UIEntityEnterpriseAgencyOrderDetails activity, Context context){
    	super(context);
        this.activity = activity;
    }

    @Override
    public void onSuccessResult(DtoResult result) {
        DtoOrderRefundList list = (DtoOrderRefundList) result.dataObject;
        // A null or empty list changes nothing, and the refund view keeps its current visibility.
        if (list != null && !ListUtils.isEmpty(list.itemList)) {
        	activity.entityOrderRefundList = list.itemList;
        	double refund = 0.0;
        	for(int i = 0; i < activity.entityOrderRefundList.size(); i ++) {
        		// Each payment is subtracted from zero, so the total is the negated sum. For
        		// example, payments of -30.5 and -20 give 50.5.
        		refund+=0.0 - activity.entityOrderRefundList.get(i).payment;
        	}
        	activity.activity.refundView.setVisibility(View.VISIBLE);
        	activity.activity.refundAmountText.setText(NumberUtils.formatFloatNumber(refund)+"元");
        }
    }

	@Override
	public void onFailureResult(DtoResult result) {
		super.onFailureResult(result);
		activity.activity.refundView.setVisibility(View.GONE);
		
	}
}
