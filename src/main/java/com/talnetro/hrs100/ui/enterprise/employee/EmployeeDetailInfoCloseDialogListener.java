/*
 * Dialog close listener for EmployeeDetailInfoActivity; a click just calls
 * DialogUtils2.closeMessageDialog(), the same single step as the cancel and show listeners.
 */
package com.talnetro.hrs100.ui.enterprise.employee;

import android.view.View;

import com.talnetro.hrs100.dialog.DialogUtils2;

class EmployeeDetailInfoCloseDialogListener implements View.OnClickListener {
    final EmployeeDetailInfoActivity activity;

    EmployeeDetailInfoCloseDialogListener(EmployeeDetailInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        DialogUtils2.closeMessageDialog();
    }
}
