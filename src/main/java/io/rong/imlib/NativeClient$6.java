/*
 * Reports a native reply by its code alone. Code 0 calls onSuccess with the code itself, so the
 * value passed is always 0; any other code goes to onError, and desc is ignored.
 */
package io.rong.imlib;

class NativeClient$6 implements NativeObject.TokenListener {
    final NativeClient.IResultCallback resultCallback;

    NativeClient$6(NativeClient nativeClient, NativeClient.IResultCallback resultCallback) {
        this.resultCallback = resultCallback;
    }

    public void OnError(int resultCode, String desc) {
        if (resultCode == 0) {
            this.resultCallback.onSuccess(resultCode);
        } else {
            this.resultCallback.onError(resultCode);
        }

    }
}
