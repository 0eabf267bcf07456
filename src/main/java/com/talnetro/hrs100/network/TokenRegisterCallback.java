/*
 * Callback for sending the push device token to the server. Both success and failure are ignored,
 * so a failed upload is not logged or retried.
 */
package com.talnetro.hrs100.network;

import android.content.Context;

import com.talnetro.hrs100.callback.HttpRequestCallback;
import com.talnetro.hrs100.dto.DtoResult;

class TokenRegisterCallback extends HttpRequestCallback {

    final PushTokenCallback pushCallback;

    TokenRegisterCallback(PushTokenCallback pushCallback, Context context) {
        super(context);
        this.pushCallback = pushCallback;
    }

    @Override
    public void onSuccessResult(DtoResult dtoResult) {

    }

    @Override
    public void onFailureResult(DtoResult dtoResult) {

    }
}
