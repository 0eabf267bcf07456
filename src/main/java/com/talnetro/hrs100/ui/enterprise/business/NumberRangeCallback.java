/*
 * Copies the descriptions, file list and number range from the response onto the order-creation
 * object. It then shows the range as a hint message.
 */
package com.talnetro.hrs100.ui.enterprise.business;

import android.content.Context;

import com.talnetro.hrs100.callback.HttpRequestCallback;
import com.talnetro.hrs100.dto.DtoBaseNumAndDescribe;
import com.talnetro.hrs100.dto.DtoResult;

class NumberRangeCallback extends HttpRequestCallback<DtoBaseNumAndDescribe> {
    final UIEntityCreateEnterpriseAgencyOrder order;

    NumberRangeCallback(UIEntityCreateEnterpriseAgencyOrder order, Context context) {
        super(context);
        this.order = order;
    }

    @Override
    public void onSuccessResult(DtoResult dto) {
        final DtoBaseNumAndDescribe dtoBaseNumAndDescribe = (DtoBaseNumAndDescribe) dto.dataObject;
        // A null response leaves all three order fields unchanged and shows no hint.
        if (dtoBaseNumAndDescribe != null) {
            order.descriptions = dtoBaseNumAndDescribe.descriptions;
            order.fileList = dtoBaseNumAndDescribe.fileList;
            order.numbers = dtoBaseNumAndDescribe.numbers;
            // minNumber and maxNumber are written in their string form with " ~ " between them.
            // numbers must therefore be present in any non-null response.
            String str = String.format("%s ~ %s", order.numbers.minNumber, order.numbers.maxNumber);
            order.showHintMessage(str);
        }
    }
}
