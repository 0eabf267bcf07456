/*
 * Splash countdown that shows the remaining whole seconds on StartActivity's skip button, then
 * sets the shared timerFinish flag and starts the version update if AppBaseInfoCallback has
 * already stored a version.
 */
package com.talnetro.hrs100.ui;

import android.os.CountDownTimer;

import com.dxl.utils.utils.MLog;

/**
 * 启动页倒计时.
 */
class SplashCountDownTimer extends CountDownTimer {

    private final StartActivity activity;
    SplashCountDownTimer(StartActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Integer division floors the value: 2400 ms shows "2 跳过", while 800 ms gives 0 and shows
        // only " 跳过".
        if (millisUntilFinished / 1000 != 0) {
            activity.btnJump.setText(millisUntilFinished / 1000 + " 跳过");
        } else {
            activity.btnJump.setText(" 跳过");
        }
    }

    @Override
    public void onFinish() {
        activity.timerFinish = true;
        if (activity.dtoAppBaseInfo != null && activity.dtoAppBaseInfo.version != null) {
            MLog.i("StartActivity", "onFinish 我是计时先搞定 ");
            activity.startUpdateVersion(activity.dtoAppBaseInfo.version);
        }
    }
}
