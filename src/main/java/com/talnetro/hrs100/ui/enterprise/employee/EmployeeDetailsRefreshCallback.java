/*
 * Refreshes only the insurance status of the details screen from a reloaded employee record.
 */
package com.talnetro.hrs100.ui.enterprise.employee;

import android.content.Context;

import com.talnetro.hrs100.callback.HttpRequestCallback;
import com.talnetro.hrs100.dto.DtoInsured;
import com.talnetro.hrs100.dto.DtoResult;

class EmployeeDetailsRefreshCallback extends HttpRequestCallback<DtoInsured> {
    final EnterpriseEmployeeDetailsActivity activity;

    EmployeeDetailsRefreshCallback(EnterpriseEmployeeDetailsActivity enterpriseemployeedetailsactivity, Context context) {
        super(context);
        activity = enterpriseemployeedetailsactivity;
    }

    @Override
    public void onSuccessResult(DtoResult dtoresult) {
        DtoInsured dataObject = (DtoInsured) dtoresult.dataObject;
        // A null payload changes nothing. Otherwise only insuranceDetail is replaced, and insured
        // and authority keep their earlier values.
        if (dataObject != null) {
            activity.insuranceDetail = dataObject.item;
            activity.showInsuranceStatus();
        }
    }
}
