// Stand-in for the WeChat open SDK's request base (outside SDK under the obfuscated names the app
// calls; sign-in, share and pay are not rebuilt here).
package com.tencent.b.b.d;

public abstract class a_2 {
}
