// Stand-in for ShareSDK's WeChat handler activity (outside SDK; WeChat is not installed here, so
// it never brings a message from WeChat).
package cn.sharesdk.wechat.utils;

import android.app.Activity;

public class WechatHandlerActivity extends Activity {

    public void onGetMessageFromWXReq(WXMediaMessage msg) {
    }

    public void onShowMessageFromWXReq(WXMediaMessage msg) {
    }
}
