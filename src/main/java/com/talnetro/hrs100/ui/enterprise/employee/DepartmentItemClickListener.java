/*
 * Opens the tapped group in the department management screen, passing the group's name and id and
 * the enterprise id.
 */
package com.talnetro.hrs100.ui.enterprise.employee;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.talnetro.hrs100.base.BaseActivity;
import com.talnetro.hrs100.entity.EntityEmployeeGroup;

class DepartmentItemClickListener implements AdapterView.OnItemClickListener {
    final EnterpriseDepartmentManagementActivity activity;

    DepartmentItemClickListener(EnterpriseDepartmentManagementActivity enterprisedepartmentmanagementactivity) {
        activity = enterprisedepartmentmanagementactivity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterview, View view, int pos, long id) {
        // pos indexes groupList directly, so that list must match the adapter's rows in the same
        // order.
        EntityEmployeeGroup group = activity.groupList.get(pos);
        // The target is this same activity class, so each tap goes one level deeper, and each
        // level is its own activity instance.
        activity.startActivity((new Intent(BaseActivity.context, com.talnetro.hrs100.ui.enterprise.employee.EnterpriseDepartmentManagementActivity.class)).putExtra("groupName", group.name).putExtra("orgID", activity.enterpriseId).putExtra("groupId", group.id));
    }
}
