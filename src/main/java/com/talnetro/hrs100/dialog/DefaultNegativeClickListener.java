/*
 * Cancels the shared DialogUtils2.messageDialog when a form dialog's negative button is clicked.
 */
package com.talnetro.hrs100.dialog;

import android.view.View;

/**
 * 表单对话框负按钮的默认监听器
 */
final class DefaultNegativeClickListener implements View.OnClickListener {
    DefaultNegativeClickListener() {
    }

    @Override
    public void onClick(View v) {
        // The static field is read on each click, so whichever dialog it holds then is cancelled.
        DialogUtils2.messageDialog.cancel();
    }
}
