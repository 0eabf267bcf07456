/*
 * After the employee is removed from the organization, shows a "removed successfully" toast, flags
 * the employee management activity and fragment for reload, and closes the details screen.
 */
package com.talnetro.hrs100.ui.enterprise.employee;

import android.content.Context;

import com.talnetro.hrs100.callback.HttpRequestCallback;
import com.talnetro.hrs100.dto.DtoResult;

class EmployeeUnbindCallback extends HttpRequestCallback {
    final EmployeeUnbindClickListener parentListener;

    EmployeeUnbindCallback(EmployeeUnbindClickListener employeeunbindclicklistener, Context context) {
        super(context);
        parentListener = employeeunbindclicklistener;
    }

    @Override
    public void onSuccessResult(DtoResult dtoresult) {
        parentListener.activity.showShortToast("解除成功");
        // Unlike the on-site and off-site results, this one closes the screen instead of reloading
        // it.
        EnterpriseEmployeeManagementActivity.needReloadList = true;
        EnterpriseEmployeeManagementFragment.needRefresh = true;
        parentListener.activity.finish();
    }
}
