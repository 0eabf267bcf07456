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

    BankInfoSubmitCallback(SetBankInfoActivity setBankInfoActivity, Context context, String str, String str2) {
        super(context);
        activity = setBankInfoActivity;
        bankNo = str;
        bankName = str2;
    }

    @Override
    public void onSuccessResult(DtoResult result) {
        activity.setResult(Activity.RESULT_OK, new Intent().putExtra("bankNo", bankNo).putExtra("bankId", activity.bankCode).putExtra("bankName", bankName));
        activity.finish();
    }
}
