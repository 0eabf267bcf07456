/*
 * Item-click handler for the employee list, which has a header row and a footer row. Tapping a
 * data row that holds an employee starts enableBusinessAndCreateOrder for that employee's id and
 * the activity's businessType. Tapping a row that holds a group reopens the employee-select screen
 * for that group's id and name.
 */
package com.talnetro.hrs100.ui.enterprise.business;

import android.view.View;
import android.widget.AdapterView;

import com.talnetro.hrs100.base.BaseActivity;
import com.talnetro.hrs100.entity.EntityEmployee;
import com.talnetro.hrs100.entity.EntityEmployeeGroup;
import com.talnetro.hrs100.network.InsuredOrderNetwork;

class EmployeeSelectHeaderItemClickListener implements AdapterView.OnItemClickListener {
    final EnterpriseEmployeeSelectActivity activity;

    EmployeeSelectHeaderItemClickListener(EnterpriseEmployeeSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        //////position 0 为头部，size+1 为底部，数据从 position 1 开始
        if (position == 0 || position == activity.employees.size() + 1) {
            return;////头部、底部占位
        }
        // Adapter positions are shifted by one because of the header, so position 3 reads
        // employees.get(2). Any entry that is not an EntityEmployee is cast to EntityEmployeeGroup
        // in the else branch.
        if (activity.employees.get(position - 1) instanceof EntityEmployee) {
            EntityEmployee employee = (EntityEmployee) activity.employees.get(position - 1);
            InsuredOrderNetwork.getTimestamp().enableBusinessAndCreateOrder(activity, employee.id, activity.businessType);
        } else {
            EntityEmployeeGroup group = (EntityEmployeeGroup) activity.employees.get(position - 1);
            EnterpriseEmployeeSelectActivity.start(BaseActivity.context, activity.businessType, group.id, group.name);
        }

    }
}
