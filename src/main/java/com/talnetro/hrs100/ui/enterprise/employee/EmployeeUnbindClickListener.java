/*
 * When clicked, closes the open message dialog and sends a leaveOrg request for the shown employee
 * within the activity's company.
 */
package com.talnetro.hrs100.ui.enterprise.employee;

import android.view.View;

import com.talnetro.hrs100.base.BaseActivity;
import com.talnetro.hrs100.dialog.DialogUtils2;
import com.talnetro.hrs100.network.EnterpriseNetwork;

class EmployeeUnbindClickListener implements View.OnClickListener {
    final EnterpriseEmployeeDetailsActivity activity;

    EmployeeUnbindClickListener(EnterpriseEmployeeDetailsActivity enterpriseemployeedetailsactivity) {
        activity = enterpriseemployeedetailsactivity;
    }

    @Override
    public void onClick(View view) {
        DialogUtils2.closeMessageDialog();
        // leaveOrg takes both companyId and employeeId, while the delete and on-site requests take
        // only employeeId.
        EnterpriseNetwork.getTimestamp().leaveOrg(activity.companyId, activity.employeeId, new EmployeeUnbindCallback(this, BaseActivity.context));
    }
}
