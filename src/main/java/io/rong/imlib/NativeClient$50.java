/*
 * Logs a native reply and turns it into a single string for the callback. On code 0 with a
 * non-null result, it joins both reply parts with the host of the current CMP server. It reports
 * UNKNOWN when no CMP server is known, and any other code, or a null result, goes to onError with
 * that code.
 */
package io.rong.imlib;

import android.text.TextUtils;

import io.rong.common.RLog;
import io.rong.imlib.navigation.NavigationClient;

class NativeClient$50 implements NativeObject.TokenListener {
    final NativeClient.IResultCallback resultCallback;

    NativeClient$50(NativeClient nativeClient, NativeClient.IResultCallback resultCallback) {
        this.resultCallback = resultCallback;
    }

    public void OnError(int resultCode, String pcAuthResult) {
        RLog.i("NativeClient", "getPCAuthConfig: " + resultCode + " --- " + pcAuthResult);
        if (resultCode == 0 && pcAuthResult != null) {
            // result is two ";;;"-separated parts; reply with both plus the CMP host
            String[] strArray = pcAuthResult.split(";;;");
            String token = strArray[0];
            String uid = strArray[1];
            String cmpServer = NavigationClient.getInstance().getCMPServer();
            if (!TextUtils.isEmpty(cmpServer)) {
                // Only the text before the first ':' is kept; for example, server h:80 with parts
                // t and u gives t:u:h.
                String host = cmpServer.split(":")[0];
                this.resultCallback.onSuccess(token + ":" + uid + ":" + host);
            } else {
                this.resultCallback.onError(RongIMClient.ErrorCode.UNKNOWN.getValue());
            }
        } else {
            this.resultCallback.onError(resultCode);
        }

    }
}
