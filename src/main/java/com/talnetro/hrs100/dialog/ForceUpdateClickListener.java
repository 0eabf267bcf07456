/*
 * Download dialog button: after a verified download it opens the installer; before that it closes
 * the dialog only when mandatory is set and the update is not forced.
 */
package com.talnetro.hrs100.dialog;

import android.view.View;

class ForceUpdateClickListener implements View.OnClickListener {
  final AppUpdateChecker owner;
  final boolean mandatory;

  ForceUpdateClickListener(AppUpdateChecker owner, boolean mandatory) {
    this.owner = owner;
    this.mandatory = mandatory;
  }

  @Override
  public void onClick(View v) {
    if (owner.downloadFinished) {
      owner.installApk();
    } else {
      if (mandatory && !owner.forceUpdate) {
        DialogUtils2.closeDownloadDialog();
      }
    }
  }
}
