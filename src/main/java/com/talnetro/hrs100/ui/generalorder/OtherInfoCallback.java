/*
 * Handles the reply to sending a message from the detail controller. On data, it passes the
 * returned message info and the text given at construction to appendLocalMessage. Null data is
 * treated as a failure, which runs the base error handling and then shows a "send failed, please
 * retry" toast.
 */
package com.talnetro.hrs100.ui.generalorder;

import android.content.Context;

import com.talnetro.hrs100.callback.HttpRequestCallback;
import com.talnetro.hrs100.dialog.DialogUtils2;
import com.talnetro.hrs100.dto.DtoGeneralOrderOtherInfo;
import com.talnetro.hrs100.dto.DtoResult;
import com.talnetro.hrs100.entity.EntityGeneralMessageInfo;

class OtherInfoCallback extends HttpRequestCallback<DtoGeneralOrderOtherInfo> {

    final GeneralOrderDetailController panel;
    final String content;

    OtherInfoCallback(GeneralOrderDetailController panel, Context context, String content) {
        super(context);

        this.panel = panel;
        this.content = content;
    }

    @Override
    public void onSuccessResult(DtoResult result) {
        DtoGeneralOrderOtherInfo dtoGeneralOrderOtherInfo = (DtoGeneralOrderOtherInfo) result.dataObject;
        if (dtoGeneralOrderOtherInfo != null) {

            EntityGeneralMessageInfo entityGeneralMessageInfo = dtoGeneralOrderOtherInfo.item;

            panel.appendLocalMessage(entityGeneralMessageInfo, content);
        } else {
            onFailureResult(result);
        }
    }

    @Override
    public void onFailureResult(DtoResult result) {
        super.onFailureResult(result);

        DialogUtils2.showShortToast(context, "发送失败，请重试！");
    }
}
