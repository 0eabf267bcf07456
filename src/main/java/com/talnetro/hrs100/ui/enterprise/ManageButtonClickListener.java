/*
 * Click listener built with the enterprise manage activity; a click only dismisses the message
 * dialog through DialogUtils2.closeMessageDialog.
 */
package com.talnetro.hrs100.ui.enterprise;

import android.view.View;

import com.talnetro.hrs100.dialog.DialogUtils2;

/**
 * 点击后关闭对话框
 */
class ManageButtonClickListener implements View.OnClickListener {

    final EnterpriseManageActivity activity;

    ManageButtonClickListener(EnterpriseManageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        DialogUtils2.closeMessageDialog();
    }
}
