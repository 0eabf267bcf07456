/*
 * Cancels the shared itemDialog on click; it is wired to the second button of the item dialog with
 * buttons.
 */
package com.talnetro.hrs100.dialog;

import android.view.View;

/**
 * item对话框取消按钮监听器
 */
final class CancelPositiveDialogListener implements View.OnClickListener {
    CancelPositiveDialogListener() {
    }

    @Override
    public void onClick(View v) {
        DialogUtils2.itemDialog.cancel();
    }
}
