/*
 * Handles a successful payment status check from PaymentNoticeActivity. It flags
 * PaymentRecordActivity to reload on its next resume, refreshes the matching account data and
 * reloads the notice detail.
 */
package com.talnetro.hrs100.ui.generalorder;

import android.content.Context;

import com.talnetro.hrs100.callback.HttpRequestCallback;
import com.talnetro.hrs100.constants.ConstantTokenType;
import com.talnetro.hrs100.dto.DtoGeneralOrderPaymentStatus;
import com.talnetro.hrs100.dto.DtoResult;
import com.talnetro.hrs100.observer.AccountManager;
import com.talnetro.hrs100.observer.CompanyAccountManager;

class PaymentStatusCallback extends HttpRequestCallback<DtoGeneralOrderPaymentStatus>{
    final PaymentNoticeActivity activity;

    PaymentStatusCallback(PaymentNoticeActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onSuccessResult(DtoResult result) {
        PaymentRecordActivity.shouldRefresh = true;

        // Only the enterprise token refreshes the company account; personal and employee tokens
        // both refresh the personal account.
        if(activity.tokenType == ConstantTokenType.ENTERPRISE_TOKEN){
            CompanyAccountManager.getInstance().refreshCompanyAccount(context);
        }else{
            AccountManager.getInstance().refreshAccount(context);
        }
        activity.loadPaymentDetail();
    }
}
