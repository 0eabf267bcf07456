/*
 * On a successful cancel request, shows a short toast through the details object's activity. It
 * then calls refreshAndFinish on that same details object, after the toast has been queued.
 */
package com.talnetro.hrs100.ui.enterprise.business;

import android.content.Context;

import com.talnetro.hrs100.callback.HttpRequestCallback;
import com.talnetro.hrs100.dto.DtoResult;

class CancelOrderCallback extends HttpRequestCallback {
    final UIEntityEnterpriseAgencyOrderDetails details;

    CancelOrderCallback(UIEntityEnterpriseAgencyOrderDetails details, Context context) {
        super(context);
        this.details = details;
    }

    @Override
    public void onSuccessResult(DtoResult dto) {
        details.activity.showShortToast("已取消");
        details.refreshAndFinish();
    }
}
