/*
 * Stores the order description response on the introduce activity and copies item.businessDesc
 * into its remark field. If the data is null, orderDes becomes null. If the data or its item is
 * null, remark keeps its previous value.
 */
package com.talnetro.hrs100.ui.generalorder;

import android.content.Context;

import com.talnetro.hrs100.callback.HttpRequestCallback;
import com.talnetro.hrs100.dto.DtoGeneralOrderDes;
import com.talnetro.hrs100.dto.DtoResult;

class OrderDescCallback extends HttpRequestCallback<DtoGeneralOrderDes> {

    final GeneralServiceIntroduceActivity activity;

    OrderDescCallback(GeneralServiceIntroduceActivity activity, Context context) {
        super(context);

        this.activity = activity;
    }

    @Override
    public void onSuccessResult(DtoResult result) {
        activity.orderDes = (DtoGeneralOrderDes) result.dataObject;
        if (activity.orderDes != null && activity.orderDes.item != null) {
            activity.remark = activity.orderDes.item.businessDesc;
        }
    }
}
