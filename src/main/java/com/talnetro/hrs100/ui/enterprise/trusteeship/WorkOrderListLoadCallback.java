/*
 * Takes the work order list response, saves it as the fragment's dtoGeneralOrderList, and reports
 * either success or failure to the fragment, with failures going through the base class handling
 * first.
 */
package com.talnetro.hrs100.ui.enterprise.trusteeship;

import android.content.Context;

import com.dxl.utils.utils.ListUtils;
import com.talnetro.hrs100.callback.HttpRequestCallback;
import com.talnetro.hrs100.dto.DtoGeneralOrderList;
import com.talnetro.hrs100.dto.DtoResult;

/**
 * 代理在职信息变更 -》资料变更工单 - 网络请求处理
 */
class WorkOrderListLoadCallback extends HttpRequestCallback<DtoGeneralOrderList>{
    final UpdateBaseNumberOrderFragment fragment;

    WorkOrderListLoadCallback(UpdateBaseNumberOrderFragment fragment, Context context) {
        super(context);
        this.fragment = fragment;
    }

    @Override
    public void onSuccessResult(DtoResult dataResult) {
        // The cast expects the response to carry a DtoGeneralOrderList or null.
        fragment.dtoGeneralOrderList = (DtoGeneralOrderList) dataResult.dataObject;

        // The first page must hold items; for pageIndex 2, an empty itemList still calls
        // successLoadData.
        if(fragment.dtoGeneralOrderList == null || (fragment.pageIndex == 1 && ListUtils.isEmpty(fragment.dtoGeneralOrderList.itemList))){
            onFailureResult(dataResult);
        } else{
            fragment.successLoadData();
        }
    }

    @Override
    public void onFailureResult(DtoResult dataResult) {
        super.onFailureResult(dataResult);
        fragment.failureLoadData();
    }
}
