/*
 * Handles the department-list response: a payload with a non-empty groupList goes to showGroups,
 * while a null payload or empty groupList falls through to onFailureResult, so both cases end in
 * showEmpty.
 */
package com.talnetro.hrs100.ui.enterprise.employee;

import android.content.Context;

import com.dxl.utils.utils.ListUtils;
import com.talnetro.hrs100.callback.HttpRequestCallback;
import com.talnetro.hrs100.dto.DtoEnterpriseEmployeeList;
import com.talnetro.hrs100.dto.DtoResult;

class DepartmentSettingLoadResultCallback extends HttpRequestCallback<DtoEnterpriseEmployeeList> {
    final DepartmentSettingActivity activity;

    DepartmentSettingLoadResultCallback(DepartmentSettingActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    // 查询企业部门列表结果回调处理
    @Override
    public void onSuccessResult(DtoResult result) {
        DtoEnterpriseEmployeeList dtoEnterpriseEmployeeList = (DtoEnterpriseEmployeeList) result.dataObject;
        if (null != dtoEnterpriseEmployeeList && !ListUtils.isEmpty(dtoEnterpriseEmployeeList.groupList)) {
            activity.showGroups(dtoEnterpriseEmployeeList);
        } else {
            onFailureResult(result);
        }
    }

    /**
     * This override does not call super.onFailureResult, so showEmpty is the only step run on
     * failure, unlike the employee-list callback.
     */
    @Override
    public void onFailureResult(DtoResult result) {
        // 无企业部门
        activity.showEmpty();
    }
}
