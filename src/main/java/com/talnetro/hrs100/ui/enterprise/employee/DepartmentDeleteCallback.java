/*
 * After a department is deleted, shows a "deleted successfully" toast, flags the department
 * screens for refresh and closes the current one.
 */
package com.talnetro.hrs100.ui.enterprise.employee;

import android.content.Context;

import com.talnetro.hrs100.callback.HttpRequestCallback;
import com.talnetro.hrs100.dto.DtoResult;

class DepartmentDeleteCallback extends HttpRequestCallback {
    final EnterpriseDepartmentManagementActivity activity;

    DepartmentDeleteCallback(EnterpriseDepartmentManagementActivity enterprisedepartmentmanagementactivity, Context context) {
        super(context);
        activity = enterprisedepartmentmanagementactivity;
    }

    @Override
    public void onSuccessResult(DtoResult dtoresult) {
        activity.showShortToast("删除成功");
        // The flag is static, so every instance of this activity shares it, not only the one being
        // closed.
        EnterpriseDepartmentManagementActivity.needRefresh = true;
        activity.finish();
    }
}
