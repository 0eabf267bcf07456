/*
 * Handles the chat-mode response that follows a successful login. When data arrives it sets
 * BaseApplication.isMessageReceived and copies the returned chatMode into unreadMessageCount. It
 * then finishes the login through the parent's manager, handler and bind flag. A missing payload
 * goes to the failure path, which only shows a toast asking the user to log in again.
 */
package com.talnetro.hrs100.ui.bind_third_platform;

import android.content.Context;

import com.talnetro.hrs100.base.BaseApplication;
import com.talnetro.hrs100.callback.HttpRequestCallback;
import com.talnetro.hrs100.dialog.DialogUtils2;
import com.talnetro.hrs100.dto.DtoGeneral;
import com.talnetro.hrs100.dto.DtoLoginInfo;
import com.talnetro.hrs100.dto.DtoResult;

// 登录后加载聊天模式的回调
class AutoLoginCallback extends HttpRequestCallback<DtoGeneral> {

    /**
     * Login result from the earlier request, passed unchanged to onLoginSuccess; this response
     * does not supply it.
     */
    final DtoLoginInfo loginInfo;
    final WeChatLoginCallback parent;

    AutoLoginCallback(WeChatLoginCallback weChatLoginCallback, Context context, DtoLoginInfo info) {
        super(context);
        parent = weChatLoginCallback;
        loginInfo = info;
    }

    @Override
    public void onSuccessResult(DtoResult dtoResult) {
        DtoGeneral dto = (DtoGeneral) dtoResult.dataObject;
        if (dto != null) {
            BaseApplication.isMessageReceived = true;
            BaseApplication.unreadMessageCount = dto.chatMode;
            parent.manager.onLoginSuccess(loginInfo, parent.handler, parent.bind);
        } else {
            onFailureResult(dtoResult);
        }
    }

    @Override
    public void onFailureResult(DtoResult dtoResult) {
        DialogUtils2.showShortToast(context, "请重新登录");
    }
}
