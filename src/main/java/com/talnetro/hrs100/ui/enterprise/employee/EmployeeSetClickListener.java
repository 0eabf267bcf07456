/*
 * When clicked, closes the open message dialog and sends a markOffSite request for the employee
 * shown on the details screen.
 */
package com.talnetro.hrs100.ui.enterprise.employee;

import android.view.View;

import com.talnetro.hrs100.base.BaseActivity;
import com.talnetro.hrs100.callback.HttpRequestCallback;
import com.talnetro.hrs100.dialog.DialogUtils2;
import com.talnetro.hrs100.network.EnterpriseNetwork;

class EmployeeSetClickListener implements View.OnClickListener {
    final EnterpriseEmployeeDetailsActivity activity;

    EmployeeSetClickListener(EnterpriseEmployeeDetailsActivity enterpriseemployeedetailsactivity) {
        activity = enterpriseemployeedetailsactivity;
    }

    @Override
    public void onClick(View view) {
        DialogUtils2.closeMessageDialog();
        // The callback is given this listener rather than the activity, and it reaches the details
        // activity through the listener's activity field.
        EnterpriseNetwork.getTimestamp().markOffSite((long) activity.employeeId, (HttpRequestCallback) new EmployeeSetCallback(this, BaseActivity.context));
    }
}
