/*
 * Request callback that only writes each result to the info log under the NetworkUserAccount tag.
 * Its stored account reference is never read.
 */
package com.talnetro.hrs100.network;

import android.content.Context;

import com.dxl.utils.utils.MLog;
import com.talnetro.hrs100.callback.HttpRequestCallback;
import com.talnetro.hrs100.dto.DtoResult;

class LoggingResultCallback extends HttpRequestCallback {

    final NetworkUserAccount networkAccount;

    LoggingResultCallback(NetworkUserAccount networkAccount, Context context) {
        super(context);
        this.networkAccount = networkAccount;
    }

    /**
     * Left empty, so nothing is shown or logged when the request starts.
     */
    @Override
    public void onStarted() {

    }

    @Override
    public void onSuccessResult(DtoResult dtoResult) {
        MLog.i("NetworkUserAccount", "onSuccessResult dtoResult = " + dtoResult);

    }

    @Override
    public void onFailureResult(DtoResult dtoResult) {
        MLog.i("NetworkUserAccount", "onFailureResult dtoResult = " + dtoResult);

    }
}
