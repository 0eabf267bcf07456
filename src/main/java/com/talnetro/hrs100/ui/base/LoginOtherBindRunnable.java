/*
 * A Runnable that logs in through WeChatLoginManager with an empty phone and password, passing
 * instead the LoginActivity's savedAccount and savedAccountType. It uses the static BaseActivity
 * context and reports to the activity's handler.
 */
package com.talnetro.hrs100.ui.base;

import com.talnetro.hrs100.base.BaseActivity;
import com.talnetro.hrs100.ui.bind_third_platform.WeChatLoginManager;

class LoginOtherBindRunnable implements Runnable {
    final LoginActivity activity;

    LoginOtherBindRunnable(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        WeChatLoginManager.getInstance().login("", "",
                "", activity.savedAccount,
                activity.savedAccountType, BaseActivity.context, activity.handler, true, false);
    }
}
