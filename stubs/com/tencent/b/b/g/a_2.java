// Stand-in for the WeChat open SDK's pay request (outside SDK under the obfuscated names the app
// calls; pay is not rebuilt here).
package com.tencent.b.b.g;

public class a_2 extends com.tencent.b.b.d.a_2 {
    /** App id. */
    public String c;
    /** Partner id. */
    public String d;
    /** Prepay id. */
    public String e;
    /** Nonce. */
    public String f;
    /** Time stamp. */
    public String g;
    /** Package value. */
    public String h;
    /** Signature. */
    public String i;
}
