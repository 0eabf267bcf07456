/*
 * Shows a success toast on the remittance screen when the send-account request started by
 * SendCodeClickListener succeeds.
 */
package com.talnetro.hrs100.ui.account;

import android.content.Context;

import com.talnetro.hrs100.dto.DtoResult;
import com.talnetro.hrs100.callback.HttpRequestCallback;

class SendCodeCallback extends HttpRequestCallback {
    final SendCodeClickListener sendClick;
    SendCodeCallback(SendCodeClickListener sendClick,Context context){
        super(context);
        this.sendClick = sendClick;
    }
    @Override
    public void onSuccessResult(DtoResult result) {
        sendClick.activity.showShortToast("发送成功");
    }
}
