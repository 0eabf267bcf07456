/*
 * Relays a native token reply: code 0 sends the token to onSuccess, any other code goes to
 * onError, and nothing happens when the callback is null.
 */
package io.rong.imlib;

class NativeClient$51 implements NativeObject.TokenListener {
    final NativeClient.IResultCallback resultCallback;

    NativeClient$51(NativeClient nativeClient, NativeClient.IResultCallback resultCallback) {
        this.resultCallback = resultCallback;
    }

    public void OnError(int errorCode, String token) {
        if (this.resultCallback != null) {
            if (errorCode == 0) {
                this.resultCallback.onSuccess(token);
            } else {
                this.resultCallback.onError(errorCode);
            }
        }

    }
}
