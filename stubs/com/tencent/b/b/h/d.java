// Stand-in for the WeChat open SDK's API factory (outside SDK under the obfuscated names the app
// calls).
package com.tencent.b.b.h;

import android.content.Context;

public class d {

    public static a_2 a(Context context, String appId) {
        return new a_2();
    }

    public static a_2 a(Context context, String appId, boolean checkSignature) {
        return new a_2();
    }
}
