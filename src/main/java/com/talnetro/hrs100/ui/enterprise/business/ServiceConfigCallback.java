/*
 * Stores the service configuration item on the order-creation object and reveals the activity's
 * first-payment container once an item is present.
 */
package com.talnetro.hrs100.ui.enterprise.business;

import android.content.Context;
import android.view.View;

import com.talnetro.hrs100.callback.HttpRequestCallback;
import com.talnetro.hrs100.dto.DtoResult;
import com.talnetro.hrs100.dto.DtoServiceConfiguration;

class ServiceConfigCallback extends HttpRequestCallback<DtoServiceConfiguration> {
    final UIEntityCreateEnterpriseAgencyOrder order;

    ServiceConfigCallback(UIEntityCreateEnterpriseAgencyOrder order, Context context) {
        super(context);
        this.order = order;
    }

    @Override
    public void onSuccessResult(DtoResult dto) {
        final DtoServiceConfiguration dtoServiceConfiguration = (DtoServiceConfiguration) dto.dataObject;
        // A null response keeps the previous configuration, and a null item clears it to null.
        // Neither case hides the container, so a view already shown stays visible.
        if (dtoServiceConfiguration != null) {
            order.entityServiceConfiguration = dtoServiceConfiguration.item;
            if (order.entityServiceConfiguration != null) {
                order.activity.firstPayContainer.setVisibility(View.VISIBLE);
            }
        }
    }
}
