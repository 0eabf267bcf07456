/*
 * After the request sent by EmployeeStatusClickListener succeeds, shows a "set successfully" toast
 * and reloads the employee details so the screen reflects the change.
 */
package com.talnetro.hrs100.ui.enterprise.employee;

import android.content.Context;

import com.talnetro.hrs100.callback.HttpRequestCallback;
import com.talnetro.hrs100.dto.DtoResult;

class EmployeeStatusCallback extends HttpRequestCallback {
    final EmployeeStatusClickListener parentListener;

    EmployeeStatusCallback(EmployeeStatusClickListener employeestatusclicklistener, Context context) {
        super(context);
        parentListener = employeestatusclicklistener;
    }

    @Override
    public void onSuccessResult(DtoResult dtoresult) {
        parentListener.activity.showShortToast("设置成功");
        // The screen stays open; loadEmployeeDetail fetches the record again rather than
        // finishing.
        parentListener.activity.loadEmployeeDetail();
    }
}
