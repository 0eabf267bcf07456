/*
 * Handles success of the status change sent by CloseOrderClickListener. It shows a "order closed"
 * toast and sets the static needRefresh flags of the record list and introduce screens. It then
 * finishes the detail activity through the listener's controller.
 */
package com.talnetro.hrs100.ui.generalorder;

import android.content.Context;

import com.talnetro.hrs100.callback.HttpRequestCallback;
import com.talnetro.hrs100.dialog.DialogUtils2;
import com.talnetro.hrs100.dto.DtoResult;

class CloseOrderCallback extends HttpRequestCallback {

    final CloseOrderClickListener listener;

    CloseOrderCallback(CloseOrderClickListener listener, Context context) {
        super(context);

        this.listener = listener;
    }

    @Override
    public void onSuccessResult(DtoResult result) {
        DialogUtils2.showShortToast(context, "关闭订单成功");

        GeneralServiceRecordListActivity.needRefresh = true;
        GeneralServiceIntroduceActivity.needRefresh = true;

        listener.panel.activity.finish();
    }
}
