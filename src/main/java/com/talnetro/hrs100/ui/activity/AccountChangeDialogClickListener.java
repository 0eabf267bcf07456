/*
 * Closes the shared message dialog through DialogUtils2 when clicked, as the button of the
 * bank-card reset notice in ApplicationAccountInfoCallback.
 */
package com.talnetro.hrs100.ui.activity;

import android.view.View;

import com.talnetro.hrs100.dialog.DialogUtils2;

/**
 * 类描述：对话框的关闭
 */

class AccountChangeDialogClickListener implements View.OnClickListener {

    final ApplicationAccountInfoCallback callback;

    AccountChangeDialogClickListener(ApplicationAccountInfoCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        DialogUtils2.closeMessageDialog();
    }
}
