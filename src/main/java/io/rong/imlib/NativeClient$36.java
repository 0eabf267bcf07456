/*
 * Reports the result of a chatroom join tagged sdk_retry. It logs a ";;;"-separated line with the
 * outcome, the chatroom id and the code. It then calls onSuccess for code 0 or onError otherwise,
 * and skips both when the callback is null.
 */
package io.rong.imlib;

import io.rong.common.RLog;

class NativeClient$36 implements NativeObject.PublishAckListener {
    final String id;
    final NativeClient.OperationCallback callback;

    NativeClient$36(NativeClient nativeClient, String id, NativeClient.OperationCallback callback) {
        this.id = id;
        this.callback = callback;
    }

    public void operationComplete(int errorCode, String extra, long time) {
        RLog.f("NativeClient", "L-chatroom-R;;;join;;;" + (errorCode == 0 ? "success" : "failed") + ";;;sdk_retry;;;" + this.id + ";;;" + errorCode, true);
        if (errorCode == 0) {
            if (this.callback != null) {
                this.callback.onSuccess();
            }
        } else if (this.callback != null) {
            this.callback.onError(errorCode);
        }

    }
}
