/*
 * Copies descriptions, file list, number range and ratio data from the response onto the
 * order-creation object, and shows the amount range as a hint. It then chooses the personal and
 * company ratios.
 */
package com.talnetro.hrs100.ui.enterprise.business;

import android.content.Context;

import com.talnetro.hrs100.callback.HttpRequestCallback;
import com.talnetro.hrs100.dto.DtoBaseNumAndDescribe;
import com.talnetro.hrs100.dto.DtoResult;

class RatioCallback extends HttpRequestCallback<DtoBaseNumAndDescribe> {
    final UIEntityCreateEnterpriseAgencyOrder order;

    RatioCallback(UIEntityCreateEnterpriseAgencyOrder order, Context context) {
        super(context);
        this.order = order;
    }

    @Override
    public void onSuccessResult(DtoResult dto) {
        final DtoBaseNumAndDescribe dtoBaseNumAndDescribe = (DtoBaseNumAndDescribe) dto.dataObject;
        if (dtoBaseNumAndDescribe != null) {
            order.descriptions = dtoBaseNumAndDescribe.descriptions;
            order.fileList = dtoBaseNumAndDescribe.fileList;
            order.numbers = dtoBaseNumAndDescribe.numbers;
            order.entityRadio = dtoBaseNumAndDescribe.radio;

            String str = String.format("范围：%s ~ %s 元", order.numbers.minNumber, order.numbers.maxNumber);
            order.showHintMessage(str);

            // Without ratio data, personRadio and companyRadio keep whatever values they already
            // had.
            if (order.entityRadio != null) {
                // A non-zero fixed personal ratio wins; zero counts as not fixed, so the maximum
                // is used. For example, fixed 0 and max 8 give 8.
                if (order.entityRadio.individualFixedRatio != 0) {
                    order.personRadio = order.entityRadio.individualFixedRatio;
                } else {
                    order.personRadio = order.entityRadio.individualMaxRatio;
                }

                // The company maximum is used only when both fixed ratios are zero. Otherwise
                // companyFixedRatio is taken even if it is zero, so personal fixed 8 with company
                // fixed 0 gives a company ratio of 0.
                if (order.entityRadio.individualFixedRatio == 0 &&
                        order.entityRadio.companyFixedRatio == 0) {
                    order.companyRadio = order.entityRadio.companyMaxRatio;
                } else {
                    order.companyRadio = order.entityRadio.companyFixedRatio;
                }
            }
        }
    }
}
