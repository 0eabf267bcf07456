/*
 * Closes the DialogUtils2 message dialog, then lets the bind-or-register activity continue with
 * navigateAfterBind, with no bind attempt.
 */
package com.talnetro.hrs100.ui.bind_third_platform;

import android.view.View;

import com.talnetro.hrs100.dialog.DialogUtils2;

class BindOrRegisterBackListener implements View.OnClickListener {

    final WeChatBindOrRegisterActivity activity;

    BindOrRegisterBackListener(WeChatBindOrRegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        DialogUtils2.closeMessageDialog();
        activity.navigateAfterBind();
    }

}
