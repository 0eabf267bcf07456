/*
 * Handles a successful bind request for ChooseBindEmployeeActivity: it raises two static flags so
 * the employee-management count and the application list are marked for reload, then asks the
 * activity to show its bind dialog.
 */
package com.talnetro.hrs100.ui.enterprise.employee;

import android.content.Context;

import com.talnetro.hrs100.callback.HttpRequestCallback;
import com.talnetro.hrs100.dto.DtoResult;

class ChooseBindEmployeeBindResultCallback extends HttpRequestCallback {
    final ChooseBindEmployeeActivity activity;

    ChooseBindEmployeeBindResultCallback(ChooseBindEmployeeActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onSuccessResult(DtoResult result) {
        // 数据有更新，需要标识，以便重新加载数据
        EnterpriseEmployeeManagementActivity.needReloadCount = true;
        // 申请列表数据有更新，需要标识
        EnterpriseEmployeeManagementFragment.needRefreshApplication = true;
        activity.showBindDialog();
    }
}
