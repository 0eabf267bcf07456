/*
 * Finishes a successful mode-2 request, which only submits an application for review. The cached
 * auth record is set to status 1 rather than the 2 used by the mode-1 and mode-3 callbacks, given
 * the submitted name and ID number, and saved. This callback leaves the cached user info untouched
 * and derives nothing from the ID number; the screen handling afterwards matches the other modes.
 */
package com.talnetro.hrs100.ui.person;

import android.content.Context;
import android.content.Intent;

import com.talnetro.hrs100.callback.HttpRequestCallback;
import com.talnetro.hrs100.dto.DtoResult;
import com.talnetro.hrs100.entity.EntityUserAuth;
import com.talnetro.hrs100.storage.UserAuthCache;
import com.talnetro.hrs100.dialog.ActivityStackManager;

class AuthenticationMode2Callback extends HttpRequestCallback<DtoResult> {

	final AuthenticationMode2Activity activity;
	final String personalName;
	final String personalIdCardNo;

	AuthenticationMode2Callback(AuthenticationMode2Activity activity,
			Context context, String personalName, String personalIdCardNo) {
		super(context);
		this.activity = activity;
		this.personalName = personalName;
		this.personalIdCardNo = personalIdCardNo;
	}

	@Override
	public void onSuccessResult(DtoResult result) {
		activity.showShortToast("申请成功，请等待审核");

		EntityUserAuth userAuth = UserAuthCache.getInstance().getUserAuth();
		// A missing cached record is replaced with an empty one before it is filled in.
		if (userAuth == null)
			userAuth = new EntityUserAuth();
		userAuth.uthStatus = 1; // 申请认证，等待审核
		userAuth.authMode = 2;
		userAuth.personalName = personalName;
		userAuth.personalIdCardNo = personalIdCardNo;

		UserAuthCache.getInstance().saveUserAuth(userAuth);
		PersonActivity.reloadOnResume = true;
		if (ActivityStackManager.getInstance().getActivity(AuthenticationInfoActivity.class) == null)
			activity.startActivity(new Intent(context,
					AuthenticationInfoActivity.class));
		ActivityStackManager.getInstance().finishActivity(AuthenticationModeListActivity.class);
		activity.finish();
	}

}
