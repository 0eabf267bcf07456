/*
 * Handles the answer to submitting a general service application. On success it reads the new
 * order; if the order has an id it opens the order detail with the form's token type, sets the
 * needRefresh flags of the record list and the introduce screen, and finishes the form. Failures
 * use the handling inherited from HttpRequestCallback.
 */
package com.talnetro.hrs100.ui.generalorder;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.talnetro.hrs100.callback.HttpRequestCallback;
import com.talnetro.hrs100.dto.DtoAddGeneralOrder;
import com.talnetro.hrs100.dto.DtoResult;
import com.talnetro.hrs100.entity.EntityGeneralOrder;

class ServiceApplicationAddOrderCallback extends HttpRequestCallback<DtoAddGeneralOrder> {

    /**
     * The form that sent the request; its tokenType is forwarded and it is finished after a
     * successful add.
     */
    final GeneralServiceApplicationActivity activity;

    ServiceApplicationAddOrderCallback(GeneralServiceApplicationActivity activity, Context context) {
        super(context);

        this.activity = activity;
    }

    @Override
    public void onSuccessResult(DtoResult result) {
        // A null data object is skipped, leaving the form open.
        DtoAddGeneralOrder dto = (DtoAddGeneralOrder) result.dataObject;
        if (dto != null) {
            EntityGeneralOrder item = dto.item;
            // Only a non-empty order id opens the new order's detail page, flags both lists for
            // refresh and closes this form. Otherwise the form stays open.
            if (!TextUtils.isEmpty(item.id)) {
                activity.startActivity(new Intent(context, GeneralServiceRecordDetailActivity.class)
                        .putExtra("orderId", item.id)
                        .putExtra("tokenType", activity.tokenType));

                // Both flags are read in the screens' onResume, so each reloads once when shown
                // again.
                GeneralServiceRecordListActivity.needRefresh = true;
                GeneralServiceIntroduceActivity.needRefresh = true;

                activity.finish();
            }
        }
    }
}
