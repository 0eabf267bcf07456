/*
 * Stores the loaded DtoInsured response on EmployeeDetailInfoActivity, unpacking its item and
 * itemAuthority into separate fields, and only then calls fillData, so the screen is filled after
 * all three fields are set.
 */
package com.talnetro.hrs100.ui.enterprise.employee;

import android.content.Context;

import com.talnetro.hrs100.callback.HttpRequestCallback;
import com.talnetro.hrs100.dto.DtoInsured;
import com.talnetro.hrs100.dto.DtoResult;

class EmployeeDetailInfoLoadResultCallback extends HttpRequestCallback<DtoInsured> {
    final EmployeeDetailInfoActivity activity;

    EmployeeDetailInfoLoadResultCallback(EmployeeDetailInfoActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onSuccessResult(DtoResult result) {
        activity.dtoInsured = (DtoInsured) result.dataObject;
        activity.entityInsured = activity.dtoInsured.item;
        activity.entityInsuredAuthority = activity.dtoInsured.itemAuthority;

        activity.fillData();
    }
}
