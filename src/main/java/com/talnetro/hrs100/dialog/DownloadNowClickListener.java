/*
 * Confirm button of the forced-update dialog: starts the owner's download first, then closes
 * DialogUtils2.messageDialog.
 */
package com.talnetro.hrs100.dialog;

import android.view.View;

class DownloadNowClickListener implements View.OnClickListener {
  final AppUpdateChecker owner;

  DownloadNowClickListener(AppUpdateChecker owner) {
    this.owner = owner;
  }

  @Override
  public void onClick(View v) {
    owner.startDownload();
    DialogUtils2.messageDialog.dismiss();
  }
}
