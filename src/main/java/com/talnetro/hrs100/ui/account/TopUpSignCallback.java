/*
 * Builds the Alipay order string from the server's source and sign, stores both on the activity
 * and starts the payment with it.
 */
package com.talnetro.hrs100.ui.account;

import android.content.Context;

import com.talnetro.hrs100.callback.HttpRequestCallback;
import com.talnetro.hrs100.dto.DtoGeneral;
import com.talnetro.hrs100.dto.DtoResult;
import com.talnetro.hrs100.network.RechargeApi;

import java.net.URLEncoder;

class TopUpSignCallback extends HttpRequestCallback<DtoGeneral> {

    final AccountTopUpActivity activity;

    TopUpSignCallback(AccountTopUpActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onSuccessResult(DtoResult result) {
        DtoGeneral dto = (DtoGeneral) result.dataObject;
        activity.sign = dto.sign;
        activity.source = dto.source;
        // sign is URL-encoded before being quoted into the order string, so characters such as +
        // and / stay intact. activity.sign keeps this encoded form.
        activity.sign = URLEncoder.encode(activity.sign);
        // The result is source&sign="<encoded sign>"& followed by RechargeApi.getSignType(), in
        // that order.
        activity.source += "&sign=\"" + activity.sign + "\"&" + RechargeApi.getSignType();
        activity.startAliPay(activity.source);
    }

}
