/*
 * When clicked, deletes the employee shown on the details screen after closing the open message
 * dialog.
 */
package com.talnetro.hrs100.ui.enterprise.employee;

import android.view.View;

import com.talnetro.hrs100.base.BaseActivity;
import com.talnetro.hrs100.dialog.DialogUtils2;
import com.talnetro.hrs100.network.EnterpriseNetwork;
import com.talnetro.hrs100.callback.HttpRequestCallback;

class EmployeeDeleteClickListener implements View.OnClickListener {
    final EnterpriseEmployeeDetailsActivity activity;

    EmployeeDeleteClickListener(EnterpriseEmployeeDetailsActivity enterpriseemployeedetailsactivity) {
        activity = enterpriseemployeedetailsactivity;
    }

    @Override
    public void onClick(View view) {
        DialogUtils2.closeMessageDialog();
        // employeeId is widened to long for deleteEmployee. The callback holds this listener so it
        // can reach the details activity when the reply arrives.
        EnterpriseNetwork.getTimestamp().deleteEmployee((long) activity.employeeId, (HttpRequestCallback) new EmployeeDeleteCallback(this, BaseActivity.context));
    }
}
