/*
 * Takes a general order list response for the fragment, keeps it in dtoGeneralOrderList, and
 * reports success or failure back to the fragment; the failure path goes through the base class
 * handling first.
 */
package com.talnetro.hrs100.ui.enterprise.trusteeship;

import android.content.Context;

import com.dxl.utils.utils.ListUtils;
import com.talnetro.hrs100.callback.HttpRequestCallback;
import com.talnetro.hrs100.dto.DtoGeneralOrderList;
import com.talnetro.hrs100.dto.DtoResult;

/**
 * 代理在职减少 -》减少工单 - 网络请求处理
 */
class DecreaseOrderLoadCallback extends HttpRequestCallback<DtoGeneralOrderList>{
    final DecreaseOrderFragment fragment;

    DecreaseOrderLoadCallback(DecreaseOrderFragment fragment, Context context) {
        super(context);
        this.fragment = fragment;
    }

    @Override
    public void onSuccessResult(DtoResult dataResult) {
        fragment.dtoGeneralOrderList = (DtoGeneralOrderList) dataResult.dataObject;

        // Only the first page may not be empty; pageIndex 3 with no items still ends in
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
