/*
 * Stores a loaded employee record on the details activity, splits it into the employee entity and
 * its edit permissions, then renders the screen.
 */
package com.talnetro.hrs100.ui.enterprise.employee;

import android.content.Context;

import com.talnetro.hrs100.callback.HttpRequestCallback;
import com.talnetro.hrs100.dto.DtoInsured;
import com.talnetro.hrs100.dto.DtoResult;

class EmployeeDetailsLoadCallback extends HttpRequestCallback<DtoInsured> {
    final EnterpriseEmployeeDetailsActivity activity;

    EmployeeDetailsLoadCallback(EnterpriseEmployeeDetailsActivity enterpriseemployeedetailsactivity, Context context) {
        super(context);
        activity = enterpriseemployeedetailsactivity;
    }

    @Override
    public void onSuccessResult(DtoResult dtoresult) {
        activity.insuredDto = (DtoInsured) dtoresult.dataObject;
        activity.insured = activity.insuredDto.item;
        activity.authority = activity.insuredDto.itemAuthority;
        // showDetail runs last, after insuredDto, insured and authority are all assigned, so it
        // sees the new values.
        activity.showDetail();
    }
}
