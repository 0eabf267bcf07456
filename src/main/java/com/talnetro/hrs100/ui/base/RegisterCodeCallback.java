/*
 * Reports the outcome of sending a registration verification code in RegisterActivity's
 * promptText. On success it shows the masked phone number; on failure it rewrites the prompt or
 * shows a toast, depending on the server error.
 */
package com.talnetro.hrs100.ui.base;

import android.content.Context;
import android.text.TextUtils;

import com.talnetro.hrs100.callback.HttpRequestCallback;
import com.talnetro.hrs100.dialog.DialogUtils2;
import com.talnetro.hrs100.dto.DtoResult;

class RegisterCodeCallback extends HttpRequestCallback {
    final RegisterActivity activity;

    RegisterCodeCallback(RegisterActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onSuccessResult(DtoResult dtoResult) {
        // Masks characters 4 to 7. For 13812345678, substring(0,4) gives 1381 and substring(8,11)
        // gives 678, so the result is 1381****678. phone needs at least 11 characters.
        String phoneTemp = activity.phone.substring(0, 4) + "****" + activity.phone.substring(8, 11);
        activity.promptText.setText("“已使用" + phoneTemp + "”为您注册\n验证码已发送，请查收");
    }

    @Override
    public void onFailureResult(DtoResult dtoResult) {
        if (dtoResult != null) {
            // TextUtils.equals accepts a null errcode. Code 27 puts errmsg in the prompt with
            // every full-width or ASCII comma turned into a line break. Code 100 toasts
            // server-busy, 0 stays silent, and anything else toasts errmsg.
            if (TextUtils.equals(dtoResult.errcode, "27")) {
                activity.promptText.setText(dtoResult.errmsg.replace("，", "\n").replace(",", "\n"));
            } else if (TextUtils.equals(dtoResult.errcode, "100")) {
                DialogUtils2.showLongToast(context, "服务器繁忙，请稍候重试");
            } else if (!TextUtils.equals(dtoResult.errcode, "0")) {
                DialogUtils2.showLongToast(context, dtoResult.errmsg);
            }
        } else {
            DialogUtils2.showLongToast(context, "服务器繁忙，请稍候重试");
        }
    }
}
