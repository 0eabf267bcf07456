/*
 * Reads a native token reply in OnError, whatever its name suggests. Code 0 sends the result
 * string to onSuccess, and any other code goes to onError.
 */
package io.rong.imlib;

class NativeClient$49 implements NativeObject.TokenListener {
    final NativeClient.IResultCallback callback;

    NativeClient$49(NativeClient nativeClient, NativeClient.IResultCallback callback) {
        this.callback = callback;
    }

    public void OnError(int errorCode, String result) {
        if (errorCode == 0) {
            this.callback.onSuccess(result);
        } else {
            this.callback.onError(errorCode);
        }

    }
}
