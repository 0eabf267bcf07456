package com.talnetro.hrs100.dialog;

import android.content.res.Resources;
import android.os.CountDownTimer;
import android.widget.TextView;

import com.talnetro.hrs100.R;

/**
 * 验证码倒计时: while it runs, the send button is disabled and shows the seconds left; at the end
 * it can be pressed again.
 */
public class SmsCodeCountDownTimer extends CountDownTimer {
    /**
     * True once the countdown ended; screens also set it to allow a new code at once.
     */
    public boolean finished = false;
    private final TextView button;
    private final Resources resources;

    public SmsCodeCountDownTimer(long millisInFuture, long countDownInterval, TextView button, Resources resources) {
        super(millisInFuture, countDownInterval);
        this.button = button;
        this.resources = resources;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        button.setEnabled(false);
        button.setTextColor(resources.getColor(R.color.text_hint_color_deep));
        button.setText(millisUntilFinished / 1000 + "秒后重新发送");
    }

    @Override
    public void onFinish() {
        finished = true;
        button.setEnabled(true);
        button.setTextColor(resources.getColor(R.color.text_blue));
        button.setText("重新发送");
    }
}
