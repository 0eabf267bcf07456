/*
 * Receives a page of handling results for HandleResultListActivity, stores it in the activity's
 * resultListDto and then updates the list.
 */
package com.talnetro.hrs100.ui.generalorder;

import android.content.Context;

import com.dxl.utils.utils.ListUtils;
import com.talnetro.hrs100.callback.HttpRequestCallback;
import com.talnetro.hrs100.dto.DtoGeneralOrderResultList;
import com.talnetro.hrs100.dto.DtoResult;

class ResultListCallback extends HttpRequestCallback<DtoGeneralOrderResultList>{
    final HandleResultListActivity activity;

    ResultListCallback(HandleResultListActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onSuccessResult(DtoResult result) {
        activity.resultListDto = (DtoGeneralOrderResultList) result.dataObject;
        // A null result or an empty item list is handled as a failure, so an empty first page
        // shows the no-data view.
        if(activity.resultListDto != null && !ListUtils.isEmpty(activity.resultListDto.itemList)){
            activity.showResultList();
        }else{
            onFailureResult(result);
        }
    }

    @Override
    public void onFailureResult(DtoResult result) {
        // The base failure handling runs first, then the list's loading state is reset.
        super.onFailureResult(result);
        activity.showLoadFailure();
    }
}
