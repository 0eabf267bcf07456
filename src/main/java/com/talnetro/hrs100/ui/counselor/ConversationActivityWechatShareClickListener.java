/*
 * Click handler for a ConversationActivity that passes the activity's conversationActivity context
 * and an app id string to a static call, invokes b() on what it returns, and then closes the
 * message dialog.
 */
package com.talnetro.hrs100.ui.counselor;

import android.view.View;

import com.talnetro.hrs100.dialog.DialogUtils2;

class ConversationActivityWechatShareClickListener implements View.OnClickListener {
    final ConversationActivity activity;

    ConversationActivityWechatShareClickListener(
            final ConversationActivity conversationActivity) {
        this.activity = conversationActivity;
    }

    @Override
    public void onClick(final View view) {
        com.tencent.b.b.h.d.a(this.activity.conversationActivity, "YOUR_WECHAT_APP_ID").b();
        DialogUtils2.closeMessageDialog();
    }
}
