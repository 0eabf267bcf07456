// Stand-in for the WeChat open SDK's API (outside SDK under the obfuscated names the app calls):
// WeChat is not installed on this machine, so nothing is registered, sent or opened, and no
// intent carries an answer from WeChat.
package com.tencent.b.b.h;

import android.content.Intent;

public class a_2 {

    /** Handles an answer from WeChat in the intent; there never is one. */
    public boolean a(Intent intent, b_2 handler) {
        return false;
    }

    /** Registers the app with WeChat. */
    public boolean a(String appId) {
        return false;
    }

    /** Sends a request to WeChat. */
    public boolean a(com.tencent.b.b.d.a_2 request) {
        return false;
    }

    /** Opens WeChat. */
    public boolean b() {
        return false;
    }
}
