/*
 * Takes the insured-person item from the response and stores it on the order-creation object. It
 * then redraws that object's UI and starts loading the default city payment info, in that order.
 */
package com.talnetro.hrs100.ui.enterprise.business;

import android.content.Context;

import com.talnetro.hrs100.callback.HttpRequestCallback;
import com.talnetro.hrs100.dto.DtoInsured;
import com.talnetro.hrs100.dto.DtoResult;

class InsuredCallback extends HttpRequestCallback<DtoInsured> {
    final UIEntityCreateEnterpriseAgencyOrder order;

    InsuredCallback(UIEntityCreateEnterpriseAgencyOrder order, Context context) {
        super(context);
        this.order = order;
    }

    @Override
    public void onSuccessResult(DtoResult dto) {
        DtoInsured dtoInsured = (DtoInsured) dto.dataObject;
        // Stored before updateUI so that the redraw and the payment lookup both see the new item.
        order.entityInsured = dtoInsured.item;
        order.updateUI();
        order.loadDefaultCityPaymentInfo();
    }
}
