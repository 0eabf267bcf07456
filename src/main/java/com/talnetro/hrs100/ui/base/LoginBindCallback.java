/*
 * When the bind request succeeds, this logs in again through the WeChatLoginManager singleton. It
 * uses the LoginActivity's phone and password, empty third and fourth strings and a numeric 0, and
 * reports the outcome to the activity's handler.
 */
package com.talnetro.hrs100.ui.base;

import android.content.Context;

import com.talnetro.hrs100.callback.HttpRequestCallback;
import com.talnetro.hrs100.dto.DtoGeneral;
import com.talnetro.hrs100.dto.DtoResult;
import com.talnetro.hrs100.ui.bind_third_platform.WeChatLoginManager;

class LoginBindCallback extends HttpRequestCallback<DtoGeneral> {
    final LoginActivity activity;

    LoginBindCallback(LoginActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onSuccessResult(DtoResult dtoResult) {
        WeChatLoginManager.getInstance().login(activity.phone, activity.password,
                "", "",
                0, context, activity.handler, true, false);
    }
}
