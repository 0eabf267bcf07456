// Stand-in for the xchat voice content (outside SDK, not served by any registry).
package com.github.webee.xchat.b;

import com.github.webee.c.a.f;

public class g extends f {
    /** File name. */
    public String a;
    /** Address: a local path until uploaded, then a URL. */
    public String b;
    /** Size in bytes. */
    public int c;
    /** Duration. */
    public int d;

    public static g b(String name, String address, int size, int duration) {
        g content = new g();
        content.a = name;
        content.b = address;
        content.c = size;
        content.d = duration;
        return content;
    }

    @Override
    public String toString() {
        return "voice:" + a + "@" + b;
    }
}
