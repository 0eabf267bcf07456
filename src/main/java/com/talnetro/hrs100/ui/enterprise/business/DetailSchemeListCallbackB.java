/*
 * Puts the returned scheme list into the order-details object's dtoSchemeList field. It then calls
 * updateSchemeName, which runs only after the field has been replaced.
 */
package com.talnetro.hrs100.ui.enterprise.business;

import android.content.Context;

import com.talnetro.hrs100.callback.HttpRequestCallback;
import com.talnetro.hrs100.dto.DtoResult;
import com.talnetro.hrs100.dto.DtoSchemeList;

class DetailSchemeListCallbackB extends HttpRequestCallback<DtoSchemeList> {
    final UIEntityEnterpriseAgencyOrderDetails details;

    DetailSchemeListCallbackB(UIEntityEnterpriseAgencyOrderDetails details, Context context) {
        super(context);
        this.details = details;
    }

    @Override
    public void onSuccessResult(DtoResult dto) {
        // No null check is made, so a missing dataObject overwrites the previous list with null
        // before the name update.
        details.dtoSchemeList = (DtoSchemeList) dto.dataObject;
        details.updateSchemeName();
    }
}
