/*
 * Closes a dialog and hides its progress bar in a single click. The bar is set to GONE, so it also
 * stops taking up layout space.
 */
package com.talnetro.hrs100.ui.counselor;

import android.app.Dialog;
import android.view.View;
import android.widget.ProgressBar;

/**
 * 关闭对话框并隐藏进度条
 */
class DismissDialogClickListener implements View.OnClickListener {
    final ConversationHelper owner;
    final Dialog dialog;
    final ProgressBar progressBar;

    DismissDialogClickListener(ConversationHelper owner, Dialog dialog, ProgressBar progressBar) {
        this.owner = owner;
        this.dialog = dialog;
        this.progressBar = progressBar;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        progressBar.setVisibility(View.GONE);
    }
}
