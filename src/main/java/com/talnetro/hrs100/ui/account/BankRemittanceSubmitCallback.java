/*
 * After a successful remittance submission, shows "提交成功" and finishes the info activity.
 */
package com.talnetro.hrs100.ui.account;

import android.content.Context;

import com.talnetro.hrs100.callback.HttpRequestCallback;
import com.talnetro.hrs100.dto.DtoResult;

class BankRemittanceSubmitCallback extends HttpRequestCallback {

    final AccountBankRemittanceInfoActivity activity;

    BankRemittanceSubmitCallback(AccountBankRemittanceInfoActivity activity,Context context) {
        super(context);
        this.activity = activity;
    }
    @Override
    public void onSuccessResult(DtoResult result) {
        activity.showShortToast("提交成功");
        // Only success closes the screen. A failure goes to HttpRequestCallback's own handling.
        activity.finish();
    }
}
