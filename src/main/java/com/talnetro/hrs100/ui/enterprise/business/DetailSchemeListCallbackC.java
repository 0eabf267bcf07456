/*
 * Writes the scheme list from the response into the shared order-details object, then triggers
 * updateSchemeName so that the displayed name follows the list just stored.
 */
package com.talnetro.hrs100.ui.enterprise.business;

import android.content.Context;

import com.talnetro.hrs100.callback.HttpRequestCallback;
import com.talnetro.hrs100.dto.DtoResult;
import com.talnetro.hrs100.dto.DtoSchemeList;

class DetailSchemeListCallbackC extends HttpRequestCallback<DtoSchemeList> {
    final UIEntityEnterpriseAgencyOrderDetails details;

    DetailSchemeListCallbackC(UIEntityEnterpriseAgencyOrderDetails details, Context context) {
        super(context);
        this.details = details;
    }

    @Override
    public void onSuccessResult(DtoResult dto) {
        // The field is assigned even when dataObject is null, which discards the list held before
        // this call.
        details.dtoSchemeList = (DtoSchemeList) dto.dataObject;
        details.updateSchemeName();
    }
}
