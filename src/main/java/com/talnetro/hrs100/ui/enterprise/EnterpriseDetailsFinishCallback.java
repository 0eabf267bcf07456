/*
 * Closes the enterprise details activity once the attached request succeeds; the response payload
 * is never read, and failure handling is left to HttpRequestCallback.
 */
package com.talnetro.hrs100.ui.enterprise;

import android.content.Context;

import com.talnetro.hrs100.callback.HttpRequestCallback;
import com.talnetro.hrs100.dto.DtoResult;

/**
 * 请求成功后关闭企业详情页
 */
class EnterpriseDetailsFinishCallback extends HttpRequestCallback {

    final EnterpriseDetailsActivity activity;

    EnterpriseDetailsFinishCallback(EnterpriseDetailsActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onSuccessResult(DtoResult baseDto) {
        activity.finish();
    }
}
