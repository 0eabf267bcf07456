/*
 * Countdown that does nothing on each tick. When it runs out, it counts one more failed query on
 * the bind-or-register activity and re-issues a login with that activity's phoneNumber and
 * verifyCode, thirdType 0 and both save and bind flags false.
 */
package com.talnetro.hrs100.ui.bind_third_platform;

import android.os.CountDownTimer;

import com.talnetro.hrs100.base.BaseActivity;

/**
 * 倒计时
 */
class CodeCountDownTimer extends CountDownTimer {

    final WeChatBindOrRegisterActivity activity;

    CodeCountDownTimer(WeChatBindOrRegisterActivity activity, long millisInFuture,
                       long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onTick(long millisUntilFinished) {

    }

    @Override
    public void onFinish() {
        activity.failedQueryCount++;
        WeChatLoginManager.getInstance().login(activity.phoneNumber, "", activity.verifyCode, "", 0, BaseActivity.context, activity.handler, false, false);
    }
}
