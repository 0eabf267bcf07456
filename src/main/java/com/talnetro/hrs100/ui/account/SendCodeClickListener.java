/*
 * On tap, closes the message dialog, then asks MoneyAccountApi to send the given account under the
 * "yinlian" channel with the screen's tokenType. The result is reported through SendCodeCallback.
 */
package com.talnetro.hrs100.ui.account;

import android.view.View;

import com.talnetro.hrs100.network.MoneyAccountApi;
import com.talnetro.hrs100.dialog.DialogUtils2;

// 点击发送按钮
class SendCodeClickListener implements View.OnClickListener{
    final AccountBankRemittanceActivity activity;
    final String account;
    SendCodeClickListener(AccountBankRemittanceActivity activity,String account){
        this.activity = activity;
        this.account = account;
    }
    @Override
    public void onClick(View v) {
        DialogUtils2.closeMessageDialog();
        MoneyAccountApi.getTimestamp().sendPayAccount(activity.tokenType, account, "yinlian", new SendCodeCallback(this,activity));
    }
}
