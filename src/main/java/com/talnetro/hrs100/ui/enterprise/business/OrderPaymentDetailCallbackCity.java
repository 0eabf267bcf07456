/*
 * Forwards the payment detail from the response to navigateToResult on the order-creation object.
 * Nothing happens at all when the response carries no data object.
 */
package com.talnetro.hrs100.ui.enterprise.business;

import android.content.Context;

import com.talnetro.hrs100.callback.HttpRequestCallback;
import com.talnetro.hrs100.dto.DtoBaseNumberPaymentDetail;
import com.talnetro.hrs100.dto.DtoResult;

class OrderPaymentDetailCallbackCity extends HttpRequestCallback<DtoBaseNumberPaymentDetail> {
    final UIEntityCreateEnterpriseAgencyOrder order;

    OrderPaymentDetailCallbackCity(UIEntityCreateEnterpriseAgencyOrder order, Context context) {
        super(context);
        this.order = order;
    }

    @Override
    public void onSuccessResult(DtoResult dto) {
        final DtoBaseNumberPaymentDetail dtoDetail = (DtoBaseNumberPaymentDetail) dto.dataObject;
        // Guarding here keeps a null detail out of navigateToResult, and the user sees no feedback
        // in that case.
        if (dtoDetail != null) {
            order.navigateToResult(dtoDetail);
        }
    }
}
