// Stand-in for the xchat pending message (outside SDK, not served by any registry): a message of
// this client that waits for the app's handler. It settles once: sent with a content (and extra
// data), or rejected; later calls change nothing.
package com.github.webee.xchat;

import com.facebook.react.bridge.WritableMap;
import com.github.webee.c.a.f;
import com.github.webee.xchat.model.msg.c;

public class b_2 {
    /** The content as the app gave it. */
    public final f b;
    private final g chat;
    private final String chatId;
    private final c outgoing;
    private boolean settled;

    b_2(g chat, String chatId, c outgoing) {
        this.chat = chat;
        this.chatId = chatId;
        this.outgoing = outgoing;
        this.b = outgoing.g;
    }

    /**
     * Sends the message with the given content and extra data (null for none).
     */
    public void a(f content, WritableMap meta) {
        if (settle()) {
            chat.store(chatId, outgoing, content, meta);
        }
    }

    /**
     * Marks the message failed.
     */
    public void reject(String code, String message) {
        if (settle()) {
            chat.fail(chatId, outgoing);
        }
    }

    private synchronized boolean settle() {
        if (settled) {
            return false;
        }
        settled = true;
        return true;
    }
}
