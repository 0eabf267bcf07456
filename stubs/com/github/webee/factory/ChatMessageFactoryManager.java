// Stand-in for the webee chat message factory (outside SDK, not served by any registry): turns a
// content into the message type that the app's pending-message handler tells apart.
package com.github.webee.factory;

import com.github.webee.c.a.f;
import com.github.webee.core.model.ChatMessageWrapper;
import com.github.webee.xchat.message.AliasImageMessage;
import com.github.webee.xchat.message.ImageMessage;
import com.github.webee.xchat.message.TextMessage2;

public class ChatMessageFactoryManager {

    public ChatMessageWrapper a(f content) {
        if (content instanceof com.github.webee.xchat.b.b_2) {
            return new ImageMessage(content, ((com.github.webee.xchat.b.b_2) content).b);
        } else if (content instanceof com.github.webee.xchat.b.a_2) {
            return new AliasImageMessage(content, ((com.github.webee.xchat.b.a_2) content).b);
        } else if (content instanceof com.github.webee.xchat.b.g) {
            return new AliasImageMessage(content, ((com.github.webee.xchat.b.g) content).b);
        } else if (content instanceof com.github.webee.xchat.a.b_2) {
            return new TextMessage2(content, ((com.github.webee.xchat.a.b_2) content).a);
        }
        return content;
    }
}
