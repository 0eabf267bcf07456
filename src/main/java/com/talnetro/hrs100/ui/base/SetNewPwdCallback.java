/*
 * After the new password is accepted, this either returns RESULT_OK to the caller, when acTag
 * equals the string checked below, or logs in at once. The login uses the activity's phoneNumber
 * and new password through WeChatLoginManager.
 */
package com.talnetro.hrs100.ui.base;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.talnetro.hrs100.callback.HttpRequestCallback;
import com.talnetro.hrs100.dto.DtoResult;
import com.talnetro.hrs100.ui.bind_third_platform.WeChatLoginManager;

class SetNewPwdCallback extends HttpRequestCallback {
    final FindPwdSetNewPwdActivity activity;

    SetNewPwdCallback(FindPwdSetNewPwdActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onSuccessResult(DtoResult dtoResult) {
        // A null acTag, or any other value, falls through to the login branch.
        if ((activity.acTag != null) && (TextUtils.equals(activity.acTag, "微信绑定界面"))) {
            activity.setResult(Activity.RESULT_OK);
            activity.finish();
        } else {
            WeChatLoginManager.getInstance().login(activity.phoneNumber, activity.password,
                    "", "", 0, context, activity.handler, true, false);
        }
    }
}
