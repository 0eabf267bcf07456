/*
 * Checks the address typed into the shared email dialog. If it is an email, it asks the server to
 * send the remittance account details for tokenType with the channel string "yinlian". Otherwise
 * it shows an error toast.
 */
package com.talnetro.hrs100.ui.account;

import android.view.View;

import com.dxl.utils.utils.StringUtils;
import com.talnetro.hrs100.base.BaseActivity;
import com.talnetro.hrs100.dialog.DialogUtils2;
import com.talnetro.hrs100.network.MoneyAccountApi;
import com.talnetro.hrs100.ui.dialog.EmailDialogState;

class BankRemittanceSendClickListener implements View.OnClickListener {

    final AccountBankRemittanceActivity activity;

    BankRemittanceSendClickListener(AccountBankRemittanceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (StringUtils.isEmail(EmailDialogState.email)) {

            // The callback receives this listener so it can reach the activity for its toast.
            MoneyAccountApi.getTimestamp().sendPayAccount(activity.tokenType, EmailDialogState.email, "yinlian", new BankRemittanceSendCallback(this, activity));
        } else DialogUtils2.showShortToast(BaseActivity.context, "请输入正确的邮箱");
    }
}
