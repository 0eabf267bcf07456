/*
 * Mirrors ServiceFeeListCallback: it writes the response into
 * ServiceFeeManifestActivity.manifestListDto, then calls showLoadSuccess or, through
 * onFailureResult, showLoadError.
 */
package com.talnetro.hrs100.ui.enterprise.manifest;

import android.content.Context;

import com.dxl.utils.utils.ListUtils;
import com.talnetro.hrs100.callback.HttpRequestCallback;
import com.talnetro.hrs100.dto.DtoResult;
import com.talnetro.hrs100.dto.DtoServiceFeeManifestList;

/**
 * 服务费账单列表请求回调
 */
class ServiceFeeListLoadCallback extends HttpRequestCallback<DtoServiceFeeManifestList> {

    final ServiceFeeManifestActivity activity;

    ServiceFeeListLoadCallback(ServiceFeeManifestActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onSuccessResult(DtoResult result) {
        activity.manifestListDto = (DtoServiceFeeManifestList)result.dataObject;
        // A null dataObject or an empty itemList is sent through onFailureResult, so the base
        // class failure handling runs before showLoadError, not just the error view.
        if(activity.manifestListDto == null || ListUtils.isEmpty(activity.manifestListDto.itemList)){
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
