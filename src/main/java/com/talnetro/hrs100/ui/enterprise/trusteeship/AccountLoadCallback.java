/*
 * Handles the account list response by storing its payload on the activity. It then either shows
 * the account tab and finishes the load, or takes the failure path, which runs the base failure
 * handling and then the activity's failureLoadData.
 */
package com.talnetro.hrs100.ui.enterprise.trusteeship;

import android.content.Context;

import com.dxl.utils.utils.ListUtils;
import com.talnetro.hrs100.callback.HttpRequestCallback;
import com.talnetro.hrs100.dto.DtoResult;
import com.talnetro.hrs100.dto.DtoTrusteeshipAccountList;

/**
 * 代理账户列表   - 网络请求处理
 */
class AccountLoadCallback extends HttpRequestCallback<DtoTrusteeshipAccountList>{
    final TrusteeshipAccountActivity activity;

    AccountLoadCallback(TrusteeshipAccountActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onSuccessResult(DtoResult dataResult) {
        activity.dtoTrusteeshipAccountList = (DtoTrusteeshipAccountList) dataResult.dataObject;

        // An empty list counts as failure only on page 1; on page 2 an empty itemList still
        // reaches successLoadData.
        if(activity.dtoTrusteeshipAccountList == null || (activity.pageIndex == 1 && ListUtils.isEmpty(activity.dtoTrusteeshipAccountList.itemList))) {
            onFailureResult(dataResult);
        } else {
            activity.showMyAccountTab();
            activity.successLoadData();
        }
    }

    @Override
    public void onFailureResult(DtoResult dataResult) {
        super.onFailureResult(dataResult);
        activity.failureLoadData();
    }
}
