/*
 * After a successful find-password lookup, this takes the login name from the returned DtoGeneral
 * and stores it on FindPwdSendSMSActivity. It then opens FindPwdSetNewPwdActivity for a result,
 * passing the username, phone, security code and acTag as extras.
 */
package com.talnetro.hrs100.ui.base;

import android.content.Context;
import android.content.Intent;

import com.talnetro.hrs100.R;
import com.talnetro.hrs100.callback.HttpRequestCallback;
import com.talnetro.hrs100.dto.DtoGeneral;
import com.talnetro.hrs100.dto.DtoResult;

class FindPwdNextCallback extends HttpRequestCallback<DtoGeneral> {
    final FindPwdSendSMSActivity activity;

    FindPwdNextCallback(FindPwdSendSMSActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onSuccessResult(DtoResult dtoResult) {
        // The cast matches the class's DtoGeneral type argument, so the success payload has to be
        // a DtoGeneral.
        DtoGeneral general = (DtoGeneral) dtoResult.dataObject;
        activity.lastInput = general.loginName;
        // The request code is the layout resource id of the first find-password step, so the
        // result comes back under that same value.
        activity.startActivityForResult(new Intent(context, FindPwdSetNewPwdActivity.class)
                .putExtra("username", activity.lastInput)
                .putExtra("phoneNumber", activity.phone)
                .putExtra("securityCode", activity.securityCode)
                .putExtra("acTag", activity.acTag), R.layout.activity_find_pwd_step_one);
    }
}
