/*
 * Stores the scheme list returned by the request on the shared order-details object. It then asks
 * that object to update the scheme name, so updateSchemeName reads the new list.
 */
package com.talnetro.hrs100.ui.enterprise.business;

import android.content.Context;

import com.talnetro.hrs100.callback.HttpRequestCallback;
import com.talnetro.hrs100.dto.DtoResult;
import com.talnetro.hrs100.dto.DtoSchemeList;

class DetailSchemeListCallback extends HttpRequestCallback<DtoSchemeList> {
    final UIEntityEnterpriseAgencyOrderDetails details;

    DetailSchemeListCallback(UIEntityEnterpriseAgencyOrderDetails details, Context context) {
        super(context);
        this.details = details;
    }

    @Override
    public void onSuccessResult(DtoResult dto) {
        // dataObject is stored without a null check, so a null result replaces any earlier list
        // before updateSchemeName runs.
        details.dtoSchemeList = (DtoSchemeList) dto.dataObject;
        details.updateSchemeName();
    }
}
