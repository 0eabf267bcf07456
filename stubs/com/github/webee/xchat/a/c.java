// Stand-in for the xchat content of a kind this client does not know (outside SDK, not served
// by any registry).
package com.github.webee.xchat.a;

import com.github.webee.c.a.f;

public class c extends f {
    @Override
    public String toString() {
        return "unknown";
    }
}
