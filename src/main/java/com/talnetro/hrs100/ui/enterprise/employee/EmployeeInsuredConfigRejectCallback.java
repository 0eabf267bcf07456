/*
 * Completes a rejection sent from the insured-config screen. On success it shows a toast, raises
 * the refresh flags of the application list, the employee management activity's count and the
 * management fragment's applications, then finishes that screen.
 */
package com.talnetro.hrs100.ui.enterprise.employee;

import android.content.Context;

import com.talnetro.hrs100.callback.HttpRequestCallback;
import com.talnetro.hrs100.dto.DtoResult;

/**
 * The application was rejected: the screens that show applications reload, and this one closes.
 */
class EmployeeInsuredConfigRejectCallback extends HttpRequestCallback {
    final EmployeeInsuredConfigActivity activity;

    EmployeeInsuredConfigRejectCallback(EmployeeInsuredConfigActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onSuccessResult(DtoResult dtoResult) {
        activity.showShortToast("拒绝成功!");
        EnterpriseApplicationListActivity.needRefresh = true;
        EnterpriseEmployeeManagementActivity.needReloadCount = true;
        EnterpriseEmployeeManagementFragment.needRefreshApplication = true;
        activity.finish();
    }
}
