/*
 * Handles the server reply to the password update sent by PasswordSubmitListener, and reads the
 * dialog, error label and splash flag from that listener. On success it closes the dialog, stores
 * the new password in app preferences and continues the prompt chain. On failure the dialog stays
 * open and the server's error message appears under the input.
 */
package com.talnetro.hrs100.ui.prompt;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.talnetro.hrs100.base.BaseApplication;
import com.talnetro.hrs100.callback.HttpRequestCallback;
import com.talnetro.hrs100.dto.DtoResult;

class PasswordSubmitCallback extends HttpRequestCallback {
    final PasswordSubmitListener listener;
    final String confirmPassword;
    PasswordSubmitCallback(PasswordSubmitListener listener, Context context, String confirmPassword) {
        super(context);
        this.listener = listener;
        this.confirmPassword = confirmPassword;
    }

    @Override public void onSuccessResult(DtoResult result) {
        listener.dialog.cancel();
        BaseApplication.appPreferences.setLoginPwd(confirmPassword);
        // 来自开机界面时，检查是否需要完善基本资料
        if (listener.isFromSplash) {
            listener.dialogs.checkPersonalInfo(context, listener.isFromSplash);
        } else { // 否则检查红包活动
            listener.dialogs.checkRedPackageBanner(context, listener.isFromSplash);
        }
    }

    @Override public void onFailureResult(DtoResult model) {
        super.onFailureResult(model);
        // When the server sends no message, the error label is still made visible but its text is
        // emptied.
        if (model != null && !TextUtils.isEmpty(model.errmsg)) {
            listener.textPwdError.setVisibility(View.VISIBLE);
            listener.textPwdError.setText(model.errmsg);
        } else {
            listener.textPwdError.setVisibility(View.VISIBLE);
            listener.textPwdError.setText("");
        }
    }
}
