/*
 * Requests a new verification code on click, but only while countText is enabled;
 * ResendCountDownTimer re-enables it when its countdown ends.
 */
package com.talnetro.hrs100.ui.activity;

import android.view.View;

class ResendClickListener implements View.OnClickListener {

    final ApplicationWithdrawDepositActivity activity;

    ResendClickListener(ApplicationWithdrawDepositActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if(activity.countText.isEnabled()){
            activity.sendVerificationCode();
        }
    }
}
