/*
 * Finishes a successful mode-3 authentication. Like the mode-1 callback, it marks the cached auth
 * record as authenticated and copies the name and ID number into the auth and user records.
 * Instead of a phone number, it stores the selected enterprise's short name as orgShortCode, and
 * it sets the person-screen reload flag before parsing the ID. Both records are saved; then the
 * info screen opens only if it is not already on the stack, the mode list closes and this activity
 * finishes.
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

class AuthenticationMode3Callback extends HttpRequestCallback<DtoResult> {

	final AuthenticationMode3Activity activity;
	final String personalName;
	final String personalIdCardNo;

	AuthenticationMode3Callback(AuthenticationMode3Activity activity,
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
		if (userAuth == null)
			userAuth = new EntityUserAuth();
		if (userInfo == null)
			userInfo = new EntityUserInfo();
		userAuth.uthStatus = 2; // 已认证
		userAuth.authMode = 3; // 员工认证
		userAuth.personalName = userInfo.personalName = personalName;
		userAuth.personalIdCardNo = personalIdCardNo;
		// The short name comes from currentBindInfo, which the item click listener sets from the
		// user's choice of enterprise.
		userAuth.orgShortCode = activity.currentBindInfo.orgShortName;
		PersonActivity.reloadOnResume = true;
		// Only an ID number of exactly 18 characters yields sex (the first element, parsed as an
		// integer) and birthday. A parse failure is logged and reported, and saving continues
		// regardless.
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
			MobclickAgent.reportError(context, "TAG=个人认证页面(员工认证) checkInfoCompleted "
					+ e);
		}
		UserInfoCache.getInstance().saveUserInfo(userInfo);
		UserAuthCache.getInstance().saveUserAuth(userAuth);
		if (ActivityStackManager.getInstance().getActivity(AuthenticationInfoActivity.class) == null)
			activity.startActivity(new Intent(context,
					AuthenticationInfoActivity.class));
		ActivityStackManager.getInstance().finishActivity(AuthenticationModeListActivity.class);
		activity.finish();
	}

}
