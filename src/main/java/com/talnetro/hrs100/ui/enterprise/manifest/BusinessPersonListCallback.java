/*
 * Receives a business-person list response for EmployeePayManifestActivity, stores it in the
 * activity's shared personListDto and switches the activity to its loaded or error view.
 */
package com.talnetro.hrs100.ui.enterprise.manifest;

import android.content.Context;

import com.dxl.utils.utils.ListUtils;
import com.talnetro.hrs100.callback.HttpRequestCallback;
import com.talnetro.hrs100.dto.DtoBusinessPersonList;
import com.talnetro.hrs100.dto.DtoResult;

/**
 * 业务人员列表请求回调
 */
class BusinessPersonListCallback extends HttpRequestCallback<DtoBusinessPersonList> {

    final EmployeePayManifestActivity activity;

    BusinessPersonListCallback(EmployeePayManifestActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onSuccessResult(DtoResult result) {
        activity.personListDto = (DtoBusinessPersonList)result.dataObject;
        // An empty item list counts as failure only when page is 1; an empty later page still
        // calls showLoadSuccess, while null data fails on any page.
        if(activity.personListDto == null || (activity.page==1 && ListUtils.isEmpty(activity.personListDto.itemList))){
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
