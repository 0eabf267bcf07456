/*
 * Reports a native notification-status reply to the callback. On status 0 the value 100 becomes
 * DO_NOT_DISTURB and any other value becomes NOTIFY, while a nonzero status is logged and handed
 * to onError.
 */
package io.rong.imlib;

import io.rong.common.RLog;
import io.rong.imlib.model.Conversation;

class NativeClient$26 implements NativeObject.BizAckListener {
    final NativeClient.IResultCallback callback;

    NativeClient$26(NativeClient nativeClient, NativeClient.IResultCallback callback) {
        this.callback = callback;
    }

    public void operationComplete(int status, int notifyStatus) {
        if (this.callback != null) {
            if (status == 0) {
                // 100 means do not disturb
                this.callback.onSuccess(notifyStatus == 100 ? Conversation.ConversationNotificationStatus.DO_NOT_DISTURB.getValue() : Conversation.ConversationNotificationStatus.NOTIFY.getValue());
            } else {
                // Failures are logged only when a callback exists, because the null check wraps
                // the whole branch.
                RLog.d("NativeClient", "setConversationNotificationStatus operationComplete: opStatus = " + status);
                this.callback.onError(status);
            }
        }

    }
}
