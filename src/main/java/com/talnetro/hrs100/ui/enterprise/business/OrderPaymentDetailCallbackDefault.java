/*
 * Hands the received payment detail to the order-creation object's navigateToResult. If dataObject
 * is null the callback returns silently and no navigation takes place.
 */
package com.talnetro.hrs100.ui.enterprise.business;

import android.content.Context;

import com.talnetro.hrs100.callback.HttpRequestCallback;
import com.talnetro.hrs100.dto.DtoBaseNumberPaymentDetail;
import com.talnetro.hrs100.dto.DtoResult;

class OrderPaymentDetailCallbackDefault extends HttpRequestCallback<DtoBaseNumberPaymentDetail> {
    final UIEntityCreateEnterpriseAgencyOrder order;

    OrderPaymentDetailCallbackDefault(UIEntityCreateEnterpriseAgencyOrder order, Context context) {
        super(context);
        this.order = order;
    }

    @Override
    public void onSuccessResult(DtoResult dto) {
        final DtoBaseNumberPaymentDetail dtoDetail = (DtoBaseNumberPaymentDetail) dto.dataObject;
        // Only a non-null detail reaches navigateToResult, so a null result simply leaves the user
        // on the current screen.
        if (dtoDetail != null) {
            order.navigateToResult(dtoDetail);
        }
    }
}
