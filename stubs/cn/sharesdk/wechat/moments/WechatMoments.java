// Stand-in for ShareSDK's WechatMoments platform (outside SDK; sharing is not rebuilt here).
package cn.sharesdk.wechat.moments;

import cn.sharesdk.framework.Platform;

public class WechatMoments extends Platform {
    public static final String NAME = "WechatMoments";
}
