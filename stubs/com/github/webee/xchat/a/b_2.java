// Stand-in for the xchat second text content kind (outside SDK, not served by any registry).
package com.github.webee.xchat.a;

import com.github.webee.c.a.f;

public class b_2 extends f {
    /** The text. */
    public String a;

    public b_2(String text) {
        a = text;
    }

    @Override
    public String toString() {
        return "text2:" + a;
    }
}
