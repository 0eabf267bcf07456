/*
 * Confirm-button handler of the enterprise-switch dialog that makes the chosen enterprise current
 * and restarts the manager main screen for it. The id and names go into EnterpriseNameStore, the
 * old main screen is closed, and the id is saved through the choose activity before the new
 * ManagerMainActivity is started.
 */
package com.talnetro.hrs100.ui.base;

import android.content.Intent;
import android.view.View;

import com.talnetro.hrs100.base.BaseActivity;
import com.talnetro.hrs100.base.BaseApplication;
import com.talnetro.hrs100.dialog.DialogUtils2;
import com.talnetro.hrs100.entity.EntityEnterprise;
import com.talnetro.hrs100.ui.enterprise.EnterpriseNameStore;
import com.talnetro.hrs100.ui.enterprise.ManagerMainActivity;

class EnterpriseConfirmListener implements View.OnClickListener {

  final EnterpriseItemClickListener parentListener;
  final EntityEnterprise enterprise;

  EnterpriseConfirmListener(EnterpriseItemClickListener parentListener,
                            EntityEnterprise enterprise) {
    this.parentListener = parentListener;
    this.enterprise = enterprise;
  }

  @Override public void onClick(View v) {
    DialogUtils2.closeMessageDialog();
    EnterpriseNameStore.setEnterpriseIndex(enterprise.orgId);
    EnterpriseNameStore.setEnterpriseName(enterprise.orgFullName, enterprise.orgShortName);
    ManagerMainCloser.finishManagerMainAndClear();
    parentListener.activity.saveEnterpriseToDb(enterprise.orgId);
    parentListener.activity.startActivity(new Intent(BaseActivity.context, ManagerMainActivity.class));
    // Called after startActivity, so the launch of the new screen is already requested when the
    // tracked activities are closed.
    BaseApplication.exitAllActivities();
  }
}
