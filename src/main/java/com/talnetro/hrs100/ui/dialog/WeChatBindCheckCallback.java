/*
 * Callback for the WeChat bind check made by ToastHelper. It shows the order success dialog with
 * the stored title only when the reply says the user is not bound.
 */
package com.talnetro.hrs100.ui.dialog;

import android.content.Context;

import com.talnetro.hrs100.callback.HttpRequestCallback;
import com.talnetro.hrs100.dto.DtoResult;
import com.talnetro.hrs100.dto.DtoWXIsBind;

final class WeChatBindCheckCallback extends HttpRequestCallback<DtoWXIsBind> {
    final String title;

    WeChatBindCheckCallback(Context context, String title) {
        super(context);
        this.title = title;
    }

    @Override
    public void onSuccessResult(DtoResult dtoResult) {
        DtoWXIsBind dtoWXIsBind = (DtoWXIsBind) dtoResult.dataObject;
        // A null data object shows nothing, and so does a reply where isBind is true.
        if (dtoWXIsBind != null && !dtoWXIsBind.isBind) {
            ToastHelper.showOrderSuccessDialog(context, title);
        }
    }
}
