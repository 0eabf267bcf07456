/*
 * Handles results that come back into the app from the WeChat SDK, mainly the login authorization.
 * onCreate hands the launching intent and this activity to the API object. When onResp gets a
 * c.b_2 response whose a field is 0, it passes that response's e value to getResult as the
 * authorization code. getResult exchanges the code over HTTPS for an access token and openid, then
 * fetches the WeChat user profile with them. The profile goes to loginBindAnother when
 * BaseApplication.isLoggedIn is true, or to checkIsBind otherwise. The shared gson field parses
 * both JSON responses.
 */
package com.talnetro.hrs100.wxapi;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import cn.sharesdk.wechat.utils.WXAppExtendObject;
import cn.sharesdk.wechat.utils.WXMediaMessage;
import cn.sharesdk.wechat.utils.WechatHandlerActivity;

import com.dxl.utils.utils.ListUtils;
import com.dxl.utils.utils.MLog;
import com.google.gson.Gson;
import com.talnetro.hrs100.base.BaseApplication;
import com.talnetro.hrs100.callback.EmptyProgressCallback;
import com.talnetro.hrs100.callback.HttpRequestCallback;
import com.talnetro.hrs100.dialog.DialogUtils2;
import com.talnetro.hrs100.dialog.HttpHelper;
import com.talnetro.hrs100.dto.DtoResult;
import com.talnetro.hrs100.dto.DtoWeChaIsBind;
import com.talnetro.hrs100.entity.EntityOpenIdInfo;
import com.talnetro.hrs100.entity.EntityUserInfo;
import com.talnetro.hrs100.entity.EntityWeChatTokenInfo;
import com.talnetro.hrs100.entity.EntityWeChatUserInfo;
import com.talnetro.hrs100.network.WeChatBindApi;
import com.talnetro.hrs100.storage.UserInfoCache;
import com.talnetro.hrs100.ui.bind_third_platform.BindTipsDialog;
import com.talnetro.hrs100.ui.bind_third_platform.WeChatBindOrRegisterActivity;
import com.talnetro.hrs100.ui.bind_third_platform.WeChatLoginManager;
import com.tencent.b.b.d.a_2;
import com.tencent.b.b.f.c;
import com.tencent.b.b.h.b_2;
import com.tencent.b.b.h.d;

public class WXEntryActivity extends WechatHandlerActivity implements b_2 {

    /**
     * Created in onCreate and used by the HTTP callbacks in getResult, so those callbacks rely on
     * onCreate having run first.
     */
    Gson gson;

    @Override
    public void onGetMessageFromWXReq(WXMediaMessage msg) {
        // Any non-null message just brings the app up by starting its own launch intent, and the
        // message content is not read.
        if (msg != null) {
            Intent itLaunch = getPackageManager().getLaunchIntentForPackage(getPackageName());
            startActivity(itLaunch);
        }
    }

