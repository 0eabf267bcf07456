/*
 * Handles the result of a base-info update by collecting the non-empty description of each result
 * item. With no descriptions, it shows a success toast, flags three screens for refresh and
 * closes. Otherwise it shows the descriptions in an error dialog and keeps the activity open.
 */
package com.talnetro.hrs100.ui.enterprise.employee;

import android.content.Context;
import android.text.TextUtils;

import com.dxl.utils.utils.ListUtils;
import com.talnetro.hrs100.callback.HttpRequestCallback;
import com.talnetro.hrs100.dialog.DialogUtils2;
import com.talnetro.hrs100.dto.DtoInsuredUpdateResult;
import com.talnetro.hrs100.dto.DtoResult;
import com.talnetro.hrs100.entity.EntityInsuredUpdateResult;
import com.talnetro.hrs100.ui.enterprise.business.EnterpriseEmployeeSelectActivity;

import java.util.List;

class UpdateBaseInfoResultCallback extends HttpRequestCallback<DtoInsuredUpdateResult> {

  final UpdateBaseInfoActivity activity;

  UpdateBaseInfoResultCallback(UpdateBaseInfoActivity activity, Context context) {
    super(context);
    this.activity = activity;
  }

  @Override
  public void onSuccessResult(DtoResult dtoResult) {
    DtoInsuredUpdateResult dtoInsuredUpdateResult = (DtoInsuredUpdateResult) dtoResult.dataObject;

    // A null response payload does nothing: no toast, no dialog, and the activity stays open.
    if (dtoInsuredUpdateResult != null) {
      List<EntityInsuredUpdateResult> entityResults = dtoInsuredUpdateResult.itemList;

      String str = "";

      if (!ListUtils.isEmpty(entityResults)) {
        for (EntityInsuredUpdateResult entityResult : entityResults) {

          if (!TextUtils.isEmpty(entityResult.description)) {
            if (TextUtils.isEmpty(str)) {
              str = entityResult.description;
            } else {
              // Descriptions are appended with no separator, so "a" and "b" become "ab". Empty
              // descriptions are skipped.
              str += entityResult.description;
            }
          }
        }
      }

      if (TextUtils.isEmpty(str)) {
        activity.showShortToast("修改成功");

        // The refresh flags are set only on this success branch, so a reported error leaves the
        // other screens' data as it was.
        EmployeeDetailInfoActivity.needRefresh = true;
        EnterpriseEmployeeDetailsActivity.needReloadDetail = true;
        EnterpriseEmployeeSelectActivity.needRefresh = true;
        activity.finish();
      } else {
        DialogUtils2.showMessageDialog(context, "错误提示", str, "确定", null, null, null);
      }
    }
  }
}
