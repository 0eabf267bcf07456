/*
 * Handles the logout confirmation click: the message dialog is closed,
 * BaseApplication.instance.logout is called, and only then is the enterprise manage activity
 * finished, in that order.
 */
package com.talnetro.hrs100.ui.enterprise;

import android.view.View;

import com.talnetro.hrs100.base.BaseApplication;
import com.talnetro.hrs100.dialog.DialogUtils2;

/**
 * 退出登录点击事件
 */
class ManageLogoutClickListener implements View.OnClickListener {

    final EnterpriseManageActivity activity;

    ManageLogoutClickListener(EnterpriseManageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        DialogUtils2.closeMessageDialog();
        BaseApplication.instance.logout();
        activity.finish();
    }
}
