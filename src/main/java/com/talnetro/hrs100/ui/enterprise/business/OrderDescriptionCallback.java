/*
 * Stores the order description on the details object and copies its item list and file list into
 * the details' own fields. It then refreshes the description tips and the file count.
 */
package com.talnetro.hrs100.ui.enterprise.business;

import android.content.Context;

import com.talnetro.hrs100.callback.HttpRequestCallback;
import com.talnetro.hrs100.dto.DtoOrderDescription;
import com.talnetro.hrs100.dto.DtoResult;

class OrderDescriptionCallback extends HttpRequestCallback<DtoOrderDescription> {
    final UIEntityEnterpriseAgencyOrderDetails details;

    OrderDescriptionCallback(UIEntityEnterpriseAgencyOrderDetails details, Context context) {
        super(context);
        this.details = details;
    }

    @Override
    public void onSuccessResult(DtoResult dto) {
        details.dtoOrderDescription = (DtoOrderDescription) dto.dataObject;
        // On a null result, descriptionsList and fileList keep their previous values, yet both
        // update methods below still run.
        if (details.dtoOrderDescription != null) {
            details.descriptionsList = details.dtoOrderDescription.itemList;
            details.fileList = details.dtoOrderDescription.fileList;
        }

        details.updateDescriptionTips();
        details.updateFileCount();
    }
}
