/*
 * Network callback for one page of the order list. It stores the response on the fragment, then
 * either calls successLoadData or hides the add button and calls failureLoadData.
 */
package com.talnetro.hrs100.ui.enterprise.counselor;

import android.content.Context;
import android.view.View;

import com.dxl.utils.utils.ListUtils;
import com.talnetro.hrs100.callback.HttpRequestCallback;
import com.talnetro.hrs100.dto.DtoGeneralOrderList;
import com.talnetro.hrs100.dto.DtoResult;

class LoadWorkListCallback extends HttpRequestCallback<DtoGeneralOrderList> {
    final EnterpriseCounselorRecordFragment recordFragment;

    LoadWorkListCallback(EnterpriseCounselorRecordFragment contactMeFragment, Context context) {
        super(context);
        this.recordFragment = contactMeFragment;
    }

    @Override
    public void onSuccessResult(DtoResult dtoResult) {
        recordFragment.dtoGeneralOrderList = (DtoGeneralOrderList) dtoResult.dataObject;
        // A null payload, or an empty first page, is routed to the failure path so the empty-state
        // layer shows. An empty later page still goes to successLoadData and simply adds no rows.
        if (recordFragment.dtoGeneralOrderList == null || (recordFragment.pageIndex == 1 && ListUtils.isEmpty(recordFragment.dtoGeneralOrderList.itemList))) {
            // 没有请到数据默认当成网络异常处理
            onFailureResult(dtoResult);
        } else {
            recordFragment.successLoadData();
        }
    }

    @Override
    public void onFailureResult(DtoResult dtoResult) {
        super.onFailureResult(dtoResult);
        recordFragment.imageAdd.setVisibility(View.GONE);
        recordFragment.failureLoadData();
    }
}
