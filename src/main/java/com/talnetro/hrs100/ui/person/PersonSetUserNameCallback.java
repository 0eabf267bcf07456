/*
 * On a successful set-username request, shows a toast and copies the new name into the cached user
 * and the stored preferences. It flags the settings and message list screens to refresh, adjusts
 * the cached message counts, saves the user and closes the screen.
 */
package com.talnetro.hrs100.ui.person;

import android.content.Context;

import com.talnetro.hrs100.base.BaseApplication;
import com.talnetro.hrs100.callback.HttpRequestCallback;
import com.talnetro.hrs100.dto.DtoResult;
import com.talnetro.hrs100.entity.EntityMessageCount;
import com.talnetro.hrs100.storage.MessageCountCache;
import com.talnetro.hrs100.storage.UserInfoCache;

class PersonSetUserNameCallback extends HttpRequestCallback {

    final PersonSetUserNameActivity setUserNameActivity;

    PersonSetUserNameCallback(PersonSetUserNameActivity activity, Context context) {
        super(context);
        setUserNameActivity = activity;
    }

    @Override
    public void onSuccessResult(DtoResult result) {
        setUserNameActivity.showShortToast("设置成功，您可以使用用户名登录啦");
        setUserNameActivity.userInfo.accountName = setUserNameActivity.userName;
        BaseApplication.appPreferences.setUsername(setUserNameActivity.userName);
        PersonSettingActivity.reloadOnResume = true;
        MessageListActivity.needsRefresh = true;
        // Both the pending and total counts drop by one only when a cache entry exists and its
        // pending count is above zero, so a pending count of 0 never goes negative; for example, 3
        // and 5 become 2 and 4.
        EntityMessageCount messageCount = MessageCountCache.getInstance().getMessageCount();
        if (messageCount != null && messageCount.waitmsgcount > 0) {
            messageCount.waitmsgcount--;
            messageCount.allcount--;
            MessageCountCache.getInstance().saveMessageCount(messageCount);
        }
        UserInfoCache.getInstance().saveUserInfo(setUserNameActivity.userInfo);
        setUserNameActivity.finish();
    }

}
