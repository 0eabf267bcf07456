/*
 * Click handler for the employee details screen whose only effect is closing the open message
 * dialog; no request or state change follows.
 */
package com.talnetro.hrs100.ui.enterprise.employee;

import android.view.View;

import com.talnetro.hrs100.dialog.DialogUtils2;

class EmployeeDetailsDialogListener implements View.OnClickListener {
    final EnterpriseEmployeeDetailsActivity activity;

    EmployeeDetailsDialogListener(EnterpriseEmployeeDetailsActivity enterpriseemployeedetailsactivity) {
        activity = enterpriseemployeedetailsactivity;
    }

    @Override
    public void onClick(View view) {
        DialogUtils2.closeMessageDialog();
    }
}
