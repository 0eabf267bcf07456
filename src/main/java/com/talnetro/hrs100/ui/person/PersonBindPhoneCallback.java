package com.talnetro.hrs100.ui.person;

import android.content.Context;

import com.talnetro.hrs100.base.BaseApplication;
import com.talnetro.hrs100.callback.HttpRequestCallback;
import com.talnetro.hrs100.dto.DtoGeneral;
import com.talnetro.hrs100.dto.DtoResult;
import com.talnetro.hrs100.storage.UserInfoCache;

/**
 * Handles a successful phone binding by updating the cached user, the stored phone, then closing
 * the bind screen.
 */
class PersonBindPhoneCallback extends HttpRequestCallback<DtoGeneral> {

    final PersonBindPhoneActivity bindPhoneActivity;

    PersonBindPhoneCallback(PersonBindPhoneActivity activity, Context context) {
        super(context);
        bindPhoneActivity = activity;
    }

    @Override
    public void onSuccessResult(DtoResult result) {
        // Makes the settings screen reload on resume so it shows the newly bound phone.
        PersonSettingActivity.reloadOnResume = true;
        bindPhoneActivity.userInfo.mobileCheck = true;
        bindPhoneActivity.userInfo.mobilePhone = bindPhoneActivity.phone;
        // Persist the updated user before the bind screen closes, so the next screen reads the new
        // number.
        UserInfoCache.getInstance().saveUserInfo(bindPhoneActivity.userInfo);
        BaseApplication.appPreferences.setPhoneNumber(bindPhoneActivity.phone);
        bindPhoneActivity.showShortToast("绑定成功");
        // Closes the bind screen.
        bindPhoneActivity.finish();
    }

}
