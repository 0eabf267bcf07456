/*
 * Writes the scheme list from the response into the order-result object's dtoSchemeList. It then
 * triggers updateSchemeName so that the shown name follows that list.
 */
package com.talnetro.hrs100.ui.enterprise.business;

import android.content.Context;

import com.talnetro.hrs100.callback.HttpRequestCallback;
import com.talnetro.hrs100.dto.DtoResult;
import com.talnetro.hrs100.dto.DtoSchemeList;

class OrderResultSchemeListCallbackB extends HttpRequestCallback<DtoSchemeList> {
    final UIEntityCreateEnterpriseAgencyOrderResult orderResult;

    OrderResultSchemeListCallbackB(UIEntityCreateEnterpriseAgencyOrderResult orderResult, Context context) {
        super(context);
        this.orderResult = orderResult;
    }

    @Override
    public void onSuccessResult(DtoResult dto) {
        // The assignment happens even when dataObject is null, which clears the previous list.
        orderResult.dtoSchemeList = (DtoSchemeList) dto.dataObject;
        orderResult.updateSchemeName();
    }
}
