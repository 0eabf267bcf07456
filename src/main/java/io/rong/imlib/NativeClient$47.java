/*
 * Passes a push-setting reply straight to the quiet-hours callback. It forwards the name and count
 * on success, or the error code on failure, and has no null check.
 */
package io.rong.imlib;

class NativeClient$47 implements NativeObject.PushSettingListener {
    final NativeClient.GetNotificationQuietHoursCallback callback;

    NativeClient$47(NativeClient nativeClient, NativeClient.GetNotificationQuietHoursCallback callback) {
        this.callback = callback;
    }

    public void OnError(int errorCode) {
        this.callback.onError(errorCode);
    }

    public void OnSuccess(String name, int count) {
        this.callback.onSuccess(name, count);
    }
}
