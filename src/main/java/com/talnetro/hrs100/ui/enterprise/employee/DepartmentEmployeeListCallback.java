/*
 * Loads the employee groups for the department screen and shows them, or switches the screen to
 * its empty state.
 */
package com.talnetro.hrs100.ui.enterprise.employee;

import android.content.Context;

import com.dxl.utils.utils.ListUtils;
import com.talnetro.hrs100.callback.HttpRequestCallback;
import com.talnetro.hrs100.dto.DtoEnterpriseEmployeeList;
import com.talnetro.hrs100.dto.DtoResult;

class DepartmentEmployeeListCallback extends HttpRequestCallback<DtoEnterpriseEmployeeList> {
    final EnterpriseDepartmentManagementActivity activity;

    DepartmentEmployeeListCallback(EnterpriseDepartmentManagementActivity enterprisedepartmentmanagementactivity, Context context) {
        super(context);
        activity = enterprisedepartmentmanagementactivity;
    }

    @Override
    public void onSuccessResult(DtoResult dtoresult) {
        DtoEnterpriseEmployeeList dto = (DtoEnterpriseEmployeeList) dtoresult.dataObject;
        // A null payload, or a groupList that ListUtils reports as empty, goes to onFailureResult,
        // so having no data and a failed request end the same way.
        if (dto == null || ListUtils.isEmpty(dto.groupList)) {
            onFailureResult(dtoresult);
        }
        else {
            activity.showGroups(dto);
        }
    }

    @Override
    public void onFailureResult(DtoResult dtoresult) {
        activity.showEmpty();
    }
}
