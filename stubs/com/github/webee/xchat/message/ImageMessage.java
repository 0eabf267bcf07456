// Stand-in for the xchat handler message type ImageMessage (outside SDK, not served by any registry):
// an image that is uploaded before it is sent; payload is its local path.
package com.github.webee.xchat.message;

import com.github.webee.c.a.f;
import com.github.webee.core.model.ChatMessageWrapper;

public class ImageMessage extends ChatMessageWrapper {
    private final f content;
    public final String payload;

    public ImageMessage(f content, String payload) {
        this.content = content;
        this.payload = payload;
    }

    @Override
    public f a() {
        return content;
    }
}
