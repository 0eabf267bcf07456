/*
 * Stores the withdrawal-record page on WithdrawDepositRecordActivity and calls showRecords. It
 * calls showNoData instead when the request fails, the payload is null, or page 1 comes back
 * empty.
 */
package com.talnetro.hrs100.ui.activity;

import android.content.Context;

import com.dxl.utils.utils.ListUtils;
import com.talnetro.hrs100.callback.HttpRequestCallback;
import com.talnetro.hrs100.dto.DtoResult;
import com.talnetro.hrs100.dto.DtoWithdrawRecordList;

/**
 * 类描述：返回提现记录的回调
 */

class WithdrawRecordCallback extends HttpRequestCallback<DtoWithdrawRecordList> {

    final WithdrawDepositRecordActivity activity;

    WithdrawRecordCallback(WithdrawDepositRecordActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onSuccessResult(DtoResult result) {
        activity.recordResult = (DtoWithdrawRecordList) result.dataObject;
        // An empty later page is not treated as a failure here and still reaches showRecords.
        if (activity.recordResult == null || (activity.pageIndex == 1 && ListUtils.isEmpty(activity.recordResult.itemList))){
            onFailureResult(result);
        }else {
            activity.showRecords();
        }
    }

    @Override
    public void onFailureResult(DtoResult result) {
        super.onFailureResult(result);
        activity.showNoData();
    }
}
