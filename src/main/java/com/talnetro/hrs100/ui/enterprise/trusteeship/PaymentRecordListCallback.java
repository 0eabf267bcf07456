/*
 * Handles a page of payment records for the history screen. The payload is stored in recordList
 * and shown through showResult when usable; otherwise it is passed to onFailureResult, which
 * refreshes the list.
 */
package com.talnetro.hrs100.ui.enterprise.trusteeship;

import android.content.Context;

import com.dxl.utils.utils.ListUtils;
import com.talnetro.hrs100.callback.HttpRequestCallback;
import com.talnetro.hrs100.dto.DtoHistoryPaymentRecordList;
import com.talnetro.hrs100.dto.DtoResult;

class PaymentRecordListCallback extends HttpRequestCallback<DtoHistoryPaymentRecordList> {

    final TrusteeshipPaymentRecordHistoryActivity activity;

    PaymentRecordListCallback(TrusteeshipPaymentRecordHistoryActivity activity,Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onSuccessResult(DtoResult result) {
        activity.recordList = (DtoHistoryPaymentRecordList) result.dataObject;
        // A null payload or an empty first page counts as failure, while an empty later page still
        // goes to showResult.
        if (activity.recordList == null || (activity.page == 1 && ListUtils.isEmpty(activity.recordList.itemList))) {
            onFailureResult(result);
        } else {
            activity.showResult();
        }
    }

    /**
     * Base failure handling runs before refreshList, so the list is redrawn after any failure the
     * base class reports.
     */
    @Override
    public void onFailureResult(DtoResult result) {
        super.onFailureResult(result);
        activity.refreshList();
    }
}
