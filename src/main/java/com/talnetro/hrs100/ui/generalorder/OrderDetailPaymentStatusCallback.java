/*
 * Runs after the payment status query sent by PaymentStatusClickListener succeeds. It resets the
 * controller to page 1 with an empty keyword and reloads both the detail and the message list with
 * loading shown. It then refreshes the company account for the enterprise token type, or the
 * personal account otherwise.
 */
package com.talnetro.hrs100.ui.generalorder;

import android.content.Context;

import com.talnetro.hrs100.callback.HttpRequestCallback;
import com.talnetro.hrs100.constants.ConstantTokenType;
import com.talnetro.hrs100.dto.DtoGeneralOrderPaymentStatus;
import com.talnetro.hrs100.dto.DtoResult;
import com.talnetro.hrs100.observer.AccountManager;
import com.talnetro.hrs100.observer.CompanyAccountManager;

class OrderDetailPaymentStatusCallback extends HttpRequestCallback<DtoGeneralOrderPaymentStatus> {

    final PaymentStatusClickListener listener;

    OrderDetailPaymentStatusCallback(PaymentStatusClickListener listener, Context context) {
        super(context);

        this.listener = listener;
    }

    @Override
    public void onSuccessResult(DtoResult result) {
        // pageNo must be reset before loadMessages below reads it as its page argument.
        listener.panel.pageNo = 1;
        listener.panel.keyword = "";

        listener.panel.loadDetail();
        listener.panel.loadMessages(true, listener.panel.pageNo);

        if (listener.panel.activity.tokenType == ConstantTokenType.ENTERPRISE_TOKEN) {
            CompanyAccountManager.getInstance().refreshCompanyAccount(context);
        } else {
            AccountManager.getInstance().refreshAccount(context);
        }
    }
}
