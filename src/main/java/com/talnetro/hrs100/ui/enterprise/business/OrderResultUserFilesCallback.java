/*
 * Stores the user-files result on the order-result object and writes a file-count line into the
 * activity's fileCountText.
 */
package com.talnetro.hrs100.ui.enterprise.business;

import android.content.Context;

import com.talnetro.hrs100.callback.HttpRequestCallback;
import com.talnetro.hrs100.dto.DtoResult;
import com.talnetro.hrs100.dto.DtoUserFiles;

class OrderResultUserFilesCallback extends HttpRequestCallback<DtoUserFiles> {
    final UIEntityCreateEnterpriseAgencyOrderResult orderResult;

    OrderResultUserFilesCallback(UIEntityCreateEnterpriseAgencyOrderResult orderResult, Context context) {
        super(context);
        this.orderResult = orderResult;
    }

    @Override
    public void onSuccessResult(DtoResult dto) {
        orderResult.dtoUserFiles = (DtoUserFiles) dto.dataObject;

        // A null result and a totalCount of zero both show the same fixed message. Otherwise the
        // count is placed between a fixed prefix and suffix, so a totalCount of 5 gives prefix,
        // "5", suffix.
        if (orderResult.dtoUserFiles == null || orderResult.dtoUserFiles.totalCount == 0) {
            orderResult.activity.fileCountText.setText("该参保人暂无资料信息");
        } else {
            orderResult.activity.fileCountText.setText("已上传" + orderResult.dtoUserFiles.totalCount + "个资料");
        }
    }
}
