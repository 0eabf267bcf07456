// Stand-in for the xchat incoming message event (outside SDK, not served by any registry): a
// message newly stored in a chat.
package com.github.webee.xchat.model.msg;

public class g {
    /** The chat id. */
    public final String a;
    public final e b;

    public g(String chatId, e entry) {
        a = chatId;
        b = entry;
    }

    @Override
    public String toString() {
        return "msg{" + a + ", " + b + "}";
    }
}
