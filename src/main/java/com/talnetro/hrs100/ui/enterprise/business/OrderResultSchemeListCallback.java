/*
 * Stores the returned scheme list on the order-result object, then calls its updateSchemeName,
 * which runs after the new list is in place.
 */
package com.talnetro.hrs100.ui.enterprise.business;

import android.content.Context;

import com.talnetro.hrs100.callback.HttpRequestCallback;
import com.talnetro.hrs100.dto.DtoResult;
import com.talnetro.hrs100.dto.DtoSchemeList;

class OrderResultSchemeListCallback extends HttpRequestCallback<DtoSchemeList> {
    final UIEntityCreateEnterpriseAgencyOrderResult orderResult;

    OrderResultSchemeListCallback(UIEntityCreateEnterpriseAgencyOrderResult orderResult, Context context) {
        super(context);
        this.orderResult = orderResult;
    }

    @Override
    public void onSuccessResult(DtoResult dto) {
        // No null check is made, so a null dataObject replaces any list held earlier.
        orderResult.dtoSchemeList = (DtoSchemeList) dto.dataObject;
        orderResult.updateSchemeName();
    }
}
