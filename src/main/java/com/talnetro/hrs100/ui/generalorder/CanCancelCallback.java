/*
 * Asks whether the order on the detail page can be acted on, then shows or hides the activity's
 * order action view to match. The server's status string is stored on the controller in
 * orderActionState, so other code on that controller reads the latest answer. A null data object
 * leaves both the state and the view unchanged.
 */
package com.talnetro.hrs100.ui.generalorder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.talnetro.hrs100.callback.HttpRequestCallback;
import com.talnetro.hrs100.dto.DtoGeneralOrderCanCancel;
import com.talnetro.hrs100.dto.DtoResult;
import com.talnetro.hrs100.entity.EntityGeneralOrderCanCancel;

/*
 * 查询订单是否能被取消
 */
class CanCancelCallback extends HttpRequestCallback<DtoGeneralOrderCanCancel> {

    final GeneralOrderDetailController panel;

    CanCancelCallback(GeneralOrderDetailController panel, Context context) {
        super(context);

        this.panel = panel;
    }

    @Override
    public void onStarted() {
        //不显示进度框
    }

    @Override
    public void onSuccessResult(DtoResult result) {
        DtoGeneralOrderCanCancel dtoGeneralOrderCanCancel = (DtoGeneralOrderCanCancel) result.dataObject;
        if (dtoGeneralOrderCanCancel != null) {
            EntityGeneralOrderCanCancel entityGeneralOrderCanCancel = dtoGeneralOrderCanCancel.item;
            panel.orderActionState = entityGeneralOrderCanCancel.status;

            // Only the exact string "3" hides the action view. Any other value, including a null
            // status, shows it, because TextUtils.equals(null, "3") is false.
            if (TextUtils.equals(panel.orderActionState, "3")) {
                panel.activity.orderActionView.setVisibility(View.GONE);
            } else {
                panel.activity.orderActionView.setVisibility(View.VISIBLE);
            }
        }
    }
}
