/*
 * Puts the response's scheme list on the order-result object and refreshes the scheme name from it
 * through updateSchemeName.
 */
package com.talnetro.hrs100.ui.enterprise.business;

import android.content.Context;

import com.talnetro.hrs100.callback.HttpRequestCallback;
import com.talnetro.hrs100.dto.DtoResult;
import com.talnetro.hrs100.dto.DtoSchemeList;

class OrderResultSchemeListCallbackC extends HttpRequestCallback<DtoSchemeList> {
    final UIEntityCreateEnterpriseAgencyOrderResult orderResult;

    OrderResultSchemeListCallbackC(UIEntityCreateEnterpriseAgencyOrderResult orderResult, Context context) {
        super(context);
        this.orderResult = orderResult;
    }

    @Override
    public void onSuccessResult(DtoResult dto) {
        // The field is overwritten unconditionally, so updateSchemeName may see null here if the
        // response had no data.
        orderResult.dtoSchemeList = (DtoSchemeList) dto.dataObject;
        orderResult.updateSchemeName();
    }
}
