/*
 * A request callback for MessageLoginActivity whose success handler does nothing. Failure handling
 * is not overridden, so whatever HttpRequestCallback does applies.
 */
package com.talnetro.hrs100.ui.base;

import android.content.Context;

import com.talnetro.hrs100.callback.HttpRequestCallback;
import com.talnetro.hrs100.dto.DtoResult;

class MessageLoginCallback extends HttpRequestCallback {
    final MessageLoginActivity activity;

    MessageLoginCallback(MessageLoginActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onSuccessResult(DtoResult dtoResult) {
    }
}
