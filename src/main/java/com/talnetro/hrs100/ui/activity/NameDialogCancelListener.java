/*
 * Cancel button of the name-required dialog from CustomMenuJumper; it only closes the dialog, so
 * the share request is not sent.
 */
package com.talnetro.hrs100.ui.activity;

import android.view.View;

import com.talnetro.hrs100.dialog.DialogUtils2;

/**
 * 类描述：取消
 */

class NameDialogCancelListener implements View.OnClickListener {

    final CustomMenuJumper jumper;

    NameDialogCancelListener(CustomMenuJumper jumper) {
        this.jumper = jumper;
    }

    @Override
    public void onClick(View v) {
        DialogUtils2.closeMessageDialog();
    }
}
