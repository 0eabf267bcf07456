/*
 * Click listener for the details action: it cancels the shared message dialog, opens
 * EnterpriseEmployeeDetailsActivity for the activity's current employeeId, then finishes the
 * choosing screen.
 */
package com.talnetro.hrs100.ui.enterprise.employee;

import android.content.Intent;
import android.view.View;

import com.talnetro.hrs100.base.BaseActivity;
import com.talnetro.hrs100.dialog.DialogUtils2;

class ChooseBindEmployeeDetailsClickListener implements View.OnClickListener {
    final ChooseBindEmployeeActivity activity;

    ChooseBindEmployeeDetailsClickListener(ChooseBindEmployeeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        DialogUtils2.messageDialog.cancel();

        // 查看详情
        activity.startActivity(new Intent(BaseActivity.context, EnterpriseEmployeeDetailsActivity.class)
                .putExtra("employeeId", activity.employeeId));
        // Finishing after startActivity takes the choosing screen off the back stack, so Back from
        // the details screen does not return to it.
        activity.finish();
    }
}
