/*
 * A request callback whose onStarted, success and failure hooks all do nothing. UserAccountManager
 * uses it for requests where no reaction to the outcome is wanted, such as the location update.
 */
package com.talnetro.hrs100.ui.base;

import android.content.Context;

import com.talnetro.hrs100.callback.HttpRequestCallback;
import com.talnetro.hrs100.dto.DtoResult;

class IdleCallback extends HttpRequestCallback {
    final UserAccountManager manager;

    IdleCallback(UserAccountManager manager, Context context) {
        super(context);
        this.manager = manager;
    }

    @Override
    public void onStarted() {
    }

    @Override
    public void onSuccessResult(DtoResult dtoResult) {
    }

    @Override
    public void onFailureResult(DtoResult dtoResult) {
    }
}
