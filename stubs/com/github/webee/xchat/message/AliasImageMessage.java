// Stand-in for the xchat handler message type AliasImageMessage (outside SDK, not served by any registry):
// a file or voice recording that is uploaded, like an image, before it is sent; payload is its local path.
package com.github.webee.xchat.message;

import com.github.webee.c.a.f;
import com.github.webee.core.model.ChatMessageWrapper;

public class AliasImageMessage extends ChatMessageWrapper {
    private final f content;
    public final String payload;

    public AliasImageMessage(f content, String payload) {
        this.content = content;
        this.payload = payload;
    }

    @Override
    public f a() {
        return content;
    }
}
