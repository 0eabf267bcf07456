/*
 * Success callback for a phone-binding query, holding the bind screen it was created for; a
 * successful result is accepted and ignored, so nothing on screen changes.
 */
package com.talnetro.hrs100.ui.person;

import android.content.Context;

import com.talnetro.hrs100.callback.HttpRequestCallback;
import com.talnetro.hrs100.dto.DtoGeneral;
import com.talnetro.hrs100.dto.DtoResult;

class PersonBindPhoneQueryCallback extends HttpRequestCallback<DtoGeneral> {

    final PersonBindPhoneActivity bindPhoneActivity;

    PersonBindPhoneQueryCallback(PersonBindPhoneActivity activity, Context context) {
        super(context);
        bindPhoneActivity = activity;
    }

    @Override
    public void onSuccessResult(DtoResult result) {
    }

}
