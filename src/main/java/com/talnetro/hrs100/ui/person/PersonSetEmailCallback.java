/*
 * On a successful set-email request, shows a toast, copies the new address into the screen's user
 * and flags the settings screen to reload. It then saves the user and opens the email verification
 * screen, passing the address as an extra.
 */
package com.talnetro.hrs100.ui.person;

import android.content.Context;
import android.content.Intent;

import com.talnetro.hrs100.base.BaseApplication;
import com.talnetro.hrs100.callback.HttpRequestCallback;
import com.talnetro.hrs100.dialog.DialogUtils2;
import com.talnetro.hrs100.dto.DtoResult;
import com.talnetro.hrs100.storage.UserInfoCache;

class PersonSetEmailCallback extends HttpRequestCallback {

    final PersonSetEmailActivity setEmailActivity;

    PersonSetEmailCallback(PersonSetEmailActivity activity, Context context) {
        super(context);
        setEmailActivity = activity;
    }

    @Override
    public void onSuccessResult(DtoResult result) {
        DialogUtils2.showShortToast(context, "设置成功");
        setEmailActivity.userInfo.email = setEmailActivity.email;
        // A freshly set address counts as unverified here, both in the cached user and in the
        // stored email state of 0.
        setEmailActivity.userInfo.emailCheck = false;
        BaseApplication.appPreferences.setEmailState(0);
        PersonSettingActivity.reloadOnResume = true;
        UserInfoCache.getInstance().saveUserInfo(setEmailActivity.userInfo);
        // 去验证邮箱
        setEmailActivity.startActivity(new Intent(context, PersonBindEmailActivity.class).putExtra("email", setEmailActivity.email));
    }

}
