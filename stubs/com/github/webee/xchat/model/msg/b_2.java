// Stand-in for the xchat chat message (outside SDK, not served by any registry): a message
// stored in a chat.
package com.github.webee.xchat.model.msg;

import com.facebook.react.bridge.ReadableMap;
import com.github.webee.c.a.f;

public class b_2 extends ChatSession {

    public b_2(String sender, long sentSeconds, f content, ReadableMap meta) {
        d = sender;
        f = sentSeconds;
        g = content;
        h = meta;
    }

    @Override
    public ChatMsgType a() {
        return ChatMsgType.RX;
    }

    @Override
    public boolean b() {
        return false;
    }

    @Override
    public String toString() {
        return a() + "{" + d + ", " + f + ", " + g + "}";
    }
}
