/*
 * Handles the employee list response for the management activity. It records the current group on
 * the activity and in app preferences, then passes the list to showLoadedEmployees. A missing
 * list, or an empty one when mode is 1, goes to the failure path, which calls refreshList.
 */
package com.talnetro.hrs100.ui.enterprise.employee;

import android.content.Context;

import com.dxl.utils.utils.ListUtils;
import com.talnetro.hrs100.base.BaseApplication;
import com.talnetro.hrs100.callback.HttpRequestCallback;
import com.talnetro.hrs100.dto.DtoEnterpriseEmployeeList;
import com.talnetro.hrs100.dto.DtoResult;

class ManagementActivityLoadCallback extends HttpRequestCallback<DtoEnterpriseEmployeeList> {

  final EnterpriseEmployeeManagementActivity activity;
  final int                                  mode;
  final int                                  persistGroup;

  ManagementActivityLoadCallback(EnterpriseEmployeeManagementActivity activity, Context context,
                                 int mode, int persistGroup) {
    super(context);
    this.activity = activity;
    this.mode = mode;
    this.persistGroup = persistGroup;
  }

  @Override
  public void onSuccessResult(DtoResult dtoResult) {
    DtoEnterpriseEmployeeList employeeList = (DtoEnterpriseEmployeeList) dtoResult.dataObject;

    // With mode 1, a response with no employees and no groups counts as a failure. With any other
    // mode, empty lists still pass through.
    if (employeeList == null || (ListUtils.isEmpty(employeeList.itemList) && ListUtils.isEmpty(employeeList.groupList)
        && mode == 1)) {

      onFailureResult(dtoResult);
      return;
    }
    // The current group name is saved on every accepted response, whatever the value of
    // persistGroup.
    BaseApplication.appPreferences.setCurrentGroupName(employeeList.currentGroupName);

    activity.groupName = employeeList.currentGroupName;
    activity.groupId = employeeList.currentGroupId;

    // Only when persistGroup is 0 are the group name and id also stored as the saved group.
    if (persistGroup == 0) {
      BaseApplication.appPreferences.setGroupName(employeeList.currentGroupName);
      BaseApplication.appPreferences.setGroupId(employeeList.currentGroupId);
    }
    activity.showLoadedEmployees(employeeList);
  }

  @Override
  public void onFailureResult(DtoResult dtoResult) {
    activity.refreshList();
  }
}
