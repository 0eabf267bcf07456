// Stand-in for the xchat message content base type (outside SDK, not served by any registry):
// the body of a chat message as it is stored and sent.
package com.github.webee.c.a;

import com.github.webee.core.model.ChatMessageWrapper;

public abstract class f extends ChatMessageWrapper {
    @Override
    public f a() {
        return this;
    }
}
