package com.talnetro.hrs100.ui.message;

import android.content.Context;
import android.view.View;

import com.dxl.utils.utils.ListUtils;
import com.talnetro.hrs100.callback.HttpRequestCallback;
import com.talnetro.hrs100.dto.DtoResult;
import com.talnetro.hrs100.dto.DtoUserFiles;

class PreviewUploadResultCallback extends HttpRequestCallback<DtoUserFiles> {
    final PreviewUploadFileActivity activity;

    PreviewUploadResultCallback(PreviewUploadFileActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onSuccessResult(DtoResult result) {
        DtoUserFiles dto = (DtoUserFiles) result.dataObject;
        // An empty response shows the empty state and leaves files and the title bar untouched.
        if (dto == null
                || ListUtils.isEmpty(dto.itemList)) {
            activity.showEmptyState();
            return;
        }
        // The title-bar add button shows only while fewer than 10 files are listed. At 10 or more
        // it is hidden.
        if (dto.itemList.size() < 10) {
            activity.titleBar.setImageRightVisible(View.VISIBLE);
        } else {
            activity.titleBar.setImageRightVisible(View.GONE);
        }
        activity.fileListView.setVisibility(View.VISIBLE);
        activity.noDataLayout.setVisibility(View.GONE);
        // files is cleared and refilled instead of replaced, so the activity keeps the same list
        // instance.
        activity.files.clear();
        activity.files.addAll(dto.itemList);
        activity.adapter.refresh(activity.files);
    }

    @Override
    public void onFailureResult(DtoResult result) {
        activity.showEmptyState();
    }
}
