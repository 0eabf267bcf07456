// Stand-in for the WeChat open SDK's response base (outside SDK under the obfuscated names the
// app calls; sign-in, share and pay are not rebuilt here).
package com.tencent.b.b.d;

public abstract class b_2 {
    /** Error code, 0 for success. */
    public int a;

    /** The kind of request answered. */
    public abstract int a();
}
