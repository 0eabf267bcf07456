/*
 * Opens the tapped row of the fragment's combined employee-and-group list. An employee opens its
 * details screen by id. A group opens a management screen with that group's id and name.
 */
package com.talnetro.hrs100.ui.enterprise.employee;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.talnetro.hrs100.base.BaseFragment;
import com.talnetro.hrs100.entity.EntityEmployee;
import com.talnetro.hrs100.entity.EntityEmployeeGroup;

class ManagementFragmentItemClickListener implements AdapterView.OnItemClickListener {

  final EnterpriseEmployeeManagementFragment fragment;

  ManagementFragmentItemClickListener(EnterpriseEmployeeManagementFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    // Only the position equal to the list size, one past the last entry, is ignored. Every other
    // position indexes employeeAndGroupList directly, so position 0 opens the first entry.
    if (position != fragment.employeeAndGroupList.size()) {
      if (fragment.employeeAndGroupList.get(position) instanceof EntityEmployee) {

        EntityEmployee selectEntity = (EntityEmployee) fragment.employeeAndGroupList.get(position);

        fragment.startActivity(new Intent(BaseFragment.context,
            EnterpriseEmployeeDetailsActivity.class).putExtra("employeeId", selectEntity.id));

      } else {

        // Any entry that is not an EntityEmployee is cast to EntityEmployeeGroup.
        EntityEmployeeGroup selectEntityGroup = (EntityEmployeeGroup) fragment
            .employeeAndGroupList.get(position);

        fragment.startActivity(new Intent(BaseFragment.context,
            EnterpriseEmployeeManagementActivity.class)
            .putExtra("groupId", selectEntityGroup.id).putExtra("groupName",
                selectEntityGroup.name));
      }
    }
  }
}