    @Override
    public void onShowMessageFromWXReq(WXMediaMessage msg) {
        // Only an app-extension message shows anything, as a toast of its extInfo text; null
        // messages and other media types are ignored.
        if (msg != null && msg.mediaObject != null
                && (msg.mediaObject instanceof WXAppExtendObject)) {
            WXAppExtendObject obj = (WXAppExtendObject) msg.mediaObject;
            Toast.makeText(this, obj.extInfo, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        gson = new Gson();
        com.tencent.b.b.h.a_2 api;
        // 获取微信API实例
        api = d.a(this, "YOUR_WECHAT_APP_ID", false);
        // 解析intent并把回调交给本类
        api.a(getIntent(), this);
    }

    @Override
    public void onReq(a_2 baseReq) {
        // Incoming requests are not handled: the activity closes at once and only logs the
        // request.
        finish();
        MLog.e("WXEntryActivity", " onReq baseReq = " + baseReq);
    }

    @Override
    public void onResp(com.tencent.b.b.d.b_2 baseResp) {
        // Only responses of type c.b_2 are processed, and any other response type goes straight to
        // finish().
        if (baseResp instanceof c.b_2) {
            c.b_2 resp = (c.b_2) baseResp;
            String code = resp.e;
            MLog.e("WXEntryActivity", " onResp baseResp.errCode = " + baseResp.a);
            // A value of 0 in the a field starts the token exchange with the code. Any other value
            // is reported as a failed authorization so the user can pick another login method.
            switch (baseResp.a) {
                case 0:
                    getResult(code);
                    break;
                default:
                    MLog.e("WXEntryActivity", " onResp error = 失败");
                    DialogUtils2.showShortToast(this, "授权失败,请使用其他方式登录");
                    break;
            }
        }
        // finish() runs for every response, including right after getResult has started its
        // thread, so the token and profile requests continue while this activity closes.
        finish();
    }

    private void getResult(final String code) {
        MLog.e("WXEntryActivity", " getResult code = " + code);
        // The token URL is built and the first request is issued on a new thread rather than on
        // the thread that delivered onResp.
        new Thread() {
            @Override
            public void run() {
                // Standard OAuth2 authorization-code exchange: the app id, the app secret and the
                // code from onResp all go into the query string.
                String getAccessTokenUrl = "https://api.weixin.qq.com/sns/oauth2/access_token?appid="
                        + "YOUR_WECHAT_APP_ID"
                        + "&secret="
                        + "YOUR_WECHAT_APP_SECRET"
                        + "&code="
                        + code
                        + "&grant_type=authorization_code";
                MLog.e("WXEntryActivity", " run getAccessToken");
                HttpHelper.get(getAccessTokenUrl, new EmptyProgressCallback<String>() {
                    @Override
                    public void onSuccess(String info) {
                        MLog.e("WXEntryActivity", " onSuccess token received");
                        try {
                            EntityWeChatTokenInfo entityWeChatTokenInfo = gson.fromJson(info, EntityWeChatTokenInfo.class);
                            // A response that parses to null or has no access_token ends the flow
                            // with the failure toast, for example a reply that carries only an
                            // error. openid is not checked here.
                            if (entityWeChatTokenInfo == null || TextUtils.isEmpty(entityWeChatTokenInfo.access_token)) {
                                MLog.e("WXEntryActivity", " onSuccess token error");
                                DialogUtils2.showShortToast(WXEntryActivity.this, "授权失败,请使用其他方式登录");
                                return;
                            }
                            String refreshAccessTokenUrl = "https://api.weixin.qq.com/sns/oauth2/refresh_token?appid="
                                    + "YOUR_WECHAT_APP_ID"
                                    + "&grant_type=refresh_token"
                                    + "&refresh_token="
                                    + entityWeChatTokenInfo.refresh_token;
                            MLog.e("WXEntryActivity", " onSuccess refreshAccessTokenUrl built");
                            String isEffectiveAuthorizationUrl = "https://api.weixin.qq.com/sns/auth?"
                                    + "access_token="
                                    + entityWeChatTokenInfo.access_token
                                    + "&openid="
                                    + entityWeChatTokenInfo.openid;
                            MLog.e("WXEntryActivity", " onSuccess isEffectiveAuthorizationUrl built");
                            // The profile request combines access_token and openid taken from the
                            // same token response.
                            String accessTokenUrl = "https://api.weixin.qq.com/sns/userinfo?access_token="
                                    + entityWeChatTokenInfo.access_token
                                    + "&openid="
                                    + entityWeChatTokenInfo.openid;
                            //使用获取到的accessToken  openId 去访问微信的用户接口获取用户的资料

                            HttpHelper.get(accessTokenUrl, new EmptyProgressCallback<String>() {
                                @Override
                                public void onSuccess(String responseInfo) {
                                    MLog.e("WXEntryActivity", " onSuccess responseInfo = " + responseInfo);
                                    try {
                                        EntityWeChatUserInfo entityWeChatUserInfo = gson.fromJson(responseInfo, EntityWeChatUserInfo.class);

                                        // 已登录则直接走绑定流程,未登录则先检查是否已绑定
                                        MLog.i("WXEntryActivity", "onSuccess BaseApplication.isLogin = " + BaseApplication.isLoggedIn);
                                        // Login state decides the path. A logged-in user binds
                                        // this WeChat account to the current account; otherwise
                                        // the server is asked whether this openid already belongs
                                        // to an account.
                                        if (BaseApplication.isLoggedIn) {
                                            MLog.i("WXEntryActivity", "onSuccess 我是登录之后的绑定流程........");
                                            loginBindAnother(entityWeChatUserInfo);
                                        } else {
                                            MLog.i("WXEntryActivity", "onSuccess 我是未登录的检查绑定流程........");
                                            checkIsBind(entityWeChatUserInfo);
                                            MLog.i("WXEntryActivity", "onSuccess entityWeChatUserInfo = " + entityWeChatUserInfo);
                                        }

                                    } catch (Exception e) {
                                        // Any parsing or branching error in the profile step ends
                                        // with the same failure toast as the token step.
                                        MLog.e("WXEntryActivity", " onSuccess e2 = " + e);
                                        DialogUtils2.showShortToast(WXEntryActivity.this, "授权失败,请使用其他方式登录");
                                    }
                                }
                            });
                        } catch (Exception e) {
                            // Covers errors from parsing the token response, building the URLs and
                            // issuing the profile request, all reported with the same toast.
                            e.printStackTrace();
                            MLog.e("WXEntryActivity", " onSuccess e1 = " + e);
                            DialogUtils2.showShortToast(WXEntryActivity.this, "授权失败,请使用其他方式登录");
                        }
                    }
                });
            }
        }.start();
    }

    /**
     * 登录之后的绑定流程,在绑定之前先判断有没有绑定过:不一样的账号直接去绑定
     *
     * @param entityWeChatUserInfo 微信用户信息
     */
    final void loginBindAnother(EntityWeChatUserInfo entityWeChatUserInfo) {
        // BaseApplication.openIdInfoList holds the platform bindings of the logged-in account.
        // When ListUtils.isEmpty reports it empty, the WeChat account is bound directly in the
        // else branch.
        if (!ListUtils.isEmpty(BaseApplication.openIdInfoList)) {
            EntityUserInfo infoCache = UserInfoCache.getInstance().getUserInfo();
            // Counts the opentype 1 entries seen in the loop; it stays 0 only when the account has
            // bindings but none of that type.
            int isHaveBindOther = 0;
            for (EntityOpenIdInfo info : BaseApplication.openIdInfoList) {
                if (info.opentype == 1) {//微信绑定的
                    isHaveBindOther++;
                    // A matching openid means this WeChat account is already bound. The user sees
                    // the tips dialog with the cached phone when one exists, or else a success
                    // toast, and that entry makes no bind call.
                    if (TextUtils.equals(info.openId, entityWeChatUserInfo.openid)) {
                        if (infoCache != null && !TextUtils.isEmpty(infoCache.mobilePhone)) {
                            BindTipsDialog.showBindTipsDialog(infoCache.mobilePhone, null);
                        } else {
                            DialogUtils2.showShortToast(WXEntryActivity.this, "绑定成功");
                        }
                        MLog.i("WXEntryActivity", "loginBindAnother相同的账号 ");
                        continue;
                    }
                    MLog.i("WXEntryActivity", "loginBindAnother不相同的账号 ");
                    // Each opentype 1 entry whose openId differs makes its own bindWeChat call.
                    // For example, entries [type 1 with openId X, type 2] and a profile openid Y
                    // give one call and a count of 1.
                    WeChatLoginManager.getInstance().bindWeChat(null, entityWeChatUserInfo, true);
                }
            }
            // With a count of 0, for example when the list holds only a type 2 entry, the loop
            // made no bind call, so the bind happens here.
            if (isHaveBindOther == 0) {//有绑定过其他平台,但是没有绑定过微信我去绑定了哦
                MLog.i("WXEntryActivity", "loginBindAnother有绑定过其他平台,但是没有绑定过微信我去绑定了哦");
                WeChatLoginManager.getInstance().bindWeChat(null, entityWeChatUserInfo, true);
            }
        } else {
            MLog.i("WXEntryActivity", "loginBindAnother 什么平台都没有绑定过,没有绑定过我去绑定了哦 ");
            WeChatLoginManager.getInstance().bindWeChat(null, entityWeChatUserInfo, true);
        }
    }

    /**
     * 检测是否绑定微信有账号没有再走下面的流程
     */
    final void checkIsBind(final EntityWeChatUserInfo entityWeChatUserInfo) {
        // Sends the profile to the server with platform type 6. Only a non-null DtoWeChaIsBind in
        // the result is acted on, so a null dataObject leaves the user with no further step.
        WeChatBindApi.getTimestamp().checkWeChatBind(entityWeChatUserInfo, 6, new HttpRequestCallback<DtoWeChaIsBind>(this) {
            @Override
            public void onSuccessResult(DtoResult info) {
                DtoWeChaIsBind dtoWeChaIsBind = (DtoWeChaIsBind) info.dataObject;
                if (dtoWeChaIsBind != null) {
                    // A positive usermemberId means an account already owns this openid, so login
                    // uses only the openid and type 6. Zero or below opens the screen for choosing
                    // login-and-bind or register-and-bind, with the profile passed under the extra
                    // key entity1.
                    if (dtoWeChaIsBind.usermemberId > 0) {
                        MLog.i("WXEntryActivity", "onSuccess 我已经有绑定的账号啦,直接走登录啦........");
                        WeChatLoginManager.getInstance().login("", "", "", entityWeChatUserInfo.openid,
                                6, WXEntryActivity.this, null, false, true);
                    } else {
                        MLog.i("WXEntryActivity", "onSuccess 我没有绑定的账号,跳转选择登录绑定,还是注册绑定的界面啦........");
                        WXEntryActivity.this.startActivity(new Intent(WXEntryActivity.this, WeChatBindOrRegisterActivity.class).putExtra("entity1", entityWeChatUserInfo));
                    }
                }
            }
        });
    }
}
