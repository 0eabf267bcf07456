/*
 * Cancel handler of the forced-update dialog: clears dialogShowing, and if no download has been
 * enqueued yet, shuts the app down the same way as the exit button. After startDownload has
 * enqueued a download, cancelling only closes the dialog.
 */
package com.talnetro.hrs100.dialog;

import android.content.DialogInterface;

import com.talnetro.hrs100.base.BaseApplication;
import com.umeng.analytics.MobclickAgent;

class ExitOnCancelListener implements DialogInterface.OnCancelListener {
  final AppUpdateChecker owner;

  ExitOnCancelListener(AppUpdateChecker owner) {
    this.owner = owner;
  }

  @Override
  public void onCancel(DialogInterface dialog) {
    owner.dialogShowing = false;
    if (!owner.downloadStarted) {
      MobclickAgent.onKillProcess(owner.activity);
      owner.activity.finish();
      BaseApplication.exitAllActivities();
      System.exit(0);
      android.os.Process.killProcess(android.os.Process.myPid());
    }
  }
}
