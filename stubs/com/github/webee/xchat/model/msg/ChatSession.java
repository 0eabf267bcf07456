// Stand-in for the xchat chat message (outside SDK, not served by any registry), under its
// readable name; b_2 is the same message under the name most of the app uses.
package com.github.webee.xchat.model.msg;

import com.facebook.react.bridge.ReadableMap;
import com.github.webee.c.a.f;

public abstract class ChatSession {
    /** The sender's user name. */
    public String d;
    /** When it was sent, in seconds. */
    public long f;
    /** The content. */
    public f g;
    /** Extra data sent with the message, null for none. */
    public ReadableMap h;

    public abstract ChatMsgType a();

    /**
     * True while a message of this client is on its way (sent, neither stored nor failed).
     */
    public abstract boolean b();
}
