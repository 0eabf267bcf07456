/*
 * When payment detail arrives, passes it to the order-creation object's navigateToResult. A null
 * result is dropped with no navigation and no message.
 */
package com.talnetro.hrs100.ui.enterprise.business;

import android.content.Context;

import com.talnetro.hrs100.callback.HttpRequestCallback;
import com.talnetro.hrs100.dto.DtoBaseNumberPaymentDetail;
import com.talnetro.hrs100.dto.DtoResult;

class OrderPaymentDetailCallbackBase extends HttpRequestCallback<DtoBaseNumberPaymentDetail> {
    final UIEntityCreateEnterpriseAgencyOrder order;

    OrderPaymentDetailCallbackBase(UIEntityCreateEnterpriseAgencyOrder order, Context context) {
        super(context);
        this.order = order;
    }

    @Override
    public void onSuccessResult(DtoResult dto) {
        final DtoBaseNumberPaymentDetail dtoDetail = (DtoBaseNumberPaymentDetail) dto.dataObject;
        // This check means navigateToResult is never called with null from this callback.
        if (dtoDetail != null) {
            order.navigateToResult(dtoDetail);
        }
    }
}
