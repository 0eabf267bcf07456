/*
 * Handles the registration response for RegisterActivity. On success it shows the login wait
 * dialog and starts the activity's retry timer, if one exists; that timer performs the login when
 * it finishes. On failure it turns the server's error code into a toast or a resent verification
 * code.
 */
package com.talnetro.hrs100.ui.base;

import android.content.Context;

import com.talnetro.hrs100.callback.HttpRequestCallback;
import com.talnetro.hrs100.dialog.DialogUtils2;
import com.talnetro.hrs100.dto.DtoGeneral;
import com.talnetro.hrs100.dto.DtoResult;
import com.talnetro.hrs100.ui.prompt.PromptDialogs;

class RegisterCallback extends HttpRequestCallback<DtoGeneral> {
    final RegisterActivity activity;

    RegisterCallback(RegisterActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onSuccessResult(DtoResult dtoResult) {
        PromptDialogs.getInstance().showLoginWaitDialog(context, "注册成功，正在登录...");
        if (activity.retryTimer != null) {
            activity.retryTimer.start();
        }
    }

    @Override
    public void onFailureResult(DtoResult dtoResult) {
        // A null result and code 100 both give the server-busy toast. Codes 18 and 2 resend the
        // verification code to the activity's phone. Code 0 shows nothing, and any other code
        // toasts the server's errmsg. String equals here expects errcode to be non-null.
        if (dtoResult != null) {
            if (dtoResult.errcode.equals("100")) {
                DialogUtils2.showLongToast(context, "服务器繁忙，请稍候重试");
            } else if (dtoResult.errcode.equals("18") || dtoResult.errcode.equals("2")) {
                activity.sendVerifyCode(activity.phone);
            } else if (!dtoResult.errcode.equals("0")) {
                DialogUtils2.showLongToast(context, dtoResult.errmsg);
            }
        } else {
            DialogUtils2.showLongToast(context, "服务器繁忙，请稍候重试");
        }
    }
}
