/*
 * Click handler that dismisses, rather than cancels, the message dialog held by
 * ActivityBonusFragment, and ignores the clicked view.
 */
package com.talnetro.hrs100.ui.activity;

import android.view.View;

/**
 * 类描述：对话框的取消按钮点击
 */

class BonusDialogDismissListener implements View.OnClickListener {

    final ActivityBonusFragment fragment;

    BonusDialogDismissListener(ActivityBonusFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.messageDialog.dismiss();
    }
}
