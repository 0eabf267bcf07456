// Stand-in for the xchat handler message type TextMessage2 (outside SDK, not served by any
// registry): a text of the second text kind, which the app answers itself before it is sent.
package com.github.webee.xchat.message;

import com.github.webee.c.a.f;
import com.github.webee.core.model.ChatMessageWrapper;

public class TextMessage2 extends ChatMessageWrapper {
    private final f content;
    public final String text;

    public TextMessage2(f content, String text) {
        this.content = content;
        this.text = text;
    }

    @Override
    public f a() {
        return content;
    }
}
