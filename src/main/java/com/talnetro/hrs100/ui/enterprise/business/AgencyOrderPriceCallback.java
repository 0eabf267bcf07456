/*
 * Copies the price rules returned for an agency order onto the order: the reply object itself,
 * then its descriptions, file list and number limits. It finishes by showing the minimum amount as
 * a hint.
 */
package com.talnetro.hrs100.ui.enterprise.business;

import android.content.Context;

import com.talnetro.hrs100.callback.HttpRequestCallback;
import com.talnetro.hrs100.dto.DtoBaseNumAndDescribe;
import com.talnetro.hrs100.dto.DtoResult;

class AgencyOrderPriceCallback extends HttpRequestCallback<DtoBaseNumAndDescribe> {
    final UIEntityCreateEnterpriseAgencyOrder order;

    AgencyOrderPriceCallback(UIEntityCreateEnterpriseAgencyOrder order, Context context) {
        super(context);
        this.order = order;
    }

    @Override
    public void onSuccessResult(DtoResult result) {
        // The reply object is stored even when it is null. That overwrites any earlier one, while
        // descriptions, fileList and numbers keep their old values.
        order.dtoBaseNumAndDescribe = (DtoBaseNumAndDescribe) result.dataObject;
        if (order.dtoBaseNumAndDescribe != null) {
            order.descriptions = order.dtoBaseNumAndDescribe.descriptions;
            order.fileList = order.dtoBaseNumAndDescribe.fileList;
            order.numbers = order.dtoBaseNumAndDescribe.numbers;
            // For example, a minNumber of 200 gives the hint "最低金额：200元". The numbers field must
            // be non-null at this point.
            String hint = String.format("最低金额：%s元", order.numbers.minNumber);
            order.showHintMessage(hint);
        }
    }
}
