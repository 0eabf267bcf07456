/*
 * Process-wide entry point for login and third-party account binding. login sends the request with
 * a WeChatLoginCallback, whose success path reaches onLoginSuccess through AutoLoginCallback once
 * the chat mode loads. onLoginSuccess selects the login target, refreshes city info and posts
 * message 99 with the login data. For bind logins it also relaunches the pending login intent and
 * closes every activity. bindWeChat builds a bind payload from the third-party user info and the
 * cached user, then sends it with a BindWeChatCallback.
 */
package com.talnetro.hrs100.ui.bind_third_platform;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.talnetro.hrs100.base.BaseActivity;
import com.talnetro.hrs100.base.BaseApplication;
import com.talnetro.hrs100.dto.DtoLoginInfo;
import com.talnetro.hrs100.entity.EntityUserInfo;
import com.talnetro.hrs100.entity.EntityWeChaBindInfo;
import com.talnetro.hrs100.entity.EntityWeChatUserInfo;
import com.talnetro.hrs100.network.NetworkUserAccount;
import com.talnetro.hrs100.network.WeChatBindApi;
import com.talnetro.hrs100.storage.UserInfoCache;
import com.talnetro.hrs100.ui.base.LoginActivity;
import com.talnetro.hrs100.ui.base.UserAccountManager;

/**
 * 微信登录绑定管理类。
 */
public class WeChatLoginManager {

    private static WeChatLoginManager instance;

    private WeChatLoginManager() {
    }

    /**
     * Lazily creates the single instance; synchronized so two concurrent first calls cannot create
     * two.
     */
    public static synchronized WeChatLoginManager getInstance() {
        if (instance == null) {
            instance = new WeChatLoginManager();
        }
        return instance;
    }

    /**
     * unionid goes only to the request; the callback keeps phone, smsCode, openid and thirdType
     * for saving the login.
     */
    public void login(String phone, String smsCode, String unionid, String openid, int thirdType, Context context, Handler handler, boolean needSave, boolean bind) {
        NetworkUserAccount.getTimestamp().login(phone, smsCode, unionid, openid, thirdType, new WeChatLoginCallback(this, context, phone, smsCode, openid, thirdType, handler, bind));
    }

    void onLoginSuccess(DtoLoginInfo dtoLoginInfo, Handler handler, boolean bind) {
        UserAccountManager.getInstance().chooseLoginTarget(dtoLoginInfo);
        UserAccountManager.getInstance().updateCityInfo();
        if (null != handler) {
            Message msg = Message.obtain();
            msg.what = 99;
            msg.obj = dtoLoginInfo;
            handler.sendMessage(msg);
        }
        // LoginActivity.pendingIntent must be set beforehand; it is used once and cleared, then
        // all activities are closed.
        if (bind) {
            LoginActivity.pendingIntent.putExtra("acTag", "登录页面");
            BaseActivity.context.startActivity(LoginActivity.pendingIntent);
            LoginActivity.pendingIntent = null;
            BaseApplication.exitAllActivities();
        }
    }

    public void bindWeChat(Handler handler, EntityWeChatUserInfo wechatUserInfo, boolean needPhoneCheck) {
        EntityWeChaBindInfo weChaBindInfo = new EntityWeChaBindInfo();
        EntityUserInfo userInfo = UserInfoCache.getInstance().getUserInfo();
        // usermemberId is filled only for a cached user with a non-zero id; otherwise it keeps its
        // default.
        if (userInfo != null && userInfo.userMemberId != 0){
            weChaBindInfo.usermemberId = userInfo.userMemberId;
        }
        // wechatUserInfo must be non-null; type is fixed at 6, and remark and otherInfo are sent
        // empty.
        weChaBindInfo.openId = wechatUserInfo.openid;
        weChaBindInfo.unionId = wechatUserInfo.unionid;
        weChaBindInfo.type = 6;
        weChaBindInfo.nickname = wechatUserInfo.nickname;
        weChaBindInfo.city = wechatUserInfo.city;
        weChaBindInfo.province = wechatUserInfo.province;
        weChaBindInfo.photoUrl = wechatUserInfo.headimgurl;
        weChaBindInfo.sex = wechatUserInfo.sex;
        weChaBindInfo.remark = "";
        weChaBindInfo.otherInfo = "";
        WeChatBindApi.getTimestamp().bindWeChat(weChaBindInfo, new BindWeChatCallback(this, BaseActivity.context,
                handler, weChaBindInfo, needPhoneCheck, userInfo));
    }
}
