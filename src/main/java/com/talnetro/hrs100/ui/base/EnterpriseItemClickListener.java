/*
 * Item-click handler for the choose activity's enterprise list: tapping the enterprise that is
 * already current passes it to PushMessageHandler, and any other one opens a confirm dialog wired
 * to the confirm and cancel listeners.
 */
package com.talnetro.hrs100.ui.base;

import android.view.View;
import android.widget.AdapterView;

import com.talnetro.hrs100.base.BaseActivity;
import com.talnetro.hrs100.dialog.DialogUtils2;
import com.talnetro.hrs100.entity.EntityEnterprise;

class EnterpriseItemClickListener implements AdapterView.OnItemClickListener {

  final EnterpriseIdentityChooseActivity activity;

  EnterpriseItemClickListener(EnterpriseIdentityChooseActivity activity) {
    this.activity = activity;
  }

  @Override public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    // position indexes activity.enterprises directly, so that list must stay in the same order as
    // the adapter's rows.
    final EntityEnterprise enterprise = activity.enterprises.get(position);
    // entity.orgId is cast to int for the comparison; when entity is null every tap goes to the
    // dialog.
    if (activity.entity != null && enterprise.orgId == (int) activity.entity.orgId) {
      //点击当前企业
      PushMessageHandler.getInstance().handlePushMessage(BaseActivity.context, activity.entity);
    } else {
      DialogUtils2.showMessageDialog(BaseActivity.context, "提示", "是否进入该企业", "进入", "取消",
          new EnterpriseConfirmListener(this, enterprise),
          new CancelDialogListener(this));
    }
  }
}
