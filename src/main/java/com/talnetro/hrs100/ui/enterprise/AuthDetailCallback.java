/*
 * Receives the company authentication info response and stores it in the authentication activity's
 * authInfo field, then asks that activity to render it.
 */
package com.talnetro.hrs100.ui.enterprise;

import android.content.Context;

import com.talnetro.hrs100.callback.HttpRequestCallback;
import com.talnetro.hrs100.dto.DtoCompanyAuthInfo;
import com.talnetro.hrs100.dto.DtoResult;

class AuthDetailCallback extends HttpRequestCallback<DtoCompanyAuthInfo> {
    final EnterpriseAuthenticationActivity activity;

    AuthDetailCallback(EnterpriseAuthenticationActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onSuccessResult(DtoResult t) {
        activity.authInfo = (DtoCompanyAuthInfo) t.dataObject;

        // showDetail runs only when the payload was present; a null payload leaves authInfo null
        // and renders nothing.
        if (activity.authInfo != null) {
            activity.showDetail();
        }
    }
}
