/*
 * Stores each response page on the fragment. When nothing usable arrived, it returns early into
 * the failure path; otherwise it tells the fragment the load succeeded.
 */
package com.talnetro.hrs100.ui.enterprise.trusteeship;

import android.content.Context;

import com.dxl.utils.utils.ListUtils;
import com.talnetro.hrs100.callback.HttpRequestCallback;
import com.talnetro.hrs100.dto.DtoResult;
import com.talnetro.hrs100.dto.DtoTrusteeshipOrderList;

/**
 * 代理在职增员  - 网络请求处理
 */
class IncreaseBusinessLoadCallback extends HttpRequestCallback<DtoTrusteeshipOrderList>{
    final IncreaseBusinessFragment fragment;

    IncreaseBusinessLoadCallback(IncreaseBusinessFragment fragment, Context context) {
        super(context);
        this.fragment = fragment; }

    @Override
    public void onSuccessResult(DtoResult dataResult) {
        fragment.dtoTrusteeshipOrderList = (DtoTrusteeshipOrderList) dataResult.dataObject;

        // Empty lists fail only on page 1, while a null payload fails on every page.
        if(fragment.dtoTrusteeshipOrderList == null || (fragment.pageIndex == 1 && ListUtils.isEmpty(fragment.dtoTrusteeshipOrderList.itemList))) {
            onFailureResult(dataResult);
            // The early return keeps successLoadData from also running after a failure was
            // reported.
            return;
        }

        fragment.successLoadData();
    }

    @Override
    public void onFailureResult(DtoResult dataResult) {
        super.onFailureResult(dataResult); fragment.failureLoadData();
    }
}
