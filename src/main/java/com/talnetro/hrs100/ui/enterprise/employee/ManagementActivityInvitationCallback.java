/*
 * Stores fetched invitation info on the employee management activity and builds the invitation
 * from it. When the response carries no data, it shows a toast instead.
 */
package com.talnetro.hrs100.ui.enterprise.employee;

import android.content.Context;

import com.talnetro.hrs100.callback.HttpRequestCallback;
import com.talnetro.hrs100.dialog.DialogUtils2;
import com.talnetro.hrs100.dto.DtoEmployeeInvitationInfo;
import com.talnetro.hrs100.dto.DtoResult;

class ManagementActivityInvitationCallback extends HttpRequestCallback<DtoEmployeeInvitationInfo> {

  final EnterpriseEmployeeManagementActivity activity;

  ManagementActivityInvitationCallback(EnterpriseEmployeeManagementActivity activity, Context context) {
    super(context);
    this.activity = activity;
  }

  @Override
  public void onSuccessResult(DtoResult dtoResult) {
    // The activity field is overwritten even when the value is null, so a missing payload also
    // clears any earlier info.
    activity.invitationInfo = (DtoEmployeeInvitationInfo) dtoResult.dataObject;
    if (activity.invitationInfo != null) {
      activity.buildInvitation();
    } else {
      DialogUtils2.showShortToast(context, "网络慢,请稍后重试");
    }
  }

  /**
   * Empty body, so a failed request changes nothing in this class.
   */
  @Override
  public void onFailureResult(DtoResult dtoResult) {

  }
}
