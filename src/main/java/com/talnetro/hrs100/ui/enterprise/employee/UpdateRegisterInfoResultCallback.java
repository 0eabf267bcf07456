/*
 * On a successful register-info update, shows a success toast, flags the employee detail screens
 * for reload through their static fields and closes the activity.
 */
package com.talnetro.hrs100.ui.enterprise.employee;

import android.content.Context;

import com.talnetro.hrs100.callback.HttpRequestCallback;
import com.talnetro.hrs100.dto.DtoResult;

class UpdateRegisterInfoResultCallback extends HttpRequestCallback {

  final UpdateRegisterInfoActivity activity;

  UpdateRegisterInfoResultCallback(UpdateRegisterInfoActivity activity, Context context) {
    super(context);
    this.activity = activity;
  }

  @Override
  public void onSuccessResult(DtoResult dtoResult) {
    activity.showShortToast("修改成功");
    EmployeeDetailInfoActivity.needRefresh = true;
    EnterpriseEmployeeDetailsActivity.needReloadDetail = true;
    activity.finish();
  }
}
