/*
 * Opens a tapped search result. An employee opens its details screen by id. A group opens a new
 * management screen for that group.
 */
package com.talnetro.hrs100.ui.enterprise.employee;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.talnetro.hrs100.base.BaseActivity;
import com.talnetro.hrs100.entity.EntityEmployee;
import com.talnetro.hrs100.entity.EntityEmployeeGroup;

class ManagementActivityPlainItemClickListener implements AdapterView.OnItemClickListener {

  final EnterpriseEmployeeManagementActivity activity;

  ManagementActivityPlainItemClickListener(EnterpriseEmployeeManagementActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    // Unlike the main list listener, position indexes searchResults directly, with no offset or
    // range check, so position 0 opens the first result.
    if (activity.searchResults.get(position) instanceof EntityEmployee) {
      EntityEmployee entityEmployee = (EntityEmployee) activity.searchResults.get(position);
      activity.startActivity(new Intent(BaseActivity.context,
          EnterpriseEmployeeDetailsActivity.class).putExtra("employeeId", entityEmployee.id));
    } else {
      // Entries that are not employees are cast to groups.
      EntityEmployeeGroup entityEmployeeGroup = (EntityEmployeeGroup) activity.searchResults.get(position);
      activity.startActivity(new Intent(BaseActivity.context,
          EnterpriseEmployeeManagementActivity.class)
          .putExtra("groupId", entityEmployeeGroup.id)
          .putExtra("groupName", entityEmployeeGroup.name));
    }
  }
}
