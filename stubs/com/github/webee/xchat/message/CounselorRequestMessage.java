// Stand-in for the xchat handler message type CounselorRequestMessage (outside SDK, not served by any registry):
// a request for a given counselor that carries a file to upload; payload is its local path.
package com.github.webee.xchat.message;

import com.github.webee.c.a.f;
import com.github.webee.core.model.ChatMessageWrapper;

public class CounselorRequestMessage extends ChatMessageWrapper {
    private final f content;
    public final String payload;

    public CounselorRequestMessage(f content, String payload) {
        this.content = content;
        this.payload = payload;
    }

    @Override
    public f a() {
        return content;
    }
}
