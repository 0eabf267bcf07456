/*
 * Applies a bank picked from the item dialog. It closes the dialog, shows the bank name and stores
 * the bank's code on entityInsured.
 */
package com.talnetro.hrs100.ui.enterprise.employee;

import android.view.View;
import android.widget.AdapterView;

import com.talnetro.hrs100.dialog.DialogUtils2;

class UpdateBankInfoItemClickListener implements AdapterView.OnItemClickListener {

  final UpdateBankInfoActivity activity;

  UpdateBankInfoItemClickListener(UpdateBankInfoActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    // Position 0 is ignored. Position p reads index p-1 of both arrays, so position 1 picks the
    // first bank.
    if (position != 0) {
      DialogUtils2.closeItemDialog();
      activity.textBelongBank.setText(activity.bankNames[position - 1]);
      activity.entityInsured.bankCode = activity.bankCodes[position - 1];
    }
  }
}
