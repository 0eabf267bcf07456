/*
 * Click handler that cancels ActivityBonusFragment's messageDialog, the same action
 * BonusSecondCancelListener performs.
 */
package com.talnetro.hrs100.ui.activity;

import android.view.View;

/**
 * 类描述：取消对话框
 */

class BonusThirdCancelListener implements View.OnClickListener {

    final ActivityBonusFragment fragment;

    BonusThirdCancelListener(ActivityBonusFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.messageDialog.cancel();
    }
}
