/*
 * Handles the server reply that names a business city for an agency order. On success it looks the
 * returned city id up in the order's local city database and passes the resulting entity to the
 * order's applyCity.
 */
package com.talnetro.hrs100.ui.enterprise.business;

import android.content.Context;

import com.talnetro.hrs100.callback.HttpRequestCallback;
import com.talnetro.hrs100.dto.DtoPayBusinessCityInfo;
import com.talnetro.hrs100.dto.DtoResult;
import com.talnetro.hrs100.entity.EntityNewCity;

class AgencyOrderCityCallback extends HttpRequestCallback<DtoPayBusinessCityInfo> {
    final UIEntityCreateEnterpriseAgencyOrder order;

    AgencyOrderCityCallback(UIEntityCreateEnterpriseAgencyOrder order, Context context) {
        super(context);
        this.order = order;
    }

    @Override
    public void onSuccessResult(DtoResult result) {
        DtoPayBusinessCityInfo dto = (DtoPayBusinessCityInfo) result.dataObject;
        // A missing payload is ignored, so the order keeps whatever city it already had.
        if (dto != null) {
            EntityNewCity city = order.operateCitiesDatabase.queryCity(dto.cityId, "");
            order.applyCity(city);
        }
    }
}
