/*
 * Stores each general order list response on the fragment and then hands control back to it
 * through successLoadData or, after the base failure handling, failureLoadData.
 */
package com.talnetro.hrs100.ui.enterprise.trusteeship;

import android.content.Context;

import com.dxl.utils.utils.ListUtils;
import com.talnetro.hrs100.callback.HttpRequestCallback;
import com.talnetro.hrs100.dto.DtoGeneralOrderList;
import com.talnetro.hrs100.dto.DtoResult;

/**
 * 代理在职补缴 -》补缴工单 - 网络请求处理
 */
class PayPastOrderLoadCallback extends HttpRequestCallback<DtoGeneralOrderList>{
    final PayPastOrderFragment fragment;

    PayPastOrderLoadCallback(PayPastOrderFragment fragment, Context context) {
        super(context);
        this.fragment = fragment;
    }

    @Override
    public void onSuccessResult(DtoResult dataResult) {
        // Assigned before the check, so the field is replaced even when the response is rejected.
        fragment.dtoGeneralOrderList = (DtoGeneralOrderList) dataResult.dataObject;

        // An empty itemList fails only at pageIndex 1; a null payload fails on any page.
        if(fragment.dtoGeneralOrderList == null || (fragment.pageIndex == 1 && ListUtils.isEmpty(fragment.dtoGeneralOrderList.itemList))){
            onFailureResult(dataResult);
        } else{
            fragment.successLoadData();
        }
    }

    @Override
    public void onFailureResult(DtoResult dataResult) {
        super.onFailureResult(dataResult);
        fragment.failureLoadData();
    }
}
