/*
 * Copies the tapped saved account's number into the bank card field, marks that row selected,
 * refreshes the adapter and closes the account dialog.
 */
package com.talnetro.hrs100.ui.account;

import android.view.View;
import android.widget.AdapterView;

import com.talnetro.hrs100.entity.EntityAccountNum;

class AccountNumItemClickListener implements AdapterView.OnItemClickListener {

    final AccountBankRemittanceInfoActivity activity;

    AccountNumItemClickListener(AccountBankRemittanceInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Here position indexes accountList directly, with no header offset.
        EntityAccountNum accountNum = activity.accountList.get(position);
        activity.bankCardNameEdit.setText(accountNum.accountNum);
        activity.accountAdapter.setSelectedPosition(position);
        activity.accountAdapter.setAccountNums(activity.accountList);
        activity.accountAdapter.notifyDataSetChanged();
        activity.accountDialog.cancel();
    }
}
