/*
 * Runnable that replaces the update-base-info screen's group list with the given groups and
 * redraws the departments. A null or empty list leaves the current groups unchanged.
 */
package com.talnetro.hrs100.ui.enterprise.employee;

import com.dxl.utils.utils.ListUtils;

import java.util.List;

class UpdateBaseInfoGroupUpdater implements Runnable {

  final UpdateBaseInfoActivity activity;
  final List groups;

  UpdateBaseInfoGroupUpdater(UpdateBaseInfoActivity activity, List groups) {
    this.activity = activity;
    this.groups = groups;
  }

  @Override
  public void run() {
    if (!ListUtils.isEmpty(groups)) {
      // Both lists are cleared before they are refilled, so they end up holding exactly the new
      // groups and groupCount equals their size.
      activity.entityGroupList.clear();
      activity.entitySetDepartmentInfo.groupIDList.clear();
      activity.entityGroupList.addAll(groups);
      activity.entitySetDepartmentInfo.groupCount = groups.size();
      activity.entitySetDepartmentInfo.groupIDList.addAll(groups);
      activity.showDepartments();
    }
  }
}
