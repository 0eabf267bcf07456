/*
 * Converts a batch of native history messages into model messages for a result callback. Each
 * native message is wrapped, its raw bytes are decoded by renderMessageContent using its object
 * name, and the decoded content is attached before the message is collected. A null or empty array
 * still yields onSuccess with an empty list, errors pass through unchanged, and the sync time is
 * dropped.
 */
package io.rong.imlib;

import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;

import java.util.ArrayList;
import java.util.List;

class NativeClient$3 implements NativeObject.HistoryMessageListener {
    final NativeClient nativeClient;
    final NativeClient.IResultCallback callback;

    NativeClient$3(NativeClient nativeClient, NativeClient.IResultCallback callback) {
        this.nativeClient = nativeClient;
        this.callback = callback;
    }

    public void onReceived(NativeObject.Message[] messages, long syncTime) {
        List<Message> messageList = new ArrayList<>();
        if (messages != null && messages.length > 0) {
            NativeObject.Message[] nativeMessages = messages;
            int count = messages.length;

            for(int i = 0; i < count; ++i) {
                NativeObject.Message message = nativeMessages[i];
                Message mMessage = new Message(message);
                byte[] content = message.getContent();
                // Decoding takes the wrapper as well as the name and bytes, so the wrapper has to
                // be built first.
                MessageContent messageContent = this.nativeClient.renderMessageContent(message.getObjectName(), content, mMessage);
                mMessage.setContent(messageContent);
                messageList.add(mMessage);
            }
        }

        this.callback.onSuccess(messageList);
    }

    public void onError(int errorCode) {
        this.callback.onError(errorCode);
    }
}
