/*
 * Cancels the shared itemDialog on click; showItemDialog attaches it to the picker's bottom
 * button.
 */
package com.talnetro.hrs100.dialog;

import android.view.View;

/**
 * 选择条目对话框取消按钮监听器
 */
final class CancelItemDialogListener implements View.OnClickListener {
    CancelItemDialogListener() {
    }

    @Override
    public void onClick(View v) {
        DialogUtils2.itemDialog.cancel();
    }
}
