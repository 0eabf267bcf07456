/*
 * Tells the user the verification SMS request succeeded by showing a short toast on the
 * legal-person info activity; the response payload is not read.
 */
package com.talnetro.hrs100.ui.enterprise;

import android.content.Context;

import com.talnetro.hrs100.callback.HttpRequestCallback;
import com.talnetro.hrs100.dto.DtoResult;

/**
 * 获取验证码回调
 */
class SmsCodeSentCallback extends HttpRequestCallback {

    final EnterpriseLegalPersonInfoActivity activity;

    SmsCodeSentCallback(EnterpriseLegalPersonInfoActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onSuccessResult(DtoResult baseDto) {
        activity.showShortToast("验证码已发送成功，请稍后");
    }
}
