/*
 * Processes the chat-token response requested by UserAccountManager.requestRongToken. A missing
 * payload, an empty newImToken or a failure leaves BaseApplication.isPushEnabled false. Otherwise
 * the token is cached, its rcToken becomes BaseApplication.channelName and push is enabled.
 * Application flags then choose between connecting the chat client directly and storing the new
 * token on the cached user while refreshing counselor chat.
 */
package com.talnetro.hrs100.ui.base;

import android.content.Context;
import android.text.TextUtils;

import com.talnetro.hrs100.base.BaseApplication;
import com.talnetro.hrs100.callback.HttpRequestCallback;
import com.talnetro.hrs100.dialog.RongYunManager;
import com.talnetro.hrs100.dto.DtoRYToken;
import com.talnetro.hrs100.dto.DtoResult;
import com.talnetro.hrs100.entity.EntityUserInfo;
import com.talnetro.hrs100.storage.RYTokenCache;
import com.talnetro.hrs100.storage.UserInfoCache;
import com.talnetro.hrs100.ui.counselor.CounselorChatManager;

class RongTokenCallback extends HttpRequestCallback<DtoRYToken> {
    final UserAccountManager manager;

    RongTokenCallback(UserAccountManager manager, Context context) {
        super(context);
        this.manager = manager;
    }

    @Override
    public void onSuccessResult(DtoResult dtoResult) {
        DtoRYToken dtoRYToken = (DtoRYToken) dtoResult.dataObject;
        // Returning here means neither the token cache nor channelName is touched, so they keep
        // whatever requestRongToken left.
        if (dtoRYToken == null || TextUtils.isEmpty(dtoRYToken.newImToken)) {
            BaseApplication.isPushEnabled = false;
            return;
        }

        RYTokenCache.getInstance().saveRYToken(dtoRYToken);
        BaseApplication.channelName = dtoRYToken.rcToken;
        BaseApplication.isPushEnabled = true;
        // Only an unreadMessageCount of exactly 1 connects with channelName directly; any other
        // value takes the user-info path.
        if (BaseApplication.unreadMessageCount == 1) {
            RongYunManager.getInstance().connectRongYun2(BaseApplication.channelName);
        } else {
            EntityUserInfo userInfo = UserInfoCache.getInstance().getUserInfo();
            userInfo.newImToken = dtoRYToken.newImToken;
            UserInfoCache.getInstance().saveUserInfo(userInfo);

            // While isTokenRefreshing is false the chat info is fetched. When it is true, the
            // current subscription is cancelled before rejoining the group chat.
            if (!BaseApplication.isTokenRefreshing) {
                CounselorChatManager.getInstance().fetchChatInfo();
            } else {
                CounselorChatManager.getInstance().cancelSubscription();
                CounselorChatManager.getInstance().joinGroupChat();
            }
        }
    }

    @Override
    public void onFailureResult(DtoResult dtoResult) {
        BaseApplication.isPushEnabled = false;
    }
}
