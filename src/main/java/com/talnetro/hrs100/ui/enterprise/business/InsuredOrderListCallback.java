package com.talnetro.hrs100.ui.enterprise.business;

import android.content.Context;

import com.talnetro.hrs100.callback.HttpRequestCallback;
import com.talnetro.hrs100.dto.DtoInsuredAgencyOrderList;
import com.talnetro.hrs100.dto.DtoResult;

/**
 * Hands the insured order list response to the list activity. On success it stores the DTO in
 * agencyOrderList and calls showOrders, which reads the list from there. On failure it runs the
 * inherited failure handling first and then calls showNoData.
 */
class InsuredOrderListCallback extends HttpRequestCallback<DtoInsuredAgencyOrderList> {

    final EnterpriseAgencyOrderListActivity activity;

    InsuredOrderListCallback(EnterpriseAgencyOrderListActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override public void onSuccessResult(DtoResult result) {
        activity.agencyOrderList = (DtoInsuredAgencyOrderList) result.dataObject;
        activity.showOrders();
    }

    @Override public void onFailureResult(DtoResult result) {
        super.onFailureResult(result);
        activity.showNoData();
    }
}
