package com.talnetro.hrs100.ui.enterprise;

import android.content.Context;

import com.talnetro.hrs100.base.BaseApplication;
import com.talnetro.hrs100.callback.HttpRequestCallback;
import com.talnetro.hrs100.dto.DtoEnterpriseLogo;
import com.talnetro.hrs100.dto.DtoResult;

/**
 * logo上传回调
 */
class LogoUploadCallback extends HttpRequestCallback<DtoEnterpriseLogo> {

    final EnterpriseManageActivity activity;

    LogoUploadCallback(EnterpriseManageActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onSuccessResult(DtoResult baseDto) {
        activity.showShortToast("上传成功");
        DtoEnterpriseLogo dto = (DtoEnterpriseLogo) baseDto.dataObject;
        // Only a non-null payload replaces the cached logo URL, and only once the home info is
        // cached; the refresh flags below are set
        // either way.
        if (dto != null && BaseApplication.enterpriseHomeInfo != null) {
            BaseApplication.enterpriseHomeInfo.logoUrl = dto.imgUrl;
        }
        // Both fragments reload on next show, so they pick up the new logo.
        EnterpriseServiceWebFragment.needRefresh = true;
        EnterpriseSettingFragment.needRefresh = true;
    }
}
