/*
 * Last step of the delayed text path in ChatMessageSubscriber: receives the text emitted after the
 * delay, wraps it in hash marks and sends it through the original pending message with a metadata
 * map whose test flag is true.
 */
package com.talnetro.hrs100.base;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableMap;
import com.github.webee.xchat.PendingMessage;
import com.github.webee.xchat.msg.TextMsg;

import rx.functions.Action1;

class ChatMessageCallback implements Action1 {
    final ChatMessageSubscriber dispatcher;
    final PendingMessage chatMessage;

    ChatMessageCallback(ChatMessageSubscriber dispatcher, PendingMessage chatMessage) {
        this.dispatcher = dispatcher;
        this.chatMessage = chatMessage;
    }

    @Override
    public void call(Object sender) {
        // The cast holds because the only source is Observable.just on a TextMessage2's text.
        String formattedMessage = (String) sender;
        sendFormattedMessage(formattedMessage);
    }

    public void sendFormattedMessage(String formattedMessage) {
        PendingMessage chat = chatMessage;
        TextMsg aiMsg = new TextMsg();
        // For example "hello" becomes "#hello#".
        aiMsg.text = String.format("#%s#", formattedMessage);
        WritableMap meta = Arguments.createMap();
        meta.putBoolean("test", true);
        chat.sendWithMeta(aiMsg, meta);
    }
}
