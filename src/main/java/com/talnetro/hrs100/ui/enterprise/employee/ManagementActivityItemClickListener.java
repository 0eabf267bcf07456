/*
 * Opens the tapped row of the employee management list. An employee opens its details screen by
 * id. A group opens another management screen with that group's id and name.
 */
package com.talnetro.hrs100.ui.enterprise.employee;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.talnetro.hrs100.base.BaseActivity;
import com.talnetro.hrs100.entity.EntityEmployee;
import com.talnetro.hrs100.entity.EntityEmployeeGroup;

class ManagementActivityItemClickListener implements AdapterView.OnItemClickListener {

  final EnterpriseEmployeeManagementActivity activity;

  ManagementActivityItemClickListener(EnterpriseEmployeeManagementActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    // Positions 0 and size+1 have no entry in employees and are ignored. Any other position p
    // reads employees at index p-1, so position 3 opens the item at index 2.
    if (position != 0 && position != activity.employees.size() + 1) {
      if (activity.employees.get(position - 1) instanceof EntityEmployee) {
        EntityEmployee selectEntity = (EntityEmployee) activity.employees.get(position - 1);
        activity.startActivity(new Intent(BaseActivity.context,
            EnterpriseEmployeeDetailsActivity.class).putExtra("employeeId", selectEntity.id));
      } else {
        // Any entry that is not an EntityEmployee is cast to EntityEmployeeGroup.
        EntityEmployeeGroup selectEntityGroup = (EntityEmployeeGroup) activity.employees.get(position - 1);
        activity.startActivity(new Intent(BaseActivity.context,
            EnterpriseEmployeeManagementActivity.class)
            .putExtra("groupId", selectEntityGroup.id)
            .putExtra("groupName", selectEntityGroup.name));
      }
    }
  }
}
