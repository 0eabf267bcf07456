// Stand-in for the xchat message handler (outside SDK, not served by any registry): decides by
// its configuration whether a content goes to the app's pending-message handler, and builds the
// message that the app sees there.
package com.github.webee.xchat.message.handler;

import com.github.webee.c.a.f;
import com.github.webee.core.model.ChatMessageWrapper;
import com.github.webee.factory.ChatMessageFactoryManager;
import com.github.webee.xchat.message.HandlerConfig;

public class MessageHandler {
    private final ChatMessageFactoryManager factory;
    private final HandlerConfig config;

    public MessageHandler(ChatMessageFactoryManager factory, HandlerConfig config) {
        this.factory = factory;
        this.config = config;
    }

    /**
     * The message for the pending-message handler, or null when the content is sent at once.
     */
    public ChatMessageWrapper a(f content) {
        return config.a(content) ? factory.a(content) : null;
    }
}
