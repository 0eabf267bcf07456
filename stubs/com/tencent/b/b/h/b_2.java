// Stand-in for the WeChat open SDK's event handler (outside SDK under the obfuscated names the
// app calls).
package com.tencent.b.b.h;

public interface b_2 {
    void onReq(com.tencent.b.b.d.a_2 req);

    void onResp(com.tencent.b.b.d.b_2 resp);
}
