/*
 * Saves the returned service configuration item on the order-creation object and makes the
 * first-payment container visible whenever that item is not null.
 */
package com.talnetro.hrs100.ui.enterprise.business;

import android.content.Context;
import android.view.View;

import com.talnetro.hrs100.callback.HttpRequestCallback;
import com.talnetro.hrs100.dto.DtoResult;
import com.talnetro.hrs100.dto.DtoServiceConfiguration;

class ServiceConfigVisibilityCallback extends HttpRequestCallback<DtoServiceConfiguration> {
    final UIEntityCreateEnterpriseAgencyOrder order;

    ServiceConfigVisibilityCallback(UIEntityCreateEnterpriseAgencyOrder order, Context context) {
        super(context);
        this.order = order;
    }

    @Override
    public void onSuccessResult(DtoResult dto) {
        final DtoServiceConfiguration dtoServiceConfiguration = (DtoServiceConfiguration) dto.dataObject;
        // With no response object the old configuration stays. With a null item the field becomes
        // null, but the container's visibility is left as it was.
        if (dtoServiceConfiguration != null) {
            order.entityServiceConfiguration = dtoServiceConfiguration.item;
            if (order.entityServiceConfiguration != null) {
                order.activity.firstPayContainer.setVisibility(View.VISIBLE);
            }
        }
    }
}
