/*
 * Dismiss hook of the optional-update prompt: clears dialogShowing so a later check can prompt
 * again, then posts showOtherDialog on the default EventBus.
 */
package com.talnetro.hrs100.dialog;

import android.content.DialogInterface;

import com.talnetro.hrs100.constants.ConstantsState;

class UpdateDismissListener implements DialogInterface.OnDismissListener {
  final AppUpdateChecker owner;

  UpdateDismissListener(AppUpdateChecker owner) {
    this.owner = owner;
  }

  @Override
  public void onDismiss(DialogInterface dialog) {
    owner.dialogShowing = false;
    org.greenrobot.eventbus.EventBus.getDefault().post(ConstantsState.EventBusMsgWhatEnum.showOtherDialog);
  }
}
