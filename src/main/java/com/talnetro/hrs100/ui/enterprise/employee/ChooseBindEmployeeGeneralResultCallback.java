/*
 * Handles the response that carries an employee id: when the DtoGeneral payload is present it
 * stores employeeId on the activity and only then starts the bind request, so the bind uses this
 * id.
 */
package com.talnetro.hrs100.ui.enterprise.employee;

import android.content.Context;

import com.talnetro.hrs100.callback.HttpRequestCallback;
import com.talnetro.hrs100.dto.DtoGeneral;
import com.talnetro.hrs100.dto.DtoResult;

class ChooseBindEmployeeGeneralResultCallback extends HttpRequestCallback<DtoGeneral> {
    final ChooseBindEmployeeActivity activity;

    ChooseBindEmployeeGeneralResultCallback(ChooseBindEmployeeActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onSuccessResult(DtoResult result) {
        DtoGeneral dtoGeneral = (DtoGeneral) result.dataObject;
        // A null payload does nothing at all: no id is stored and no bind request is sent.
        if (null != dtoGeneral) {
            activity.employeeId = dtoGeneral.employeeId;
            activity.bindApplication();
        }
    }
}
