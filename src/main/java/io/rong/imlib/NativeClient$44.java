/*
 * Relays a blacklist reply to the callback. A null or empty response string is reported as
 * onSuccess(null), any other string is passed as is, and errors go to onError; every call is
 * skipped when no callback was given.
 */
package io.rong.imlib;

import android.text.TextUtils;

class NativeClient$44 implements NativeObject.SetBlacklistListener {
    final NativeClient.IResultCallback callback;

    NativeClient$44(NativeClient nativeClient, NativeClient.IResultCallback callback) {
        this.callback = callback;
    }

    public void OnSuccess(String resp) {
        if (TextUtils.isEmpty(resp)) {
            if (this.callback != null) {
                this.callback.onSuccess(null);
            }
        } else if (this.callback != null) {
            this.callback.onSuccess(resp);
        }

    }

    public void OnError(int error) {
        if (this.callback != null) {
            this.callback.onError(error);
        }

    }
}
