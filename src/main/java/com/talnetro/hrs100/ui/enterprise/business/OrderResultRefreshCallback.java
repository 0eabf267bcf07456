/*
 * Reports a successful request to the order-result object by calling onSaveSucceeded. The response
 * body is never read, so whatever DtoGeneral carries is ignored.
 */
package com.talnetro.hrs100.ui.enterprise.business;

import android.content.Context;

import com.talnetro.hrs100.callback.HttpRequestCallback;
import com.talnetro.hrs100.dto.DtoGeneral;
import com.talnetro.hrs100.dto.DtoResult;

class OrderResultRefreshCallback extends HttpRequestCallback<DtoGeneral> {
    final UIEntityCreateEnterpriseAgencyOrderResult orderResult;

    OrderResultRefreshCallback(UIEntityCreateEnterpriseAgencyOrderResult orderResult, Context context) {
        super(context);
        this.orderResult = orderResult;
    }

    @Override
    public void onSuccessResult(DtoResult dto) {
        orderResult.onSaveSucceeded();
    }
}
