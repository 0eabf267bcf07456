/*
 * Handles the login response. On success it saves the login data through NetworkUserAccount, then
 * requests the chat mode with an AutoLoginCallback that holds this object. That callback reads the
 * manager, handler and bind flag kept here to finish with onLoginSuccess. On failure the caller's
 * handler gets message 98 carrying the whole result; a null result instead shows a toast on the
 * front activity.
 */
package com.talnetro.hrs100.ui.bind_third_platform;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.dxl.utils.utils.MLog;
import com.talnetro.hrs100.base.BaseActivity;
import com.talnetro.hrs100.callback.HttpRequestCallback;
import com.talnetro.hrs100.dialog.DialogUtils2;
import com.talnetro.hrs100.dto.DtoLoginInfo;
import com.talnetro.hrs100.dto.DtoResult;
import com.talnetro.hrs100.network.CounselorApi;
import com.talnetro.hrs100.network.NetworkUserAccount;

// 请求微信登陆回调
class WeChatLoginCallback extends HttpRequestCallback<DtoLoginInfo> {

    final String phone;
    final String smsCode;
    final String openid;
    final int thirdType;
    final Handler handler;
    final boolean bind;
    final WeChatLoginManager manager;

    WeChatLoginCallback(WeChatLoginManager manager, Context context, String phone, String smsCode, String openid,
                        int thirdType, Handler handler, boolean bind) {
        super(context);
        this.manager = manager;
        this.phone = phone;
        this.smsCode = smsCode;
        this.openid = openid;
        this.thirdType = thirdType;
        this.handler = handler;
        this.bind = bind;
    }

    @Override
    public void onStarted() {
        super.onStarted();
    }

    @Override
    public void onSuccessResult(DtoResult dtoResult) {
        DtoLoginInfo dtoLoginInfo = (DtoLoginInfo) dtoResult.dataObject;
        // dtoLoginInfo may be null; it is passed as is to both saveLoginInfo and the chat-mode
        // callback.
        NetworkUserAccount.getTimestamp().saveLoginInfo(phone, smsCode, openid, thirdType, context, dtoLoginInfo, handler);
        MLog.i("LoginActivity", " onSuccessResult dtoResult = " + dtoResult);
        CounselorApi.getTimestamp().loadChatMode(new AutoLoginCallback(this, context, dtoLoginInfo));
    }

    @Override
    public void onFailureResult(DtoResult dtoResult) {
        MLog.i("LoginActivity", " onFailureResult dtoResult = " + dtoResult);
        if (null != dtoResult) {
            // A non-null result with no handler is dropped without any feedback.
            if (handler != null) {
                Message msg = Message.obtain();
                msg.what = 98;
                msg.obj = dtoResult;
                handler.sendMessage(msg);
            }
        } else {
            DialogUtils2.showShortToast(BaseActivity.context, "登录失败,请稍后重试");
        }
    }
}
