// Stand-in for the xchat handler configuration (outside SDK, not served by any registry): which
// contents go to the app's pending-message handler before they are sent. DEFAULT takes images,
// files and voice recordings that still have a local path, and texts of the second kind.
package com.github.webee.xchat.message;

import com.github.webee.c.a.f;

public class HandlerConfig {
    public static final HandlerConfig DEFAULT = new HandlerConfig(true, true);

    private final boolean localMedia;
    private final boolean secondText;

    public HandlerConfig(boolean localMedia, boolean secondText) {
        this.localMedia = localMedia;
        this.secondText = secondText;
    }

    public boolean a(f content) {
        if (content instanceof com.github.webee.xchat.a.b_2) {
            return secondText;
        }
        String address = null;
        if (content instanceof com.github.webee.xchat.b.b_2) {
            address = ((com.github.webee.xchat.b.b_2) content).b;
        } else if (content instanceof com.github.webee.xchat.b.a_2) {
            address = ((com.github.webee.xchat.b.a_2) content).b;
        } else if (content instanceof com.github.webee.xchat.b.g) {
            address = ((com.github.webee.xchat.b.g) content).b;
        }
        return localMedia && address != null && !address.startsWith("http://") && !address.startsWith("https://");
    }
}
