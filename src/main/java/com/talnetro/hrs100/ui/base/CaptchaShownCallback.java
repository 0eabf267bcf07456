/*
 * Handles a successful request by making the LoginActivity's verification layout visible and
 * setting its loginStep to 1. Failure handling is not overridden here.
 */
package com.talnetro.hrs100.ui.base;

import android.content.Context;
import android.view.View;

import com.talnetro.hrs100.callback.HttpRequestCallback;
import com.talnetro.hrs100.dto.DtoResult;

class CaptchaShownCallback extends HttpRequestCallback {
    final LoginActivity activity;

    CaptchaShownCallback(LoginActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onSuccessResult(DtoResult dtoResult) {
        activity.verificationLayout.setVisibility(View.VISIBLE);
        activity.loginStep = 1;
    }
}
