/*
 * Click handler for the close icon of the complete-info dialog. It cancels the dialog, clears the
 * shared foreground flag and moves the prompt chain on to the red-package check.
 */
package com.talnetro.hrs100.ui.prompt;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.talnetro.hrs100.base.BaseApplication;

class CancelLogoutListener implements View.OnClickListener {
    final PromptDialogs dialogs;
    final Dialog dialog;
    final Context context;
    /**
     * Carries the isFromSplash value that is passed on to the red-package check.
     */
    final boolean flag;
    CancelLogoutListener(PromptDialogs dialogs, Dialog dialog, Context context, boolean flag) {
        this.dialogs = dialogs;
        this.dialog = dialog;
        this.context = context;
        this.flag = flag;
    }

    @Override public void onClick(View v) {
        dialog.cancel();
        BaseApplication.isForegroundSet = false;
        dialogs.checkRedPackageBanner(context, flag); // 8、检查红包活动
    }
}
