/*
 * Exit button of the forced-update dialog: finishes the owning activity and every activity
 * BaseApplication tracks, records the process end in Umeng, then terminates the process.
 */
package com.talnetro.hrs100.dialog;

import android.view.View;

import com.talnetro.hrs100.base.BaseApplication;
import com.umeng.analytics.MobclickAgent;

class ExitAppClickListener implements View.OnClickListener {
  final AppUpdateChecker owner;

  ExitAppClickListener(AppUpdateChecker owner) {
    this.owner = owner;
  }

  @Override
  public void onClick(View v) {
    owner.activity.finish();
    BaseApplication.exitAllActivities();
    MobclickAgent.onKillProcess(owner.activity);
    System.exit(0);
    android.os.Process.killProcess(android.os.Process.myPid());
  }
}
