/*
 * Handles the start-image list for the manager screen by passing each returned image to the
 * activity's saveImage in list order, and logs the error message when the request fails.
 */
package com.talnetro.hrs100.ui.enterprise;

import android.content.Context;

import com.dxl.utils.utils.ListUtils;
import com.dxl.utils.utils.MLog;
import com.talnetro.hrs100.base.BaseApplication;
import com.talnetro.hrs100.callback.HttpRequestCallback;
import com.talnetro.hrs100.dto.DtoResult;
import com.talnetro.hrs100.dto.DtoStartImage;
import com.talnetro.hrs100.entity.EntityStartImage;

import java.util.List;

class ManagerStartImageCallback extends HttpRequestCallback<DtoStartImage> {
    final ManagerMainActivity activity;

    ManagerStartImageCallback(ManagerMainActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onSuccessResult(DtoResult result) {
        // The splash flag is set before the payload check, so it becomes true even when the list
        // is null or empty.
        BaseApplication.isSplashShown = true;
        DtoStartImage dto = (DtoStartImage) result.dataObject;
        if (dto != null && !ListUtils.isEmpty(dto.itemList)) {
            List<EntityStartImage> imgList = dto.itemList;
            for (int i = 0; i < imgList.size(); i++) {
                EntityStartImage entityStartImage = imgList.get(i);
                activity.saveImage(entityStartImage);
            }
        }
    }

    @Override
    public void onFailureResult(DtoResult result) {
        // A null failure result is skipped so errmsg is never read from null.
        if (result != null) {
            MLog.e("MainActivity", "onFailureResult" + result.errmsg);
        }
    }
}
