/*
 * Passes the server's top-up order, cast to DtoGeneral, to the activity's genWechatPayReq.
 */
package com.talnetro.hrs100.ui.account;

import android.content.Context;

import com.talnetro.hrs100.callback.HttpRequestCallback;
import com.talnetro.hrs100.dto.DtoGeneral;
import com.talnetro.hrs100.dto.DtoResult;

class TopUpOrderCallback extends HttpRequestCallback<DtoGeneral> {

    final AccountTopUpActivity activity;

    TopUpOrderCallback(AccountTopUpActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onSuccessResult(DtoResult result) {
        activity.genWechatPayReq((DtoGeneral) result.dataObject);
    }
}
