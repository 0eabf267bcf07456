/*
 * A Runnable that logs in through WeChatLoginManager with the LoginActivity's phone and password.
 * It uses the static BaseActivity context and sends results to the activity's handler.
 */
package com.talnetro.hrs100.ui.base;

import com.talnetro.hrs100.base.BaseActivity;
import com.talnetro.hrs100.ui.bind_third_platform.WeChatLoginManager;

class LoginThirdBindRunnable implements Runnable {
    final LoginActivity activity;

    LoginThirdBindRunnable(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        WeChatLoginManager.getInstance().login(activity.phone, activity.password,
                "", "",
                0, BaseActivity.context, activity.handler, true, false);
    }
}
