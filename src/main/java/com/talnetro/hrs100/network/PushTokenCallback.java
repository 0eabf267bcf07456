/*
 * Handles the push registration result. On success it saves the returned token on the
 * NetworkUserAccount and sends it to the server through GeneralNetwork; failures are ignored.
 */
package com.talnetro.hrs100.network;

import com.talnetro.hrs100.base.BaseApplication;
import com.tencent.android.tpush.XGIOperateCallback;

class PushTokenCallback implements XGIOperateCallback {

    final NetworkUserAccount networkAccount;

    PushTokenCallback(NetworkUserAccount networkAccount) {
        this.networkAccount = networkAccount;
    }

    @Override
    public void onSuccess(Object data, int flag) {
        // The cast expects the push library to return the token as a String.
        networkAccount.pushToken = (String) data;
        GeneralNetwork.getTimestamp().sendDeviceToken(networkAccount.pushToken, new TokenRegisterCallback(this, BaseApplication.instance));
    }

    @Override
    public void onFail(Object o, int errCode, String msg) {

    }
}
