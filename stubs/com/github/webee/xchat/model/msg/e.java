// Stand-in for the xchat stored chat entry (outside SDK, not served by any registry): a message
// with the id the chat gave it.
package com.github.webee.xchat.model.msg;

public class e {
    public final Long a;
    public final b_2 b;

    public e(Long id, b_2 message) {
        a = id;
        b = message;
    }

    @Override
    public String toString() {
        return a + ":" + b;
    }
}
