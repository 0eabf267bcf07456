/*
 * When clicked, closes the open message dialog and sends a markOnSite request for the employee
 * shown on the details screen.
 */
package com.talnetro.hrs100.ui.enterprise.employee;

import android.view.View;

import com.talnetro.hrs100.base.BaseActivity;
import com.talnetro.hrs100.callback.HttpRequestCallback;
import com.talnetro.hrs100.dialog.DialogUtils2;
import com.talnetro.hrs100.network.EnterpriseNetwork;

class EmployeeStatusClickListener implements View.OnClickListener {
    final EnterpriseEmployeeDetailsActivity activity;

    EmployeeStatusClickListener(EnterpriseEmployeeDetailsActivity enterpriseemployeedetailsactivity) {
        activity = enterpriseemployeedetailsactivity;
    }

    @Override
    public void onClick(View view) {
        DialogUtils2.closeMessageDialog();
        // The int employeeId is widened to long for the request. The callback gets this listener
        // so it can reach the details activity on success.
        EnterpriseNetwork.getTimestamp().markOnSite((long) activity.employeeId, (HttpRequestCallback) new EmployeeStatusCallback(this, BaseActivity.context));
    }
}
