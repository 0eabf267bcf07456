/*
 * After a successful submit request, calls onSaveSucceeded on the order-result object. The
 * DtoGeneral payload is not inspected at all.
 */
package com.talnetro.hrs100.ui.enterprise.business;

import android.content.Context;

import com.talnetro.hrs100.callback.HttpRequestCallback;
import com.talnetro.hrs100.dto.DtoGeneral;
import com.talnetro.hrs100.dto.DtoResult;

class OrderResultSubmitCallback extends HttpRequestCallback<DtoGeneral> {
    final UIEntityCreateEnterpriseAgencyOrderResult orderResult;

    OrderResultSubmitCallback(UIEntityCreateEnterpriseAgencyOrderResult orderResult, Context context) {
        super(context);
        this.orderResult = orderResult;
    }

    @Override
    public void onSuccessResult(DtoResult dto) {
        orderResult.onSaveSucceeded();
    }
}
