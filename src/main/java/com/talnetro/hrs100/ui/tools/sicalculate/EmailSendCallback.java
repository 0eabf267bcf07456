/*
 * Completes an email send started by EmailSendClickListener. On success it closes that listener's
 * dialog and shows a sent toast; failures keep the inherited handling, so the dialog stays open.
 */
package com.talnetro.hrs100.ui.tools.sicalculate;

import android.content.Context;

import com.talnetro.hrs100.callback.HttpRequestCallback;
import com.talnetro.hrs100.dto.DtoResult;

class EmailSendCallback extends HttpRequestCallback<DtoResult> {
    final EmailSendClickListener listener;

    EmailSendCallback(EmailSendClickListener listener, Context context) {
        super(context);
        this.listener = listener;
    }

    @Override
    public void onSuccessResult(DtoResult result) {
        listener.dialog.dismiss();
        listener.detailActivity.showShortToast("发送成功!");
    }
}
