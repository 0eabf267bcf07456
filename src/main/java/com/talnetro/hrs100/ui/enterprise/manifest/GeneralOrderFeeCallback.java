/*
 * Handles a special-service order list response for GeneralOrderFeeManifestActivity by storing it
 * in orderListDto and switching to the loaded or error view, using the same page-1 emptiness rule
 * as the other paged callbacks.
 */
package com.talnetro.hrs100.ui.enterprise.manifest;

import android.content.Context;

import com.dxl.utils.utils.ListUtils;
import com.talnetro.hrs100.callback.HttpRequestCallback;
import com.talnetro.hrs100.dto.DtoResult;
import com.talnetro.hrs100.dto.DtoSpecialServiceOrderList;

/**
 * 通用特殊服务费账单列表请求回调
 */
class GeneralOrderFeeCallback extends HttpRequestCallback<DtoSpecialServiceOrderList> {

    final GeneralOrderFeeManifestActivity activity;

    GeneralOrderFeeCallback(GeneralOrderFeeManifestActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onSuccessResult(DtoResult result) {
        activity.orderListDto = (DtoSpecialServiceOrderList)result.dataObject;
        // With page 2 and an empty itemList, this branch is skipped and showLoadSuccess runs; a
        // null dataObject fails on every page.
        if(activity.orderListDto == null || (activity.page==1 &&ListUtils.isEmpty(activity.orderListDto.itemList))){
            onFailureResult(result);
        }else{
            activity.showLoadSuccess();
        }
    }

    @Override
    public void onFailureResult(DtoResult result) {
        super.onFailureResult(result);
        activity.showLoadError();
    }
}
