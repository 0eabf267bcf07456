/*
 * Shows the remaining seconds on a button in a hint colour while counting down. When the count
 * ends, it enables the button and restores the text "确定" in blue.
 */
package com.talnetro.hrs100.ui.account;

import android.content.Context;
import android.os.CountDownTimer;
import android.support.v4.content.ContextCompat;
import android.widget.Button;

import com.talnetro.hrs100.R;

final class CodeCountDownTimer extends CountDownTimer {

    final Button button;

    final Context context;

    CodeCountDownTimer(long millisInFuture, long countDownInterval, Button button, Context context) {
        super(millisInFuture, countDownInterval);
        this.button =button;
        this.context = context;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Integer division floors, so 59500 ms left shows "59s".
        button.setText(millisUntilFinished / 1000L + "s");
        button.setTextColor(ContextCompat.getColor(context, R.color.text_hint_color_deep));
    }

    @Override
    public void onFinish() {
        // This class never disables the button. Enabling it here undoes whatever disabled it
        // before the timer started.
        button.setEnabled(true);
        button.setText("确定");
        button.setTextColor(ContextCompat.getColor(context,R.color.text_line_blue));
    }
}
