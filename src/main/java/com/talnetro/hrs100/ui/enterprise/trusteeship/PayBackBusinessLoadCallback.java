/*
 * Saves each pay-back order response on the fragment. It then reports success, or, for a null
 * payload or an empty first page, failure through the base handler and failureLoadData.
 */
package com.talnetro.hrs100.ui.enterprise.trusteeship;

import android.content.Context;

import com.dxl.utils.utils.ListUtils;
import com.talnetro.hrs100.callback.HttpRequestCallback;
import com.talnetro.hrs100.dto.DtoResult;
import com.talnetro.hrs100.dto.DtoTrusteeshipOrderList;

/**
 * 代理在职其他业务 - 返费 - 网络请求处理
 */
class PayBackBusinessLoadCallback extends HttpRequestCallback<DtoTrusteeshipOrderList>{
    final PayBackBusinessFragment fragment;

    PayBackBusinessLoadCallback(PayBackBusinessFragment fragment, Context context) {
        super(context);
        this.fragment = fragment;
    }

    @Override
    public void onSuccessResult(DtoResult dataResult) {
        // The field is overwritten before the check, so after a failure it holds the rejected
        // payload, which may be null.
        fragment.dtoTrusteeshipOrderList = (DtoTrusteeshipOrderList) dataResult.dataObject;

        // Empty pages after the first count as success.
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
