/*
 * Confirm-button handler for the incomplete-employee dialog: it opens the employee detail screen
 * for the callback's activity and employeeId, tagged with InsuredOrderNetwork.TAG, then closes the
 * dialog.
 */
package com.talnetro.hrs100.network;

import android.view.View;

import com.talnetro.hrs100.dialog.DialogUtils2;
import com.talnetro.hrs100.ui.enterprise.employee.EmployeeDetailInfoActivity;

class EmployeeDetailClickListener implements View.OnClickListener{

    final AgencyOrderCallback callback ;

    EmployeeDetailClickListener(AgencyOrderCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        EmployeeDetailInfoActivity.start(this.callback.activity, this.callback.employeeId, InsuredOrderNetwork.TAG);
        DialogUtils2.closeMessageDialog();
    }
}
