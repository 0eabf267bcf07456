/*
 * Once the VerificationCodeView reports complete input, logs the entered code and passes it to the
 * withdraw activity's submitWithdraw.
 */
package com.talnetro.hrs100.ui.activity;

import com.dxl.utils.utils.MLog;
import com.talnetro.hrs100.view.VerificationCodeView;

class ApplicationWithdrawDepositCodeListener implements VerificationCodeView.OnCompleteListener {
    final ApplicationWithdrawDepositActivity activity;

    ApplicationWithdrawDepositCodeListener(ApplicationWithdrawDepositActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(String content) {
        MLog.i("ApplicationWithdrawDepositActivity", "onComplete content = " + content);
        activity.submitWithdraw(content);
    }
}
