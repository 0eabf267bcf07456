/*
 * Finishes a successful mode-1 authentication: it marks the cached auth record as authenticated
 * and copies the submitted name and ID number, plus the activity's phone number, into the cached
 * auth and user records. It also derives sex and birthday from the ID number. Both records are
 * saved before any screen changes, so the info screen opened afterwards and the person screen,
 * flagged to reload, read the new values.
 */
package com.talnetro.hrs100.ui.person;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.dxl.utils.utils.MLog;
import com.dxl.utils.utils.StringUtils;
import com.talnetro.hrs100.callback.HttpRequestCallback;
import com.talnetro.hrs100.dto.DtoResult;
import com.talnetro.hrs100.entity.EntityUserAuth;
import com.talnetro.hrs100.entity.EntityUserInfo;
import com.talnetro.hrs100.storage.UserAuthCache;
import com.talnetro.hrs100.storage.UserInfoCache;
import com.talnetro.hrs100.dialog.ActivityStackManager;
import com.umeng.analytics.MobclickAgent;

class AuthenticationMode1Callback extends HttpRequestCallback<DtoResult> {

	final AuthenticationMode1Activity activity;
	/**
	 * These are the name and ID number sent with the request. The response body is never read;
	 * these values are what get written into the caches on success.
	 */
	final String personalName;
	final String personalIdCardNo;

	AuthenticationMode1Callback(AuthenticationMode1Activity activity,
			Context context, String personalName, String personalIdCardNo) {
		super(context);
		this.activity = activity;
		this.personalName = personalName;
		this.personalIdCardNo = personalIdCardNo;
	}

	@Override
	public void onSuccessResult(DtoResult result) {
		activity.showShortToast("恭喜您，认证成功");

		EntityUserInfo userInfo = UserInfoCache.getInstance().getUserInfo();
		EntityUserAuth userAuth = UserAuthCache.getInstance().getUserAuth();
		// A missing cached record is replaced with an empty one, so the fields below can always be
		// set and saved.
		if (userAuth == null)
			userAuth = new EntityUserAuth();
		if (userInfo == null)
			userInfo = new EntityUserInfo();
		userAuth.uthStatus = 2; // 已认证
		userAuth.authMode = 1; // 缴费认证
		userAuth.personalName = userInfo.personalName = personalName;
		userAuth.personalIdCardNo = personalIdCardNo;
		userAuth.mobilePhone = activity.phoneNumber;
		// Sex and birthday are derived only for ID numbers of exactly 18 characters. A parse
		// failure is logged and reported to analytics, but the caches below are still saved.
		try {
			if (!TextUtils.isEmpty(personalIdCardNo)
					&& personalIdCardNo.length() == 18) {
				String[] array = StringUtils
						.getBirthdayFromIdNum(personalIdCardNo);
				if (array != null && array.length == 2) {
					userInfo.personalSex = Integer.parseInt(array[0]);
					userInfo.personalBirthday = array[1];
				}
			}
		} catch (Exception e) {
			MLog.e("AuthenticationMode1Activity", "onSuccessResult" + e.toString());
			MobclickAgent.reportError(
					context,
					"TAG=个人认证(缴费认证)页面 checkInfoCompleted "
							+ e);
		}
		UserInfoCache.getInstance().saveUserInfo(userInfo);
		UserAuthCache.getInstance().saveUserAuth(userAuth);
		PersonActivity.reloadOnResume = true;
		// The info screen is started only when no instance is already on the activity stack, so it
		// is not opened twice.
		if (ActivityStackManager.getInstance().getActivity(AuthenticationInfoActivity.class) == null)
			activity.startActivity(new Intent(context,
					AuthenticationInfoActivity.class));
		ActivityStackManager.getInstance().finishActivity(AuthenticationModeListActivity.class);
		activity.finish();
	}

}
