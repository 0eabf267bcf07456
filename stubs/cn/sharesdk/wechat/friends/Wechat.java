// Stand-in for ShareSDK's Wechat platform (outside SDK; sharing is not rebuilt here).
package cn.sharesdk.wechat.friends;

import cn.sharesdk.framework.Platform;

public class Wechat extends Platform {
    public static final String NAME = "Wechat";
}
