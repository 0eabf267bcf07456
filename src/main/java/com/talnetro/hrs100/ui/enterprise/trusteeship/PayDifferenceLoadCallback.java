/*
 * Receives a page of pay-difference orders, keeps it on the fragment, and chooses between
 * successLoadData and onFailureResult, which adds the base failure handling before
 * failureLoadData.
 */
package com.talnetro.hrs100.ui.enterprise.trusteeship;

import android.content.Context;

import com.dxl.utils.utils.ListUtils;
import com.talnetro.hrs100.callback.HttpRequestCallback;
import com.talnetro.hrs100.dto.DtoResult;
import com.talnetro.hrs100.dto.DtoTrusteeshipOrderList;

/**
 * 代理在职其他业务 - 补差  - 网络请求处理
 */
class PayDifferenceLoadCallback extends HttpRequestCallback<DtoTrusteeshipOrderList>{
    final PayDifferenceBusinessFragment fragment;

    PayDifferenceLoadCallback(PayDifferenceBusinessFragment fragment, Context context) {
        super(context);
        this.fragment = fragment;
    }

    @Override
    public void onSuccessResult(DtoResult dataResult) {
        fragment.dtoTrusteeshipOrderList = (DtoTrusteeshipOrderList) dataResult.dataObject;

        // Null fails on every page, but an empty itemList fails only while pageIndex is 1, so a
        // later page that returns no rows still counts as success.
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
