// Stand-in for the xchat file content (outside SDK, not served by any registry).
package com.github.webee.xchat.b;

import com.github.webee.c.a.f;

public class a_2 extends f {
    /** File name. */
    public String a;
    /** Address: a local path until uploaded, then a URL. */
    public String b;
    /** Size in bytes. */
    public int c;

    public static a_2 b(String name, String address, int size) {
        a_2 content = new a_2();
        content.a = name;
        content.b = address;
        content.c = size;
        return content;
    }

    @Override
    public String toString() {
        return "file:" + a + "@" + b;
    }
}
