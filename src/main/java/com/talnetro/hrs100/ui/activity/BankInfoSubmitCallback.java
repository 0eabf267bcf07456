/*
 * When the bank-info submit request succeeds, returns the bank number, the activity's current
 * bankCode as bankId, and the bank name to the calling screen with RESULT_OK, then closes
 * SetBankInfoActivity.
 */
package com.talnetro.hrs100.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.talnetro.hrs100.callback.HttpRequestCallback;
import com.talnetro.hrs100.dto.DtoResult;

class BankInfoSubmitCallback extends HttpRequestCallback {
    final SetBankInfoActivity activity;
    final String bankNo;
    final String bankName;

    BankInfoSubmitCallback(SetBankInfoActivity setBankInfoActivity, Context context, String bankNo, String bankName) {
        super(context);
        activity = setBankInfoActivity;
        this.bankNo = bankNo;
        this.bankName = bankName;
    }

    @Override
    public void onSuccessResult(DtoResult result) {
        // bankCode is read when the reply arrives, not when the callback was built, so it reflects
        // the selection at that moment.
        activity.setResult(Activity.RESULT_OK, new Intent().putExtra("bankNo", bankNo).putExtra("bankId", activity.bankCode).putExtra("bankName", bankName));
        activity.finish();
    }
}
