/*
 * After the request sent by EmployeeSetClickListener succeeds, shows a "set successfully" toast
 * and reloads the employee details so the screen reflects the change.
 */
package com.talnetro.hrs100.ui.enterprise.employee;

import android.content.Context;

import com.talnetro.hrs100.callback.HttpRequestCallback;
import com.talnetro.hrs100.dto.DtoResult;

class EmployeeSetCallback extends HttpRequestCallback {
    final EmployeeSetClickListener parentListener;

    EmployeeSetCallback(EmployeeSetClickListener employeesetclicklistener, Context context) {
        super(context);
        parentListener = employeesetclicklistener;
    }

    @Override
    public void onSuccessResult(DtoResult dtoresult) {
        parentListener.activity.showShortToast("设置成功");
        // The screen stays open; loadEmployeeDetail fetches the record again instead.
        parentListener.activity.loadEmployeeDetail();
    }
}
