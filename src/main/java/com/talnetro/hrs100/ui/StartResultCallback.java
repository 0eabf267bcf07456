/*
 * Request callback whose success and failure handlers are both empty, so the response is dropped
 * and the failure handling of HttpRequestCallback does not run.
 */
package com.talnetro.hrs100.ui;

import android.content.Context;

import com.talnetro.hrs100.callback.HttpRequestCallback;
import com.talnetro.hrs100.dto.DtoResult;

/**
 * 忽略结果的请求回调.
 */
class StartResultCallback extends HttpRequestCallback {

    private final StartActivity activity;
    StartResultCallback(StartActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onSuccessResult(DtoResult result) {
    }

    @Override
    public void onFailureResult(DtoResult result) {
    }
}
