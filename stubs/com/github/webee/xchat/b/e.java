// Stand-in for the xchat text content (outside SDK, not served by any registry).
package com.github.webee.xchat.b;

import com.github.webee.c.a.f;

public class e extends f {
    /** The text. */
    public String a;

    public static e b(String text) {
        e content = new e();
        content.a = text;
        return content;
    }

    @Override
    public String toString() {
        return "text:" + a;
    }
}
