/*
 * Relays a native publish acknowledgement to the operation callback. Code 0 calls onSuccess and
 * any other code goes to onError; extra and time are unused, and a null callback skips both.
 */
package io.rong.imlib;

class NativeClient$41 implements NativeObject.PublishAckListener {
    final NativeClient.OperationCallback callback;

    NativeClient$41(NativeClient nativeClient, NativeClient.OperationCallback callback) {
        this.callback = callback;
    }

    public void operationComplete(int errorCode, String extra, long time) {
        if (this.callback != null) {
            if (errorCode == 0) {
                this.callback.onSuccess();
            } else {
                this.callback.onError(errorCode);
            }
        }

    }
}
