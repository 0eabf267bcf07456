/*
 * Receives a page of orders for the fragment and stores the payload on it before checking. It then
 * calls successLoadData, or goes through onFailureResult, which runs the base failure handling
 * followed by failureLoadData.
 */
package com.talnetro.hrs100.ui.enterprise.trusteeship;

import android.content.Context;

import com.dxl.utils.utils.ListUtils;
import com.talnetro.hrs100.callback.HttpRequestCallback;
import com.talnetro.hrs100.dto.DtoResult;
import com.talnetro.hrs100.dto.DtoTrusteeshipOrderList;

/**
 * 代理在职信息变更  - 网络请求处理
 */
class BusinessListLoadCallback extends HttpRequestCallback<DtoTrusteeshipOrderList>{
    final UpdateBaseNumberBusinessFragment fragment;

    BusinessListLoadCallback(UpdateBaseNumberBusinessFragment fragment, Context context) {
        super(context);
        this.fragment = fragment;
    }

    @Override
    public void onSuccessResult(DtoResult dataResult) {
        fragment.dtoTrusteeshipOrderList = (DtoTrusteeshipOrderList) dataResult.dataObject;

        // A null payload fails on any page, but an empty itemList fails only when pageIndex is 1,
        // so a later empty page is treated as loaded.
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
