/*
 * Maps a native notification-status reply onto the callback. Status 0 gives DO_NOT_DISTURB when
 * the value is 100 and NOTIFY for any other value, a nonzero status becomes the error code, and a
 * null callback ignores the reply.
 */
package io.rong.imlib;

import io.rong.imlib.model.Conversation;

class NativeClient$25 implements NativeObject.BizAckListener {
    final NativeClient.IResultCallback callback;

    NativeClient$25(NativeClient nativeClient, NativeClient.IResultCallback callback) {
        this.callback = callback;
    }

    public void operationComplete(int status, int notifyStatus) {
        if (this.callback != null) {
            if (status == 0) {
                // 100 means do not disturb
                this.callback.onSuccess(notifyStatus == 100 ? Conversation.ConversationNotificationStatus.DO_NOT_DISTURB.getValue() : Conversation.ConversationNotificationStatus.NOTIFY.getValue());
            } else {
                this.callback.onError(status);
            }
        }

    }
}
