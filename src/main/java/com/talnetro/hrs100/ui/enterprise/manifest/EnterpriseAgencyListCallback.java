/*
 * Handles the DtoBusinessSAIManifestList response for EnterpriseAgencyManifestActivity by storing
 * it in the activity's dto field and then showing the loaded or error state.
 */
package com.talnetro.hrs100.ui.enterprise.manifest;

import android.content.Context;

import com.talnetro.hrs100.callback.HttpRequestCallback;
import com.talnetro.hrs100.dto.DtoBusinessSAIManifestList;
import com.talnetro.hrs100.dto.DtoResult;

/**
 * 托管缴费账单列表请求回调
 */
class EnterpriseAgencyListCallback extends HttpRequestCallback<DtoBusinessSAIManifestList> {

    final EnterpriseAgencyManifestActivity activity;

    EnterpriseAgencyListCallback(EnterpriseAgencyManifestActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onSuccessResult(DtoResult result) {

        activity.dto = (DtoBusinessSAIManifestList)result.dataObject;

        //为空或没有数据时按失败处理
        if(activity.dto == null || activity.dto.totalCount <= 0){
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
