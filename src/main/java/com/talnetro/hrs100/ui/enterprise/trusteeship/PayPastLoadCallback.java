/*
 * Handles the pay-past order list response: the payload goes onto the fragment, then either
 * successLoadData runs or the failure path does, the latter calling the base handler before
 * failureLoadData.
 */
package com.talnetro.hrs100.ui.enterprise.trusteeship;

import android.content.Context;

import com.dxl.utils.utils.ListUtils;
import com.talnetro.hrs100.callback.HttpRequestCallback;
import com.talnetro.hrs100.dto.DtoResult;
import com.talnetro.hrs100.dto.DtoTrusteeshipOrderList;

/**
 * 代理在职补缴   - 网络请求处理
 */
class PayPastLoadCallback extends HttpRequestCallback<DtoTrusteeshipOrderList>{
    final PayPastBusinessFragment fragment;

    PayPastLoadCallback(PayPastBusinessFragment fragment, Context context) {
        super(context);
        this.fragment = fragment;
    }

    @Override
    public void onSuccessResult(DtoResult dataResult) {
        fragment.dtoTrusteeshipOrderList = (DtoTrusteeshipOrderList) dataResult.dataObject;

        // Only an empty first page is treated like a missing payload; page 2 with no items still
        // reaches successLoadData.
        if(fragment.dtoTrusteeshipOrderList == null || (fragment.pageIndex == 1 && ListUtils.isEmpty(fragment.dtoTrusteeshipOrderList.itemList))) {
            onFailureResult(dataResult);
        } else {
            fragment.successLoadData();
        }
    }

    @Override
    public void onFailureResult(DtoResult dataResult) {
        super.onFailureResult(dataResult);
        fragment.failureLoadData();
    }
}
