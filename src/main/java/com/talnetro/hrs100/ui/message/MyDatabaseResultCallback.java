package com.talnetro.hrs100.ui.message;

import android.content.Context;

import com.dxl.utils.utils.ListUtils;
import com.talnetro.hrs100.callback.HttpRequestCallback;
import com.talnetro.hrs100.dto.DtoResult;
import com.talnetro.hrs100.dto.DtoUserFiles;

class MyDatabaseResultCallback extends HttpRequestCallback<DtoUserFiles> {
    final MyDatabaseActivity activity;
    MyDatabaseResultCallback(MyDatabaseActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onSuccessResult(DtoResult result) {
        // filesDto is stored before the check, so it is overwritten even when the empty state
        // follows.
        activity.filesDto = (DtoUserFiles) result.dataObject;
        // An empty list means "no data" only on page 1. On later pages an empty list still goes to
        // showFileList.
        if (activity.filesDto == null
                || (activity.pageIndex == 1 && ListUtils
                .isEmpty(activity.filesDto.itemList))) {
            activity.showEmptyState();
        } else {
            activity.showFileList();
        }
    }

    @Override
    public void onFailureResult(DtoResult result) {
        activity.showEmptyState();
    }
}
