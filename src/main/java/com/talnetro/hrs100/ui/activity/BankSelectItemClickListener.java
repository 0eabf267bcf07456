/*
 * Applies a bank picked in the item dialog: closes the dialog, shows the chosen name in bankText,
 * and stores the matching code in bankCode.
 */
package com.talnetro.hrs100.ui.activity;

import android.view.View;
import android.widget.AdapterView;

import com.talnetro.hrs100.dialog.DialogUtils2;

class BankSelectItemClickListener implements AdapterView.OnItemClickListener {
    final SetBankInfoActivity activity;

    BankSelectItemClickListener(SetBankInfoActivity setBankInfoActivity) {
        activity = setBankInfoActivity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Position 0 is skipped and leaves the dialog open; other rows shift down by one, so
        // position 3 reads bankNames[2] and bankIds[2].
        if (position != 0) {
            DialogUtils2.closeItemDialog();
            activity.bankText.setText(activity.bankNames[position - 1]);
            activity.bankCode = activity.bankIds[position - 1];
        }
    }
}
