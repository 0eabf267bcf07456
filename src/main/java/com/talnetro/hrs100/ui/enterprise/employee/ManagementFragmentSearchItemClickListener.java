/*
 * Opens a tapped search result in the fragment. An employee opens its details screen by id. A
 * group opens a management screen with that group's id and name.
 */
package com.talnetro.hrs100.ui.enterprise.employee;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.talnetro.hrs100.base.BaseFragment;
import com.talnetro.hrs100.entity.EntityEmployee;
import com.talnetro.hrs100.entity.EntityEmployeeGroup;

class ManagementFragmentSearchItemClickListener implements AdapterView.OnItemClickListener {

  final EnterpriseEmployeeManagementFragment fragment;

  ManagementFragmentSearchItemClickListener(EnterpriseEmployeeManagementFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    // position indexes entitySearchEmployeeList directly, with no offset or range check, so
    // position 0 opens the first result.
    if (fragment.entitySearchEmployeeList.get(position) instanceof EntityEmployee) {

      final EntityEmployee selectEntity = (EntityEmployee) fragment.entitySearchEmployeeList
          .get(position);

      fragment.startActivity(new Intent(BaseFragment.context, EnterpriseEmployeeDetailsActivity.class)
          .putExtra("employeeId", selectEntity.id));
    } else {

      // Entries that are not employees are cast to groups.
      EntityEmployeeGroup selectEntityGroup = (EntityEmployeeGroup) fragment.entitySearchEmployeeList
          .get(position);

      fragment.startActivity(new Intent(BaseFragment.context,
          EnterpriseEmployeeManagementActivity.class)
          .putExtra("groupId", selectEntityGroup.id).putExtra("groupName",
              selectEntityGroup.name));
    }
  }
}
