/*
 * Handles the order list response by storing the result on the activity and showing the orders. A
 * null result or an empty item list is treated like a failure.
 */
package com.talnetro.hrs100.ui.generalorder;

import android.content.Context;

import com.dxl.utils.utils.ListUtils;
import com.talnetro.hrs100.callback.HttpRequestCallback;
import com.talnetro.hrs100.dto.DtoGeneralOrderList;
import com.talnetro.hrs100.dto.DtoResult;

class ServiceRecordListCallback extends HttpRequestCallback<DtoGeneralOrderList> {

    final GeneralServiceRecordListActivity activity;

    ServiceRecordListCallback(GeneralServiceRecordListActivity a, Context context) {
        super(context);
        activity = a;
    }

    @Override
    public void onSuccessResult(DtoResult result) {
        activity.orderResult = (DtoGeneralOrderList) result.dataObject;
        if (activity.orderResult == null || ListUtils.isEmpty(activity.orderResult.itemList)) {
            // Routing the empty case through onFailureResult runs the base failure handling and
            // shows the empty view, the same as a real failure.
            onFailureResult(result);
        } else {
            activity.showOrders();
        }
    }

    @Override
    public void onFailureResult(DtoResult result) {
        super.onFailureResult(result);
        activity.showEmptyView();
    }
}
