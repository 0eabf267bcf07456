package com.talnetro.hrs100.dialog;

import android.content.Context;

import com.tencent.b.b.f.c;
import com.tencent.b.b.h.a_2;
import com.tencent.b.b.h.d;

/**
 * 微信登录: asks WeChat for an authorization code; the answer comes to wxapi.WXEntryActivity.
 */
public class WeChatLoginUtils {

    public static void loginWithWeChat(Context context) {
        a_2 api = d.a(context, "YOUR_WECHAT_APP_ID", true);
        api.a("YOUR_WECHAT_APP_ID");
        // SendAuth.Req: scope and state
        c.a_2 request = new c.a_2();
        request.c = "snsapi_userinfo";
        request.d = "hrs100_wechat_login";
        // sendReq answers false when WeChat is not there to take the request.
        if (!api.a(request)) {
            DialogUtils2.showShortToast(context, "请先安装微信客户端");
        }
    }
}
