/*
 * Dismisses the withdraw activity's verification dialog through cancel when the bound view is
 * clicked.
 */
package com.talnetro.hrs100.ui.activity;

import android.view.View;

class CancelClickListener implements View.OnClickListener {
    final ApplicationWithdrawDepositActivity activity;

    CancelClickListener(ApplicationWithdrawDepositActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.verificationDialog.cancel();
    }
}
