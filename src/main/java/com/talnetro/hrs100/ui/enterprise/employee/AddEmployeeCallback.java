/*
 * Handles a successful add-employee request: it shows an "added successfully" toast, marks three
 * employee lists for refresh through static flags, and closes the add screen.
 */
package com.talnetro.hrs100.ui.enterprise.employee;

import android.content.Context;

import com.talnetro.hrs100.callback.HttpRequestCallback;
import com.talnetro.hrs100.dto.DtoGeneral;
import com.talnetro.hrs100.dto.DtoResult;
import com.talnetro.hrs100.ui.enterprise.business.EnterpriseEmployeeSelectActivity;

class AddEmployeeCallback extends HttpRequestCallback<DtoGeneral> {
    final AddNewEmployeeActivity activity;

    AddEmployeeCallback(AddNewEmployeeActivity addNewEmployeeActivity, Context context) {
        super(context);
        activity = addNewEmployeeActivity;
    }

    @Override
    public void onSuccessResult(DtoResult dtoResult) {
        activity.showShortToast("添加成功");
        // The static flags are raised before finish(), so they are already true by the time this
        // screen closes.
        EnterpriseEmployeeManagementActivity.needReloadList = true;
        EnterpriseEmployeeManagementFragment.needRefresh = true;
        EnterpriseEmployeeSelectActivity.needRefresh = true;
        activity.finish();
    }
}
