/*
 * Feeds a general order list response into the fragment: the payload is saved, then
 * successLoadData or failureLoadData runs, the latter after the base class's own failure handling.
 */
package com.talnetro.hrs100.ui.enterprise.trusteeship;

import android.content.Context;

import com.dxl.utils.utils.ListUtils;
import com.talnetro.hrs100.callback.HttpRequestCallback;
import com.talnetro.hrs100.dto.DtoGeneralOrderList;
import com.talnetro.hrs100.dto.DtoResult;

/**
 * 代理在职增员 -》增员工单  - 网络请求处理
 */
class IncreaseOrderLoadCallback extends HttpRequestCallback<DtoGeneralOrderList>{
    final IncreaseOrderFragment fragment;

    IncreaseOrderLoadCallback(IncreaseOrderFragment fragment, Context context) {
        super(context);
        this.fragment = fragment;
    }

    @Override
    public void onSuccessResult(DtoResult dataResult) {
        fragment.dtoGeneralOrderList = (DtoGeneralOrderList) dataResult.dataObject;

        // pageIndex 1 with an empty itemList is reported as a failure, while the same empty list
        // on a later page is passed on as success.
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
