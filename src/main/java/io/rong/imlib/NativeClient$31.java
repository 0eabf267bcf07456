/*
 * Receives each incoming native message, wraps it, decodes its content and then delivers it. The
 * extended listener on NativeClient sees the message first and may stop it; otherwise the
 * registered listener gets it with the remaining count, offline flag, package flag and command
 * count. Discussion notification messages also start a discussion-info request whose reply is
 * ignored.
 */
package io.rong.imlib;

import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.DiscussionNotificationMessage;

class NativeClient$31 extends NativeObject.ReceiveMessageListener {
    final NativeClient nativeClient;
    final NativeClient.OnReceiveMessageListener listener;

    NativeClient$31(NativeClient nativeClient, NativeClient.OnReceiveMessageListener listener) {
        this.nativeClient = nativeClient;
        this.listener = listener;
    }

    public void onReceived(NativeObject.Message message, int left, boolean offline, boolean hasPackage, int cmdLeft) {
        Message mMessage = new Message(message);
        byte[] content = message.getContent();
        MessageContent messageContent = this.nativeClient.renderMessageContent(message.getObjectName(), content, mMessage);
        mMessage.setContent(messageContent);
        if (mMessage.getContent() instanceof DiscussionNotificationMessage) {
            // The request is fired without waiting, so delivery below goes on at once.
            NativeClient.nativeObj.GetDiscussionInfo(mMessage.getTargetId(), new NativeClient$31$1(this));
        }

        // the extended listener may intercept the message
        boolean isInterrupt = false;
        if (this.nativeClient.mReceiveMessageListenerEx != null) {
            isInterrupt = this.nativeClient.mReceiveMessageListenerEx.onReceived(mMessage, left);
        }

        // A null listener drops the message silently even when nothing intercepted it.
        if (this.listener != null && !isInterrupt) {
            this.listener.onReceived(mMessage, left, offline, hasPackage, cmdLeft);
        }

    }
}
