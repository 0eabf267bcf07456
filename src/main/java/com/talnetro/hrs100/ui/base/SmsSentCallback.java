/*
 * On a successful SMS request in the find-password flow, shows a short toast on
 * FindPwdSendSMSActivity saying the code was sent. Failure is not overridden here.
 */
package com.talnetro.hrs100.ui.base;

import android.content.Context;

import com.talnetro.hrs100.callback.HttpRequestCallback;
import com.talnetro.hrs100.dto.DtoResult;

class SmsSentCallback extends HttpRequestCallback {
    final FindPwdSendSMSActivity activity;

    SmsSentCallback(FindPwdSendSMSActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onSuccessResult(DtoResult dtoResult) {
        activity.showShortToast("验证码已发送成功，请稍后");
    }
}
