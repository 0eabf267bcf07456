/*
 * Countdown that does nothing on each tick and, when it ends, triggers a silent reload of message
 * page 1 on the controller. MessageListCallback restarts it after every reply, which turns it into
 * periodic polling.
 */
package com.talnetro.hrs100.ui.generalorder;

import android.os.CountDownTimer;

class ResendCountdownTimer extends CountDownTimer {

    final GeneralOrderDetailController panel;

    ResendCountdownTimer(GeneralOrderDetailController panel, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.panel = panel;
    }

    @Override
    public void onTick(long millisUntilFinished) {
    }

    @Override
    public void onFinish() {
        panel.loadMessages(false, 1);
    }
}
