/*
 * Click listener for the detail screen's dialog cancel action; its only effect is
 * DialogUtils2.closeMessageDialog(), leaving the activity and its data as they are.
 */
package com.talnetro.hrs100.ui.enterprise.employee;

import android.view.View;

import com.talnetro.hrs100.dialog.DialogUtils2;

class EmployeeDetailInfoCancelDialogListener implements View.OnClickListener {
    final EmployeeDetailInfoActivity activity;

    EmployeeDetailInfoCancelDialogListener(EmployeeDetailInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        DialogUtils2.closeMessageDialog();
    }
}
