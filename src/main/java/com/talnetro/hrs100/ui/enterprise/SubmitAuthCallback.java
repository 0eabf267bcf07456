/*
 * After the authentication submission succeeds it opens the papers info screen, passing the
 * activity's authInfoCopy as dtoCompanyAuthInfoData and its companyId as orgID.
 */
package com.talnetro.hrs100.ui.enterprise;

import android.content.Context;
import android.content.Intent;

import com.talnetro.hrs100.callback.HttpRequestCallback;
import com.talnetro.hrs100.dto.DtoResult;

class SubmitAuthCallback extends HttpRequestCallback {
    final AuthenticationBusinessLicenseActivity activity;

    SubmitAuthCallback(AuthenticationBusinessLicenseActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onSuccessResult(DtoResult t) {
        // The submitting activity is not finished here, so it stays on the back stack.
        activity.startActivity(new Intent(context,
                EnterprisePapersInfoActivity.class).putExtra(
                "dtoCompanyAuthInfoData", activity.authInfoCopy)
                .putExtra("orgID", activity.companyId));
    }
}
