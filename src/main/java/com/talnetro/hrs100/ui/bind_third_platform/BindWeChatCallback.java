/*
 * Receives the server's answer to a third-party account bind and mirrors it into in-memory app
 * state. On success it first sends message 198 to the caller's handler. It then records the bound
 * openId, type and nickname in BaseApplication.openIdInfoList, creating the list or an entry when
 * needed, and flags PersonSettingActivity to reload on resume. Only when needPhoneCheck is set
 * does the user see a confirmation: a tips dialog naming the mobile number, or a short toast. On
 * failure, a non-empty server message is forwarded to the handler as message 199.
 */
package com.talnetro.hrs100.ui.bind_third_platform;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.dxl.utils.utils.ListUtils;
import com.dxl.utils.utils.MLog;
import com.talnetro.hrs100.base.BaseApplication;
import com.talnetro.hrs100.callback.HttpRequestCallback;
import com.talnetro.hrs100.dialog.DialogUtils2;
import com.talnetro.hrs100.dto.DtoResult;
import com.talnetro.hrs100.entity.EntityOpenIdInfo;
import com.talnetro.hrs100.entity.EntityUserInfo;
import com.talnetro.hrs100.entity.EntityWeChaBindInfo;
import com.talnetro.hrs100.ui.person.PersonSettingActivity;

import java.util.ArrayList;

// 绑定微信回调
class BindWeChatCallback extends HttpRequestCallback {

    /**
     * When false, success produces no dialog or toast.
     */
    final boolean needPhoneCheck;
    /**
     * Payload built by bindWeChat; its openId, type and nickname are what get cached on success.
     */
    final EntityWeChaBindInfo bindInfo;
    final WeChatLoginManager manager;
    final Handler handler;
    /**
     * User cached at bind time, possibly null; only its mobilePhone is read, for the tips dialog.
     */
    final EntityUserInfo userInfo;

    BindWeChatCallback(WeChatLoginManager manager, Context context, Handler handler,
                       EntityWeChaBindInfo weChaBindInfo, boolean needPhoneCheck, EntityUserInfo userInfo) {
        super(context);
        this.manager = manager;
        this.handler = handler;
        bindInfo = weChaBindInfo;
        this.needPhoneCheck = needPhoneCheck;
        this.userInfo = userInfo;
    }

    @Override
    public void onSuccessResult(DtoResult dtoResult) {
        EntityOpenIdInfo entityOpenIdInfo;

        if (handler != null) {
            handler.sendEmptyMessage(198);
        }

        // 将获取的  绑定微信 的信息都记录下来
        if (null == BaseApplication.openIdInfoList) {
            BaseApplication.openIdInfoList = new ArrayList<>();
        }
        // 如果之前没有绑定微信的数据  直接添加绑定的信息
        if (ListUtils.isEmpty(BaseApplication.openIdInfoList)) {
            entityOpenIdInfo = new EntityOpenIdInfo();
            entityOpenIdInfo.openId = bindInfo.openId;
            entityOpenIdInfo.opentype = bindInfo.type;
            entityOpenIdInfo.openName = bindInfo.nickname;
            BaseApplication.openIdInfoList.add(entityOpenIdInfo);
            MLog.i("WeChatLogin", "onSuccessResult 我是绑定添加的数据 = " + BaseApplication.openIdInfoList.get(0));
        } else {
            //如果已经绑定了，直接修改绑定的信息
            MLog.i("WeChatLogin", "onSuccessResult 有绑定过的数据呢嘻嘻嘻 = ");
            // Every entry whose opentype matches the bind type is updated. If none matches,
            // a new entry is added.
            boolean matched = false;
            // Example: with entries of opentype 3 and 6 and a bind of type 6, only the second
            // entry gets the new openId and nickname and nothing is added; with a single type 3
            // entry, a new type 6 entry is appended.
            for (int i = 0; i < BaseApplication.openIdInfoList.size(); i++) {
                if (BaseApplication.openIdInfoList.get(i).opentype == bindInfo.type) {
                    matched = true;
                    BaseApplication.openIdInfoList.get(i).openId = bindInfo.openId;
                    BaseApplication.openIdInfoList.get(i).openName = bindInfo.nickname;
                    MLog.i("WeChatLogin", "onSuccessResult 我是绑定替换的数据 = " + BaseApplication.openIdInfoList.get(i));
                }
            }
            if (!matched) {
                entityOpenIdInfo = new EntityOpenIdInfo();
                entityOpenIdInfo.openId = bindInfo.openId;
                entityOpenIdInfo.opentype = bindInfo.type;
                entityOpenIdInfo.openName = bindInfo.nickname;
                BaseApplication.openIdInfoList.add(entityOpenIdInfo);
            }
        }

        // 绑定成功后个人设置页面要更新
        PersonSettingActivity.reloadOnResume = true;

        if (needPhoneCheck) {
            // A null user or an empty mobile number falls back to a plain toast, because the
            // dialog text is built around the number.
            if (userInfo != null && !TextUtils.isEmpty(userInfo.mobilePhone)) {
                BindTipsDialog.showBindTipsDialog(userInfo.mobilePhone, null);
            } else {
                DialogUtils2.showShortToast(BaseApplication.instance, "绑定成功");
            }
        }
    }

    @Override
    public void onFailureResult(DtoResult dtoResult) {
        MLog.i("WeChatLogin", "onFailureResult 绑定失败啦呜呜呜 ");
        // Base handling runs first; the handler message also needs a non-null result, a non-empty
        // errmsg and a handler.
        super.onFailureResult(dtoResult);
        if (null != dtoResult && !TextUtils.isEmpty(dtoResult.errmsg) && handler != null) {
            Message msg = Message.obtain();
            msg.what = 199;
            msg.obj = dtoResult.errmsg;
            handler.sendMessage(msg);
        }
    }
}
