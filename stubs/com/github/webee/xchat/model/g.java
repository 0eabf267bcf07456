// Stand-in for the xchat chat (outside SDK, not served by any registry): its id, its last
// message and how many messages from others are unread.
package com.github.webee.xchat.model;

import com.github.webee.xchat.model.msg.b_2;

public class g {
    public final String a;
    /** The last message, null while the chat is empty. */
    public final b_2 m;
    /** Messages from others after the last one read. */
    public final long j;

    public g(String id, b_2 last, long unread) {
        a = id;
        m = last;
        j = unread;
    }

    @Override
    public String toString() {
        return "chat{" + a + ", last=" + m + ", unread=" + j + "}";
    }
}
