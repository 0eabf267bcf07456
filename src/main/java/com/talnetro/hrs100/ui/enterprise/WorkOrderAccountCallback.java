/*
 * Handles the reply to creating a work order. When the server returns an order with a non-empty
 * id, it opens the general service record detail screen with that id and the enterprise token
 * type, marks the four trusteeship order fragments for refresh and finishes the application
 * activity.
 */
package com.talnetro.hrs100.ui.enterprise;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.talnetro.hrs100.callback.HttpRequestCallback;
import com.talnetro.hrs100.constants.ConstantTokenType;
import com.talnetro.hrs100.dto.DtoAddGeneralOrder;
import com.talnetro.hrs100.dto.DtoResult;
import com.talnetro.hrs100.entity.EntityGeneralOrder;
import com.talnetro.hrs100.ui.enterprise.trusteeship.DecreaseOrderFragment;
import com.talnetro.hrs100.ui.enterprise.trusteeship.IncreaseOrderFragment;
import com.talnetro.hrs100.ui.enterprise.trusteeship.PayPastOrderFragment;
import com.talnetro.hrs100.ui.enterprise.trusteeship.UpdateBaseNumberOrderFragment;
import com.talnetro.hrs100.ui.generalorder.GeneralServiceRecordDetailActivity;

class WorkOrderAccountCallback extends HttpRequestCallback<DtoAddGeneralOrder> {
    final WorkOrderApplicationActivity activity;

    WorkOrderAccountCallback(WorkOrderApplicationActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onSuccessResult(DtoResult result) {
        DtoAddGeneralOrder msg = (DtoAddGeneralOrder) result.dataObject;

        // A null payload or an empty order id skips navigation and refresh, leaving the
        // application screen open.
        if (msg != null) {
            EntityGeneralOrder order = msg.item;
            if (!TextUtils.isEmpty(order.id)) {
                activity.startActivity(new Intent(context, GeneralServiceRecordDetailActivity.class).putExtra("orderId", order.id)
                        .putExtra(
                                "tokenType",
                                ConstantTokenType.ENTERPRISE_TOKEN));
                // All four fragment flags are set together, whichever kind of order was created,
                // after the detail screen is started and before finish.
                IncreaseOrderFragment.needRefresh = true;
                DecreaseOrderFragment.needRefresh = true;
                PayPastOrderFragment.needRefresh = true;
                UpdateBaseNumberOrderFragment.needRefresh = true;
                activity.finish();
            }
        }
    }
}
