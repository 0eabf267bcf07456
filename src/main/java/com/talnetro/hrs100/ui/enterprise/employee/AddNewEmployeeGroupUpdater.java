/*
 * Runnable that replaces the new-employee screen's chosen groups with the given list and then
 * redraws the group names. A null or empty list leaves the current selection as it was.
 */
package com.talnetro.hrs100.ui.enterprise.employee;

import com.dxl.utils.utils.ListUtils;

import java.util.List;

class AddNewEmployeeGroupUpdater implements Runnable {

  final AddNewEmployeeActivity activity;
  final List groups;

  AddNewEmployeeGroupUpdater(AddNewEmployeeActivity activity, List selectedDepartments) {
    this.activity = activity;
    this.groups = selectedDepartments;
  }

  @Override
  public void run() {
    if (!ListUtils.isEmpty(groups)) {
      // Both lists are cleared before they are refilled, so afterwards they hold exactly the new
      // groups and groupCount equals their size.
      activity.selectedGroups.clear();
      activity.departmentInfo.groupIDList.clear();
      activity.selectedGroups.addAll(groups);
      activity.departmentInfo.groupCount = groups.size();
      activity.departmentInfo.groupIDList.addAll(groups);
      activity.showGroupNames();
    }
  }
}
