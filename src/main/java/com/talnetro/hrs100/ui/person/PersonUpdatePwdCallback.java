/*
 * When the password-change request succeeds, shows a short success toast through the callback's
 * context and closes the change-password screen; the result body is not read and nothing is
 * cached.
 */
package com.talnetro.hrs100.ui.person;

import android.content.Context;

import com.talnetro.hrs100.callback.HttpRequestCallback;
import com.talnetro.hrs100.dialog.DialogUtils2;
import com.talnetro.hrs100.dto.DtoResult;

class PersonUpdatePwdCallback extends HttpRequestCallback {

    final PersonUpdatePwdActivity updatePwdActivity;

    PersonUpdatePwdCallback(PersonUpdatePwdActivity activity, Context context) {
        super(context);
        updatePwdActivity = activity;
    }

    @Override
    public void onSuccessResult(DtoResult result) {
        DialogUtils2.showShortToast(context, "修改成功");
        updatePwdActivity.finish();
    }

}
