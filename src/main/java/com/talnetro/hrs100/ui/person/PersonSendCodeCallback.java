/*
 * After the verification-code request succeeds, shows a short toast on the bind-phone screen
 * saying the code was sent; the result body itself is not read.
 */
package com.talnetro.hrs100.ui.person;

import android.content.Context;

import com.talnetro.hrs100.callback.HttpRequestCallback;
import com.talnetro.hrs100.dto.DtoResult;

class PersonSendCodeCallback extends HttpRequestCallback {

    final PersonBindPhoneActivity bindPhoneActivity;

    PersonSendCodeCallback(PersonBindPhoneActivity activity, Context context) {
        super(context);
        bindPhoneActivity = activity;
    }

    @Override
    public void onSuccessResult(DtoResult result) {
        bindPhoneActivity.showShortToast("验证码已发送成功，请稍后");
    }

}
