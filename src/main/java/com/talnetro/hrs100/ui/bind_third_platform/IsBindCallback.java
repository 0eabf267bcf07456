/*
 * Handles the answer to the WeChat bind-status request started by
 * BindOfficialAccountActivity.checkBindStatus, writing the result straight into that activity's
 * isBound flag and its two layouts.
 */
package com.talnetro.hrs100.ui.bind_third_platform;

import android.content.Context;
import android.view.View;

import com.talnetro.hrs100.callback.HttpRequestCallback;
import com.talnetro.hrs100.dto.DtoResult;
import com.talnetro.hrs100.dto.DtoWXIsBind;

class IsBindCallback extends HttpRequestCallback<DtoWXIsBind> {
    final BindOfficialAccountActivity activity;

    IsBindCallback(BindOfficialAccountActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onSuccessResult(DtoResult result) {
        // A missing data object counts as not bound, which shows the not-bound layout and requests
        // the QR code.
        DtoWXIsBind isBind = (DtoWXIsBind)result.dataObject;
        if(isBind != null && isBind.isBind) {
            activity.isBound = true;
            activity.bindLayout.setVisibility(View.VISIBLE);
            activity.notBindLayout.setVisibility(View.GONE);
        } else {
            activity.isBound = false;
            activity.notBindLayout.setVisibility(View.VISIBLE);
            activity.bindLayout.setVisibility(View.GONE);
            // The QR code is fetched only on this branch, so a bound account never loads it.
            activity.loadQrCode();
        }
    }
}
