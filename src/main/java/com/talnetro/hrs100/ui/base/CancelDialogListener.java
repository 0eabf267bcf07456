/*
 * Click handler for the cancel button of the enterprise-switch confirmation dialog; it only closes
 * the shared message dialog and changes nothing else.
 */
package com.talnetro.hrs100.ui.base;

import android.view.View;

import com.talnetro.hrs100.dialog.DialogUtils2;

class CancelDialogListener implements View.OnClickListener {

  final EnterpriseItemClickListener parentListener;

  CancelDialogListener(EnterpriseItemClickListener parentListener) {
    this.parentListener = parentListener;
  }

  @Override public void onClick(View v) {
    DialogUtils2.closeMessageDialog();
  }
}
