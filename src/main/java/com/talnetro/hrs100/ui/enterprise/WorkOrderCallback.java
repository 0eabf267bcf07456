/*
 * Same success flow as the account variant, but only SeniorVipEnterpriseActivity is flagged for
 * refresh: a non-empty order id opens the service record detail with the enterprise token type,
 * then the application activity finishes.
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
import com.talnetro.hrs100.ui.generalorder.GeneralServiceRecordDetailActivity;

class WorkOrderCallback extends HttpRequestCallback<DtoAddGeneralOrder> {
    final WorkOrderApplicationActivity activity;

    WorkOrderCallback(WorkOrderApplicationActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onSuccessResult(DtoResult result) {
        DtoAddGeneralOrder msg = (DtoAddGeneralOrder) result.dataObject;

        // A null payload or an empty id leaves the application screen open and navigates nowhere.
        if (msg != null) {
            EntityGeneralOrder order = msg.item;
            if (!TextUtils.isEmpty(order.id)) {
                activity.startActivity(new Intent(context,
                        GeneralServiceRecordDetailActivity.class).putExtra(
                        "orderId", order.id).putExtra("tokenType",
                        ConstantTokenType.ENTERPRISE_TOKEN));

                // The refresh flag is set only on this success path, after starting the detail
                // screen but before finish.
                SeniorVipEnterpriseActivity.needRefresh = true;

                activity.finish();
            }
        }
    }
}
