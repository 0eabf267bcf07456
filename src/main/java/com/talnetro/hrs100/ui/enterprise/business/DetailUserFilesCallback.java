/*
 * Stores the user-files result on the order-details object and writes a file-count line into the
 * activity's fileCountText.
 */
package com.talnetro.hrs100.ui.enterprise.business;

import android.content.Context;

import com.talnetro.hrs100.callback.HttpRequestCallback;
import com.talnetro.hrs100.dto.DtoResult;
import com.talnetro.hrs100.dto.DtoUserFiles;

class DetailUserFilesCallback extends HttpRequestCallback<DtoUserFiles> {
    final UIEntityEnterpriseAgencyOrderDetails details;

    DetailUserFilesCallback(UIEntityEnterpriseAgencyOrderDetails details, Context context) {
        super(context);
        this.details = details;
    }

    @Override
    public void onSuccessResult(DtoResult dto) {
        details.dtoUserFiles = (DtoUserFiles) dto.dataObject;

        // A null result and a totalCount of zero both show the same fixed message. Otherwise the
        // count is placed between a fixed prefix and suffix, so a totalCount of 3 yields prefix,
        // "3", suffix.
        if (details.dtoUserFiles == null || details.dtoUserFiles.totalCount == 0) {
            details.activity.fileCountText.setText("该参保人暂无资料信息");
        } else {
            details.activity.fileCountText.setText("已上传" + details.dtoUserFiles.totalCount + "个资料");
        }
    }
}
