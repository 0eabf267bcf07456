/*
 * Shows the activity's verification input once the SMS code request succeeds; failures go to the
 * base HttpRequestCallback.
 */
package com.talnetro.hrs100.ui.bind_third_platform;

import android.content.Context;
import android.view.View;

import com.talnetro.hrs100.callback.HttpRequestCallback;
import com.talnetro.hrs100.dto.DtoResult;

// 请求短信验证码回调
class SendCodeCallback extends HttpRequestCallback {

    final WeChatBindOrRegisterActivity activity;

    SendCodeCallback(WeChatBindOrRegisterActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onSuccessResult(DtoResult dtoResult) {
        activity.verificationLayout.setVisibility(View.VISIBLE);
    }
}
