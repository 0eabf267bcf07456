/*
 * On success, calls onSaveSucceeded on the order-result object. It ignores the returned DtoGeneral
 * entirely, so only the fact that the request succeeded matters.
 */
package com.talnetro.hrs100.ui.enterprise.business;

import android.content.Context;

import com.talnetro.hrs100.callback.HttpRequestCallback;
import com.talnetro.hrs100.dto.DtoGeneral;
import com.talnetro.hrs100.dto.DtoResult;

class OrderResultReloadCallback extends HttpRequestCallback<DtoGeneral> {
    final UIEntityCreateEnterpriseAgencyOrderResult orderResult;

    OrderResultReloadCallback(UIEntityCreateEnterpriseAgencyOrderResult result, Context context) {
        super(context);
        this.orderResult = result;
    }

    @Override
    public void onSuccessResult(DtoResult dto) {
        orderResult.onSaveSucceeded();
    }
}
