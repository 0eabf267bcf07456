/*
 * Drives the resend countdown on the withdraw activity's countText. Each tick shows the remaining
 * seconds, and the end re-enables the text with a resend label so ResendClickListener accepts
 * clicks again.
 */
package com.talnetro.hrs100.ui.activity;

import android.os.CountDownTimer;

class ResendCountDownTimer extends CountDownTimer {
    final ApplicationWithdrawDepositActivity activity;

    ResendCountDownTimer(ApplicationWithdrawDepositActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Integer division drops the fraction, so 59900 ms left shows as 59.
        long differ = millisUntilFinished/1000;
        activity.countText.setText(differ+"s后可重发");
    }

    @Override
    public void onFinish() {
        activity.countText.setEnabled(true);
        activity.countText.setText("重新发送");
    }
}
