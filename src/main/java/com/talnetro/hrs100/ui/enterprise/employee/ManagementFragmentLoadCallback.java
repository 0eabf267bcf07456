/*
 * Handles the employee list response for the management fragment. It shows the current group name
 * in the company label, records the group on the fragment and in app preferences, and passes the
 * list to successLoadData. A missing list, or an empty one when mode is 1, goes to failureLoadData
 * instead.
 */
package com.talnetro.hrs100.ui.enterprise.employee;

import android.content.Context;

import com.dxl.utils.utils.ListUtils;
import com.talnetro.hrs100.base.BaseApplication;
import com.talnetro.hrs100.callback.HttpRequestCallback;
import com.talnetro.hrs100.dto.DtoEnterpriseEmployeeList;
import com.talnetro.hrs100.dto.DtoResult;

class ManagementFragmentLoadCallback extends HttpRequestCallback<DtoEnterpriseEmployeeList> {

  final EnterpriseEmployeeManagementFragment fragment;
  final int                                  mode;
  final int                                  persistGroup;

  ManagementFragmentLoadCallback(EnterpriseEmployeeManagementFragment fragment, Context context, int mode, int persistGroup) {
    super(context);
    this.fragment = fragment;
    this.mode = mode;
    this.persistGroup = persistGroup;
  }

  @Override
  public void onSuccessResult(DtoResult dtoResult) {
    DtoEnterpriseEmployeeList employeeList = (DtoEnterpriseEmployeeList) dtoResult.dataObject;

    // With mode 1, a response with no employees and no groups counts as a failure. With any other
    // mode, empty lists are still accepted.
    if (null == employeeList || (ListUtils.isEmpty(employeeList.itemList) && ListUtils.isEmpty(employeeList.groupList)
        && mode == 1)) {
      onFailureResult(dtoResult);
      return;
    }
    // The label and the current group name in preferences are updated on every accepted response,
    // whatever the value of persistGroup.
    fragment.textCompanyName.setText(employeeList.currentGroupName);
    BaseApplication.appPreferences.setCurrentGroupName(employeeList.currentGroupName);

    fragment.groupName = employeeList.currentGroupName;
    fragment.groupId = employeeList.currentGroupId;

    // Remember the loaded group only when persistGroup is 0
    if (persistGroup == 0) {
      BaseApplication.appPreferences.setGroupName(employeeList.currentGroupName);
      BaseApplication.appPreferences.setGroupId(employeeList.currentGroupId);
    }

    fragment.successLoadData(employeeList);
  }

  @Override
  public void onFailureResult(DtoResult dtoResult) {
    // Both a rejected response and a failed request end in failureLoadData.
    fragment.failureLoadData();
  }
}
