/*
 * Handles a successful add-sub-department request. It shows a toast, sets the static refresh flags
 * on the department and employee management screens, and closes the activity without setting a
 * result.
 */
package com.talnetro.hrs100.ui.enterprise.employee;

import android.content.Context;

import com.talnetro.hrs100.callback.HttpRequestCallback;
import com.talnetro.hrs100.dto.DtoResult;

class AddSubDepartmentResultCallback extends HttpRequestCallback {

  final AddSubDepartmentActivity activity;

  AddSubDepartmentResultCallback(AddSubDepartmentActivity activity, Context context) {
    super(context);
    this.activity = activity;
  }

  @Override
  public void onSuccessResult(DtoResult dtoResult) {
    activity.showShortToast("添加成功");
    EnterpriseDepartmentManagementActivity.needRefresh = true;
    EnterpriseEmployeeManagementActivity.needReloadList = true;
    EnterpriseEmployeeManagementFragment.needRefresh = true;
    activity.finish();
  }
}
