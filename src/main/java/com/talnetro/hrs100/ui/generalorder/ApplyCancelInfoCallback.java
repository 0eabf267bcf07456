/*
 * Receives the reply to the cancel-request message. On success it appends the same text to the
 * detail screen's message list, through the controller held by the listener. On failure it shows a
 * retry toast.
 */
package com.talnetro.hrs100.ui.generalorder;

import android.content.Context;

import com.talnetro.hrs100.callback.HttpRequestCallback;
import com.talnetro.hrs100.dialog.DialogUtils2;
import com.talnetro.hrs100.dto.DtoGeneralOrderOtherInfo;
import com.talnetro.hrs100.dto.DtoResult;
import com.talnetro.hrs100.entity.EntityGeneralMessageInfo;

class ApplyCancelInfoCallback extends HttpRequestCallback<DtoGeneralOrderOtherInfo> {
    final ApplyCancelClickListener view;

    ApplyCancelInfoCallback(ApplyCancelClickListener view, Context context) {
        super(context);
        this.view = view;
    }

    @Override
    public void onSuccessResult(DtoResult<DtoGeneralOrderOtherInfo> result) {
        DtoGeneralOrderOtherInfo dto = result.dataObject;
        if (dto != null) {
            EntityGeneralMessageInfo recordSpec = dto.item;
            // The server's record supplies the recordId, while the text shown is the fixed request
            // text sent.
            view.controller.appendLocalMessage(recordSpec, "申请取消订单");
        } else {
            // A success reply with no payload is routed to the failure path, so the user sees the
            // retry toast instead of nothing.
            onFailureResult(result);
        }
    }

    @Override
    public void onFailureResult(DtoResult<DtoGeneralOrderOtherInfo> result) {
        // The base failure handling runs first, then the toast.
        super.onFailureResult(result);
        DialogUtils2.showShortToast(context, "申请取消订单失败，请重试！");
    }
}
