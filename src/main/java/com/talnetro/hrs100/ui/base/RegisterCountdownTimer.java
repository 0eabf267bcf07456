/*
 * A countdown that ignores its ticks. When it finishes, it cancels any shown login wait dialog,
 * increments RegisterActivity's retryCount, and logs in through WeChatLoginManager with the phone,
 * password and security code.
 */
package com.talnetro.hrs100.ui.base;

import android.os.CountDownTimer;

import com.talnetro.hrs100.base.BaseActivity;
import com.talnetro.hrs100.ui.bind_third_platform.WeChatLoginManager;
import com.talnetro.hrs100.ui.prompt.PromptDialogs;

class RegisterCountdownTimer extends CountDownTimer {
    final RegisterActivity activity;

    RegisterCountdownTimer(RegisterActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onTick(long l) {
    }

    @Override
    public void onFinish() {
        if (PromptDialogs.getInstance().loginDialog != null) {
            PromptDialogs.getInstance().loginDialog.cancel();
        }
        activity.retryCount++;
        // Unlike the other login calls in this package, the eighth argument passed here is false
        // rather than true.
        WeChatLoginManager.getInstance().login(activity.phone, activity.password, activity.securityCode, "",
                0, BaseActivity.context, activity.handler, false, false);
    }
}
