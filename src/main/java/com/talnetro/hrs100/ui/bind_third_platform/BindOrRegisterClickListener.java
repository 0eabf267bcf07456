/*
 * Closes the message dialog and starts binding the activity's third-party account through
 * WeChatLoginManager.
 */
package com.talnetro.hrs100.ui.bind_third_platform;

import android.view.View;

import com.talnetro.hrs100.dialog.DialogUtils2;

// 微信绑定
class BindOrRegisterClickListener implements View.OnClickListener {

    final WeChatBindOrRegisterActivity activity;

    BindOrRegisterClickListener(WeChatBindOrRegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        DialogUtils2.closeMessageDialog();
        // With needPhoneCheck false, success is reported only through handler message 198.
        WeChatLoginManager.getInstance().bindWeChat(activity.handler, activity.wechatUserInfo, false);
    }

}
