/*
 * Click handler that closes the message dialog managed by DialogUtils2, not the messageDialog
 * field of ActivityBonusFragment.
 */
package com.talnetro.hrs100.ui.activity;

import android.view.View;

import com.talnetro.hrs100.dialog.DialogUtils2;

/**
 * 类描述：关闭消息对话框
 */

class BonusQuestionClickListener implements View.OnClickListener {

    final ActivityBonusFragment fragment;

    BonusQuestionClickListener(ActivityBonusFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        DialogUtils2.closeMessageDialog();
    }
}
