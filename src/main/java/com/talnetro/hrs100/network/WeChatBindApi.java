/*
 * Calls the endpoints that tie a WeChat account to a platform account. checkWeChatBind asks
 * whether an openId/unionId pair is already bound, bindWeChat binds it, and checkXBUserBindWeChat
 * asks whether the user follows the official account. Only bindWeChat builds a token parameter;
 * the other two send just the WeChat ids or nothing. getTimestamp gives the one lazily built
 * instance.
 */
package com.talnetro.hrs100.network;

import com.dxl.utils.utils.MKeyValue;
import com.talnetro.hrs100.base.ApiClient;
import com.talnetro.hrs100.base.BaseApplication;
import com.talnetro.hrs100.callback.HttpRequestCallback;
import com.talnetro.hrs100.constants.ConstantsApiType;
import com.talnetro.hrs100.dto.DtoWXIsBind;
import com.talnetro.hrs100.dto.DtoWeChaIsBind;
import com.talnetro.hrs100.entity.EntityWeChaBindInfo;
import com.talnetro.hrs100.entity.EntityWeChatUserInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 微信绑定接口: 微信账号绑定, 公众号关注
 */
public class WeChatBindApi extends ApiClient {
    private static WeChatBindApi instance;

    private WeChatBindApi() {
    }

    public synchronized static WeChatBindApi getTimestamp() {
        if (instance == null)
            instance = new WeChatBindApi();
        return instance;
    }

    /**
     * 检查微信账号是否已绑定本平台账号
     * type：第三方平台类型，6 微信
     */
    public void checkWeChatBind(EntityWeChatUserInfo userInfo, int type, HttpRequestCallback<DtoWeChaIsBind> callback) {
        // userInfo must not be null, because its openid and unionid are read directly and sent as
        // openId and unionId. type is sent as text, so 6 becomes "6".
        List<MKeyValue> keyValues = new ArrayList<>();
        keyValues.add(new MKeyValue("openId", userInfo.openid));
        keyValues.add(new MKeyValue("unionId", userInfo.unionid));
        keyValues.add(new MKeyValue("type", String.valueOf(type)));
        sendRequest(ConstantsApiType.JAVA_WE_CHAT_API, "checkWeChatBind", keyValues, callback, DtoWeChaIsBind.class);
    }

    /**
     * 绑定微信账号
     */
    public void bindWeChat(EntityWeChaBindInfo bindInfo, HttpRequestCallback callback) {
        List<MKeyValue> keyValues = new ArrayList<>();
        // The bind is tied to the personal token read at call time, so it needs a logged-in user.
        // Numeric fields pass through String.valueOf, while text fields, remark and otherInfo
        // included, go out as stored.
        keyValues.add(new MKeyValue("token", BaseApplication.getPersonalToken()));
        keyValues.add(new MKeyValue("usermemberId", String.valueOf(bindInfo.usermemberId)));
        keyValues.add(new MKeyValue("openId", bindInfo.openId));
        keyValues.add(new MKeyValue("unionId", bindInfo.unionId));
        keyValues.add(new MKeyValue("type", String.valueOf(bindInfo.type)));
        keyValues.add(new MKeyValue("nickname", bindInfo.nickname));
        keyValues.add(new MKeyValue("sex", String.valueOf(bindInfo.sex)));
        keyValues.add(new MKeyValue("province", bindInfo.province));
        keyValues.add(new MKeyValue("city", bindInfo.city));
        keyValues.add(new MKeyValue("photoUrl", bindInfo.photoUrl));
        keyValues.add(new MKeyValue("remark", bindInfo.remark));
        keyValues.add(new MKeyValue("otherInfo", bindInfo.otherInfo));
        // Passes null as the result class, which matches the untyped callback.
        sendRequest(ConstantsApiType.JAVA_WE_CHAT_API, "bindWeChat", keyValues, callback, null);
    }

    /**
     * 检查当前用户是否已关注公众号
     */
    public void checkXBUserBindWeChat(HttpRequestCallback<DtoWXIsBind> callback) {
        // Passes null in place of parameters, so nothing about the user is built by this method.
        sendRequest(ConstantsApiType.JAVA_WECHAT_API, "checkXBUserBindWeChat", null, callback, DtoWXIsBind.class);
    }
}
