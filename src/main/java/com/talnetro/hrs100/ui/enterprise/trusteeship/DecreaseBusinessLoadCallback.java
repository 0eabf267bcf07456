/*
 * Stores each order list response on the fragment, then chooses between successLoadData and the
 * failure path, which runs the base failure handling before the fragment's failureLoadData.
 */
package com.talnetro.hrs100.ui.enterprise.trusteeship;

import android.content.Context;

import com.dxl.utils.utils.ListUtils;
import com.talnetro.hrs100.callback.HttpRequestCallback;
import com.talnetro.hrs100.dto.DtoResult;
import com.talnetro.hrs100.dto.DtoTrusteeshipOrderList;

/**
 * 代理在职减少  - 网络请求处理
 */
class DecreaseBusinessLoadCallback extends HttpRequestCallback<DtoTrusteeshipOrderList>{
    final DecreaseBusinessFragment fragment;

    DecreaseBusinessLoadCallback(DecreaseBusinessFragment fragment, Context context) {
        super(context);
        this.fragment = fragment;
    }

    @Override
    public void onSuccessResult(DtoResult dataResult) {
        // The payload is assigned even when it is null or empty, so the fragment's field reflects
        // the latest response whichever branch follows.
        fragment.dtoTrusteeshipOrderList = (DtoTrusteeshipOrderList) dataResult.dataObject;

        // An empty first page is a failure; an empty later page is not.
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
