/*
 * Passes a push-setting reply straight to the extended callback. It forwards the name and count on
 * success, or the error code on failure, and has no null check.
 */
package io.rong.imlib;

class NativeClient$5 implements NativeObject.PushSettingListener {
    final NativeClient.IResultCallbackEx resultCallbackEx;

    NativeClient$5(NativeClient nativeClient, NativeClient.IResultCallbackEx resultCallbackEx) {
        this.resultCallbackEx = resultCallbackEx;
    }

    public void OnSuccess(String name, int count) {
        this.resultCallbackEx.onSuccess(name, count);
    }

    public void OnError(int errorCode) {
        this.resultCallbackEx.onError(errorCode);
    }
}
