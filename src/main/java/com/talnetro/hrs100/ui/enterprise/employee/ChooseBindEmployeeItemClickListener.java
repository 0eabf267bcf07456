/*
 * Binds an existing employee when a row of the insured list is tapped, by copying that row's
 * employeeId onto the activity and starting the bind request.
 */
package com.talnetro.hrs100.ui.enterprise.employee;

import android.view.View;
import android.widget.AdapterView;

import com.dxl.utils.utils.MLog;
import com.talnetro.hrs100.entity.EntityInsured;

/**
 * 选择要绑定的已有员工
 */
class ChooseBindEmployeeItemClickListener implements AdapterView.OnItemClickListener {
    final ChooseBindEmployeeActivity activity;

    ChooseBindEmployeeItemClickListener(ChooseBindEmployeeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes insuredItems directly, so the adapter must show insuredItems in the
        // same order.
        EntityInsured entityInsured = activity.insuredItems.get(position);
        MLog.i("ChooseBindEmployeeActivity", "onItemClick entityInsured.employeeId = " + entityInsured.employeeId);
        // The id is narrowed to int and stored before bindApplication is called, the same order
        // the general-result callback uses.
        activity.employeeId = (int)entityInsured.employeeId;
        activity.bindApplication();
    }
}
