/*
 * On tap, closes the message dialog and opens the email setting screen, building the intent from
 * the static BaseActivity.context and starting it from the remittance activity.
 */
package com.talnetro.hrs100.ui.account;

import android.content.Intent;
import android.view.View;

import com.talnetro.hrs100.base.BaseActivity;
import com.talnetro.hrs100.ui.person.PersonSetEmailActivity;
import com.talnetro.hrs100.dialog.DialogUtils2;

// 点击去设置邮箱按钮
class SetEmailClickListener implements View.OnClickListener{
    final AccountBankRemittanceActivity activity;
    SetEmailClickListener(AccountBankRemittanceActivity activity){
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        DialogUtils2.closeMessageDialog();
        activity.startActivity(new Intent(BaseActivity.context, PersonSetEmailActivity.class));
    }

}
