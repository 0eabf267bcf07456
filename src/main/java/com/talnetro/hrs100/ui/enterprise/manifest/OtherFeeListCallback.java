/*
 * Stores an other-fee list response in OtherBusinessFeeManifestActivity.otherFeeListDto and shows
 * the loaded or error view; the field is assigned even when the response is then treated as a
 * failure.
 */
package com.talnetro.hrs100.ui.enterprise.manifest;

import android.content.Context;

import com.dxl.utils.utils.ListUtils;
import com.talnetro.hrs100.callback.HttpRequestCallback;
import com.talnetro.hrs100.dto.DtoOtherFeeList;
import com.talnetro.hrs100.dto.DtoResult;

/**
 * 其他费用账单列表请求回调
 */
class OtherFeeListCallback extends HttpRequestCallback<DtoOtherFeeList> {

    final OtherBusinessFeeManifestActivity activity;

    OtherFeeListCallback(OtherBusinessFeeManifestActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onSuccessResult(DtoResult json) {
        activity.otherFeeListDto = (DtoOtherFeeList)json.dataObject;
        // Null data fails on any page, and an empty itemList fails only on page 1; any failure
        // runs the base handling before showLoadError.
        if(activity.otherFeeListDto==null || (activity.page==1 &&ListUtils.isEmpty(activity.otherFeeListDto.itemList))){
            onFailureResult(json);
        }else{
            activity.showLoadSuccess();
        }
    }

    @Override
    public void onFailureResult(DtoResult json) {
        super.onFailureResult(json);
        activity.showLoadError();
    }
}
