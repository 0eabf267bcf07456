/*
 * Stores the fee order response on the fragment and routes it. Usable data goes to
 * successLoadData, while a null payload or an empty first page takes the failure path that ends in
 * failureLoadData.
 */
package com.talnetro.hrs100.ui.enterprise.trusteeship;

import android.content.Context;

import com.dxl.utils.utils.ListUtils;
import com.talnetro.hrs100.callback.HttpRequestCallback;
import com.talnetro.hrs100.dto.DtoResult;
import com.talnetro.hrs100.dto.DtoTrusteeshipOrderList;

/**
 * 代理在职其他业务 - 滞纳金 - 网络请求处理
 */
class OverdueFeeBusinessLoadCallback extends HttpRequestCallback<DtoTrusteeshipOrderList>{
    final OverdueFeeBusinessFragment fragment;

    OverdueFeeBusinessLoadCallback(OverdueFeeBusinessFragment fragment, Context context) {
        super(context);
        this.fragment = fragment;
    }

    @Override
    public void onSuccessResult(DtoResult dataResult) {
        fragment.dtoTrusteeshipOrderList = (DtoTrusteeshipOrderList) dataResult.dataObject;

        // With pageIndex 2, an empty itemList is not a failure, so only the first page can end in
        // the failure state for lack of rows.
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
