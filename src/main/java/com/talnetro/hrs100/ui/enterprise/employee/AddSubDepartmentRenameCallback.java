/*
 * Handles a successful rename request. It shows a toast and sets the static refresh flags on the
 * department and employee management screens. It then returns the new name to the caller and
 * closes the activity.
 */
package com.talnetro.hrs100.ui.enterprise.employee;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.talnetro.hrs100.callback.HttpRequestCallback;
import com.talnetro.hrs100.dto.DtoResult;

class AddSubDepartmentRenameCallback extends HttpRequestCallback {

  final AddSubDepartmentActivity activity;
  final String groupName;

  AddSubDepartmentRenameCallback(AddSubDepartmentActivity activity, Context context, String groupName) {
    super(context);
    this.activity = activity;
    this.groupName = groupName;
  }

  @Override
  public void onSuccessResult(DtoResult dtoResult) {
    activity.showShortToast("修改成功");
    EnterpriseDepartmentManagementActivity.needRefresh = true;
    EnterpriseEmployeeManagementActivity.needReloadList = true;
    EnterpriseEmployeeManagementFragment.needRefresh = true;
    // setResult has to run before finish, so the caller receives RESULT_OK together with the
    // "groupName" extra.
    activity.setResult(Activity.RESULT_OK, (new Intent()).
        putExtra("groupName", groupName));
    activity.finish();
  }
}
