// Stand-in for the xchat outgoing message (outside SDK, not served by any registry): a message
// of this client that is not stored yet; j tells that it failed.
package com.github.webee.xchat.model.msg;

import com.facebook.react.bridge.ReadableMap;
import com.github.webee.c.a.f;
import com.github.webee.xchat.model.User;

public class c extends b_2 {
    /** Whether sending failed. */
    public boolean j;
    /** The sender. */
    public User k;

    public c(User sender, long sentSeconds, f content, ReadableMap meta) {
        super(sender.name, sentSeconds, content, meta);
        k = sender;
    }

    @Override
    public ChatMsgType a() {
        return ChatMsgType.TX;
    }

    @Override
    public boolean b() {
        return !j;
    }

    @Override
    public String toString() {
        return super.toString() + (j ? " failed" : "");
    }
}
