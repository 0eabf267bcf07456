/*
 * Cancels itemDialog on click; the item dialog with buttons runs it after the caller's button
 * listener.
 */
package com.talnetro.hrs100.dialog;

import android.view.View;

/**
 * 选择条目对话框按钮的默认取消监听器
 */
final class CancelYesDialogListener implements View.OnClickListener {
    CancelYesDialogListener() {
    }

    @Override
    public void onClick(View v) {
        DialogUtils2.itemDialog.cancel();
    }
}
