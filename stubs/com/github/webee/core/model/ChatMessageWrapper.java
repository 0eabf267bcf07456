// Stand-in for the webee chat core model (outside SDK, not served by any registry): a message
// content as the app's pending-message handler sees it. a() gives the content that is stored
// and sent.
package com.github.webee.core.model;

import com.github.webee.c.a.f;

public abstract class ChatMessageWrapper {
    public abstract f a();
}
