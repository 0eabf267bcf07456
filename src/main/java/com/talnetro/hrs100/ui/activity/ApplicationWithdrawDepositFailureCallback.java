/*
 * Handles the server reply to a withdrawal request made from ApplicationWithdrawDepositActivity.
 * On success it opens the activity's identity verification dialog, with the account's mobile
 * number masked. On failure it picks a toast by the error code.
 */
package com.talnetro.hrs100.ui.activity;

import android.content.Context;
import android.text.TextUtils;

import com.dxl.utils.utils.MLog;
import com.talnetro.hrs100.callback.HttpRequestCallback;
import com.talnetro.hrs100.dialog.DialogUtils2;
import com.talnetro.hrs100.dto.DtoResult;

class ApplicationWithdrawDepositFailureCallback extends HttpRequestCallback {
    final ApplicationWithdrawDepositActivity activity;

    ApplicationWithdrawDepositFailureCallback(ApplicationWithdrawDepositActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onSuccessResult(DtoResult dtoResult) {
        // 显示身份验证
        try {
            // Keeps the first four and the last four characters of the mobile number and puts four
            // asterisks between them. An 11-character number keeps characters 0–3 and 7–10. A
            // number shorter than four characters, or a null account or mobile, throws here; the
            // catch below logs it and no dialog is shown.
            String verificationPhone = "请填写手机短信\n验证码已发送到手机号：" + activity.accountInfo.mobile.substring(0, 4) + "****" + activity.accountInfo.mobile.substring(activity
                    .accountInfo.mobile.length() - 4, activity.accountInfo.mobile.length());
            activity.showVerificationDialog(context, "身份验证", verificationPhone, true);
        } catch (Exception e) {
            MLog.e("ApplicationWithdrawDepositActivity", "onSuccessResult" + e.toString());
        }
    }

    @Override
    public void onFailureResult(DtoResult dtoResult) {
        if (dtoResult != null) {
            // Code "27" shows the server message with each full-width and ASCII comma turned into
            // a line break. Code "100" and a null result show the same fixed busy message. Code
            // "0" shows nothing, and any other code shows errmsg as it is.
            if (TextUtils.equals(dtoResult.errcode, "27")) {
                DialogUtils2.showLongToast(context, dtoResult.errmsg.replace("，", "\n").replace(",", "\n"));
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
