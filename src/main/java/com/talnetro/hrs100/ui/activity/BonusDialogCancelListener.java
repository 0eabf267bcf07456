/*
 * Click handler that cancels the message dialog held by ActivityBonusFragment and ignores the
 * clicked view.
 */
package com.talnetro.hrs100.ui.activity;

import android.view.View;

/**
 * 类描述：取消
 */

class BonusDialogCancelListener implements View.OnClickListener {

    final ActivityBonusFragment fragment;

    BonusDialogCancelListener(ActivityBonusFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.messageDialog.cancel();
    }
}
