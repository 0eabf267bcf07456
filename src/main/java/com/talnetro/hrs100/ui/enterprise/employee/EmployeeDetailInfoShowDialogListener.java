/*
 * Click listener whose handler closes the shared message dialog via
 * DialogUtils2.closeMessageDialog() and does nothing else; it opens no dialog itself.
 */
package com.talnetro.hrs100.ui.enterprise.employee;

import android.view.View;

import com.talnetro.hrs100.dialog.DialogUtils2;

class EmployeeDetailInfoShowDialogListener implements View.OnClickListener {
    final EmployeeDetailInfoActivity activity;

    EmployeeDetailInfoShowDialogListener(EmployeeDetailInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        DialogUtils2.closeMessageDialog();
    }
}
