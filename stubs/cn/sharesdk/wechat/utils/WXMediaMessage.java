// Stand-in for ShareSDK's WeChat media message (outside SDK; sharing is not rebuilt here).
package cn.sharesdk.wechat.utils;

public class WXMediaMessage {
    public Object mediaObject;
}
