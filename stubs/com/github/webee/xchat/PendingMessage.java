// Stand-in for the xchat pending message as the app's handler receives it (outside SDK, not
// served by any registry): content is the message that the handler tells apart by type.
package com.github.webee.xchat;

import com.facebook.react.bridge.WritableMap;
import com.github.webee.core.model.ChatMessageWrapper;
import com.github.webee.xchat.model.msg.c;
import com.github.webee.xchat.msg.TextMsg;

public class PendingMessage extends b_2 {
    public final ChatMessageWrapper content;

    PendingMessage(g chat, String chatId, c outgoing, ChatMessageWrapper content) {
        super(chat, chatId, outgoing);
        this.content = content;
    }

    public void send(ChatMessageWrapper message) {
        a(message.a(), null);
    }

    public void sendWithMeta(TextMsg message, WritableMap meta) {
        a(com.github.webee.xchat.b.e.b(message.text), meta);
    }
}
