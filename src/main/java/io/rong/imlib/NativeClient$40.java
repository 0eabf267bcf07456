/*
 * Relays a publish acknowledgement: code 0 calls onSuccess and any other code goes to onError.
 * Extra and time are ignored, and the callback must be non-null.
 */
package io.rong.imlib;

class NativeClient$40 implements NativeObject.PublishAckListener {
    final NativeClient.OperationCallback callback;

    NativeClient$40(NativeClient nativeClient, NativeClient.OperationCallback callback) {
        this.callback = callback;
    }

    public void operationComplete(int errorCode, String extra, long time) {
        if (errorCode == 0) {
            this.callback.onSuccess();
        } else {
            this.callback.onError(errorCode);
        }

    }
}
