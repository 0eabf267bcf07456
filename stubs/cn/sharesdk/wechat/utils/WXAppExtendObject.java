// Stand-in for ShareSDK's WeChat app-extend object (outside SDK; sharing is not rebuilt here).
package cn.sharesdk.wechat.utils;

public class WXAppExtendObject {
    public String extInfo;
}
