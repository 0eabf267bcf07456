/*
 * Stores the service configuration item on the order-creation object. When that item is present,
 * it recomputes the months through calcMonth(0).
 */
package com.talnetro.hrs100.ui.enterprise.business;

import android.content.Context;

import com.talnetro.hrs100.callback.HttpRequestCallback;
import com.talnetro.hrs100.dto.DtoResult;
import com.talnetro.hrs100.dto.DtoServiceConfiguration;

class ServiceConfigCalcCallback extends HttpRequestCallback<DtoServiceConfiguration> {
    final UIEntityCreateEnterpriseAgencyOrder order;

    ServiceConfigCalcCallback(UIEntityCreateEnterpriseAgencyOrder order, Context context) {
        super(context);
        this.order = order;
    }

    @Override
    public void onSuccessResult(DtoResult dto) {
        final DtoServiceConfiguration dtoServiceConfiguration = (DtoServiceConfiguration) dto.dataObject;
        // A null response keeps the previous entityServiceConfiguration. A response whose item is
        // null overwrites it with null. In both cases calcMonth is skipped.
        if (dtoServiceConfiguration != null) {
            order.entityServiceConfiguration = dtoServiceConfiguration.item;
            if (order.entityServiceConfiguration != null) {
                order.calcMonth(0);
            }
        }
    }
}
