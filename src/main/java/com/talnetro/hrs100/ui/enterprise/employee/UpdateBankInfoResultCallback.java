/*
 * Handles the result of a bank-info update. It flags the detail screens for reload and collects
 * any per-item messages from the response. It then shows those messages in a dialog, or a success
 * toast when there are none, and closes the activity in both cases.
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

class UpdateBankInfoResultCallback extends HttpRequestCallback<DtoInsuredUpdateResult> {

  final UpdateBankInfoActivity activity;

  UpdateBankInfoResultCallback(UpdateBankInfoActivity activity, Context context) {
    super(context);
    this.activity = activity;
  }

  @Override
  public void onSuccessResult(DtoResult dtoResult) {
    DtoInsuredUpdateResult dtoInsuredUpdateResult = (DtoInsuredUpdateResult) dtoResult.dataObject;
    // The refresh flags are set before the messages are checked, so the detail screens reload even
    // when errors are reported.
    EmployeeDetailInfoActivity.needRefresh = true;
    EnterpriseEmployeeDetailsActivity.needReloadDetail = true;

    String text = "";

    if ((dtoInsuredUpdateResult != null) && (!ListUtils.isEmpty(dtoInsuredUpdateResult.itemList))) {
      for (EntityInsuredUpdateResult insuredUpdateResult : dtoInsuredUpdateResult.itemList) {
        // Messages are joined with newlines, so "a" then "b" gives "a\nb". While text is still
        // empty, the next msg replaces it rather than being appended.
        text = TextUtils.isEmpty(text) ? insuredUpdateResult.msg : (text + "\n" + insuredUpdateResult.msg);
      }
    }

    if (TextUtils.isEmpty(text)) {
      DialogUtils2.showShortToast(context, "修改成功");
    } else {
      DialogUtils2.showMessageDialog(context, "错误提示", text, "确定", null, null, null);
    }
    // finish runs after the dialog or toast is requested, whatever the outcome.
    activity.finish();
  }
}
