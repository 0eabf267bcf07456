/*
 * Confirm button of the optional-update prompt: closes DialogUtils2.messageDialog, then starts the
 * download through the owning checker.
 */
package com.talnetro.hrs100.dialog;

import android.view.View;

class DownloadClickListener implements View.OnClickListener {
  final AppUpdateChecker owner;

  DownloadClickListener(AppUpdateChecker owner) {
    this.owner = owner;
  }

  @Override
  public void onClick(View v) {
    DialogUtils2.messageDialog.dismiss();
    owner.startDownload();
  }
}
