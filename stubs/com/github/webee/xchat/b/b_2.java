// Stand-in for the xchat image content (outside SDK, not served by any registry).
package com.github.webee.xchat.b;

import com.github.webee.c.a.f;

public class b_2 extends f {
    /** File name. */
    public String a;
    /** Address: a local path until uploaded, then a URL. */
    public String b;
    /** Size in bytes. */
    public int c;
    /** Width. */
    public int d;
    /** Height. */
    public int e;
    /** Thumbnail address, when there is one. */
    public String f_3;

    public static b_2 b(String name, String address, int size, int width, int height) {
        b_2 content = new b_2();
        content.a = name;
        content.b = address;
        content.c = size;
        content.d = width;
        content.e = height;
        return content;
    }

    @Override
    public String toString() {
        return "image:" + a + "@" + b;
    }
}
