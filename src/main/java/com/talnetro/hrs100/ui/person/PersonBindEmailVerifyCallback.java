/*
 * Applies a verified email binding. It flags the settings screen to reload and marks the
 * activity's user record as email-checked with the entered address. It then writes that address
 * and an email state of 1 to the app preferences and saves the record to the user cache.
 */
package com.talnetro.hrs100.ui.person;

import android.content.Context;

import com.talnetro.hrs100.base.BaseApplication;
import com.talnetro.hrs100.callback.HttpRequestCallback;
import com.talnetro.hrs100.dto.DtoResult;
import com.talnetro.hrs100.entity.EntityUserInfo;
import com.talnetro.hrs100.storage.UserInfoCache;

class PersonBindEmailVerifyCallback extends HttpRequestCallback {

	final PersonBindEmailActivity activity;

	PersonBindEmailVerifyCallback(PersonBindEmailActivity activity,
			Context context) {
		super(context);
		this.activity = activity;
	}

	@Override
	public void onSuccessResult(DtoResult result) {
		PersonSettingActivity.reloadOnResume = true; // 设置页面主动刷新
		// A missing user record is replaced with an empty one, so the saved cache entry then
		// carries only the email fields set here.
		if (activity.userInfo == null)
			activity.userInfo = new EntityUserInfo();
		activity.userInfo.emailCheck = true;
		activity.userInfo.email = activity.email;
		BaseApplication.appPreferences.setEmail(activity.email); // 新的邮箱
		BaseApplication.appPreferences.setEmailState(1);
		activity.showShortToast("验证成功");
		UserInfoCache.getInstance().saveUserInfo(activity.userInfo);

		// This screen is closed after this, so the cache and preference writes above must come
		// first.
		activity.finish();
	}

}
