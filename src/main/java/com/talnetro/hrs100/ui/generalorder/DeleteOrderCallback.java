/*
 * Handles success of the status change sent by DeleteOrderClickListener. It shows a "order
 * deleted" toast and sets the static needRefresh flags on the record list and introduce screens.
 * It then finishes the detail activity through the listener's controller.
 */
package com.talnetro.hrs100.ui.generalorder;

import android.content.Context;

import com.talnetro.hrs100.callback.HttpRequestCallback;
import com.talnetro.hrs100.dialog.DialogUtils2;
import com.talnetro.hrs100.dto.DtoResult;

class DeleteOrderCallback extends HttpRequestCallback {

    final DeleteOrderClickListener listener;

    DeleteOrderCallback(DeleteOrderClickListener listener, Context context) {
        super(context);

        this.listener = listener;
    }

    @Override
    public void onSuccessResult(DtoResult result) {
        DialogUtils2.showShortToast(context, "删除订单成功");

        GeneralServiceRecordListActivity.needRefresh = true;
        GeneralServiceIntroduceActivity.needRefresh = true;

        listener.panel.activity.finish();
    }
}
