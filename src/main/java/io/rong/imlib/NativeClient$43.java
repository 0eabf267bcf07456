/*
 * Maps a native blacklist query reply onto the callback. With error code 0, status 0 gives
 * EXIT_BLACK_LIST and status 101 gives NOT_EXIT_BLACK_LIST, while a nonzero error code goes to
 * onError.
 */
package io.rong.imlib;

class NativeClient$43 implements NativeObject.BizAckListener {
    final NativeClient.IResultCallback callback;

    NativeClient$43(NativeClient nativeClient, NativeClient.IResultCallback callback) {
        this.callback = callback;
    }

    public void operationComplete(int errorCode, int status) {
        if (errorCode == 0) {
            // 0: on the blacklist, 101: not on the blacklist
            if (status == 0) {
                this.callback.onSuccess(NativeClient.BlacklistStatus.EXIT_BLACK_LIST);
            } else if (status == 101) {
                this.callback.onSuccess(NativeClient.BlacklistStatus.NOT_EXIT_BLACK_LIST);
            }
        } else {
            this.callback.onError(errorCode);
        }

    }
}
