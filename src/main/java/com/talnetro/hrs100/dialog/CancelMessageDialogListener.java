/*
 * Cancels messageDialog on click; the message dialog uses it when the positive button lacks a
 * listener.
 */
package com.talnetro.hrs100.dialog;

import android.view.View;

/**
 * 简易表单对话框取消按钮监听器
 */
final class CancelMessageDialogListener implements View.OnClickListener {
    CancelMessageDialogListener() {
    }

    @Override
    public void onClick(View v) {
        DialogUtils2.messageDialog.cancel();
    }
}
