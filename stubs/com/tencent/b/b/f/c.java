// Stand-in for the WeChat open SDK's sign-in messages (outside SDK under the obfuscated names the
// app calls; sign-in is not rebuilt here).
package com.tencent.b.b.f;

public class c {

    /** A sign-in request: c is the scope asked for, d the state handed back. */
    public static class a_2 extends com.tencent.b.b.d.a_2 {
        public String c;
        public String d;
    }

    /** The answer to a sign-in request. */
    public static class b_2 extends com.tencent.b.b.d.b_2 {
        /** The code to exchange for a token. */
        public String e;

        @Override
        public int a() {
            return 1;
        }
    }
}
