/*
 * Shows a toast once the server accepts the request to send an email verification code. Failures
 * are left to the inherited HttpRequestCallback handling.
 */
package com.talnetro.hrs100.ui.person;

import android.content.Context;

import com.talnetro.hrs100.callback.HttpRequestCallback;
import com.talnetro.hrs100.dto.DtoResult;

class PersonBindEmailCodeCallback extends HttpRequestCallback {

	final PersonBindEmailActivity activity;

	PersonBindEmailCodeCallback(PersonBindEmailActivity activity,
			Context context) {
		super(context);
		this.activity = activity;
	}

	@Override
	public void onSuccessResult(DtoResult result) {
		activity.showShortToast("验证码已发送成功，请稍后");
	}

}
