/*
 * Handles a registration result from the bind-or-register screen. Success marks the activity as in
 * the register flow, shows a notice with an OK button and starts the activity's resend timer if
 * one exists. Failures are sorted by error code.
 */
package com.talnetro.hrs100.ui.bind_third_platform;

import android.content.Context;

import com.talnetro.hrs100.callback.HttpRequestCallback;
import com.talnetro.hrs100.dialog.DialogUtils2;
import com.talnetro.hrs100.dto.DtoGeneral;
import com.talnetro.hrs100.dto.DtoResult;
import com.talnetro.hrs100.network.NetworkUserAccount;

// 注册结果
class RegisterResultCallback extends HttpRequestCallback<DtoGeneral> {

    final String mobile;

    final WeChatBindOrRegisterActivity activity;

    RegisterResultCallback(WeChatBindOrRegisterActivity activity, Context context, String mobile) {
        super(context);
        this.activity = activity;
        this.mobile = mobile;
    }

    @Override
    public void onSuccessResult(DtoResult dtoResult) {
        activity.isRegisterFlow = true;
        DialogUtils2.showMessageDialog(context, "提示", "注册成功正在登陆，请稍后...", "确定", null, new OkClickListener(this), null);
        if (null != activity.resendTimer) activity.resendTimer.start();
    }

    @Override
    public void onFailureResult(DtoResult dtoResult) {
        // errcode must be non-null whenever a result arrives. Example: "100" shows the busy toast;
        // "18" or "2" requests a new TYPE_1 SMS code for the same mobile; "0" shows nothing; any
        // other code, such as "5", shows the server's errmsg.
        if (dtoResult != null) {
            if (dtoResult.errcode.equals("100")) {
                DialogUtils2.showLongToast(context, "服务器繁忙，请稍候重试");
            } else if (dtoResult.errcode.equals("18") || dtoResult.errcode.equals("2")) {
                activity.requestSmsCode(mobile, NetworkUserAccount.TYPE_1);
            } else if (!dtoResult.errcode.equals("0")) {
                DialogUtils2.showLongToast(context, dtoResult.errmsg);
            }
        } else {
            DialogUtils2.showLongToast(context, "服务器繁忙，请稍候重试");
        }
    }
}
