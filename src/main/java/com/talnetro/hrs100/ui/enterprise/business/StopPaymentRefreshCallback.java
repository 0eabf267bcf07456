/*
 * Refresh variant of the stop-payment reply. On success it toasts that the stop was applied for,
 * then calls refreshAndFinish on the details object. Failure handling is inherited unchanged.
 */
package com.talnetro.hrs100.ui.enterprise.business;

import android.content.Context;

import com.talnetro.hrs100.callback.HttpRequestCallback;
import com.talnetro.hrs100.dto.DtoResult;

class StopPaymentRefreshCallback extends HttpRequestCallback {

    final UIEntityEnterpriseAgencyOrderDetails details;

    StopPaymentRefreshCallback(UIEntityEnterpriseAgencyOrderDetails details, Context context) {
        super(context);
        this.details = details;
    }

    @Override
    public void onSuccessResult(DtoResult result) {
        details.activity.showShortToast("已申请停缴");
        details.refreshAndFinish();
    }
    
}
