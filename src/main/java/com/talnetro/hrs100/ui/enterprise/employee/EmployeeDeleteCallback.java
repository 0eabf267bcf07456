/*
 * On a successful employee delete, shows a "deleted successfully" toast, flags the employee
 * management activity and fragment for reload, and closes the details screen.
 */
package com.talnetro.hrs100.ui.enterprise.employee;

import android.content.Context;

import com.talnetro.hrs100.callback.HttpRequestCallback;
import com.talnetro.hrs100.dto.DtoInsured;
import com.talnetro.hrs100.dto.DtoResult;

class EmployeeDeleteCallback extends HttpRequestCallback<DtoInsured> {
    final EmployeeDeleteClickListener parentListener;

    EmployeeDeleteCallback(EmployeeDeleteClickListener employeedeleteclicklistener, Context context) {
        super(context);
        parentListener = employeedeleteclicklistener;
    }

    @Override
    public void onSuccessResult(DtoResult dtoresult) {
        // The details activity is reached through the click listener that sent the request.
        parentListener.activity.showShortToast("删除成功");
        EnterpriseEmployeeManagementActivity.needReloadList = true;
        EnterpriseEmployeeManagementFragment.needRefresh = true;
        parentListener.activity.finish();
    }
}
