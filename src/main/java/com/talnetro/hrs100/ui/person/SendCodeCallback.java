/*
 * Handles the reply to a verification-code request for the authentication activity; only the
 * success path is overridden, telling the user by short toast that the code was sent.
 */
package com.talnetro.hrs100.ui.person;

import android.content.Context;

import com.talnetro.hrs100.callback.HttpRequestCallback;
import com.talnetro.hrs100.dto.DtoResult;

/** Send authentication code request callback */
class SendCodeCallback extends HttpRequestCallback {
	 
	final AuthenticationMode1Activity authActivity;
	SendCodeCallback(AuthenticationMode1Activity authActivity, Context context) {
		super(context);
		this.authActivity = authActivity;
	}
	
	@Override
	public void onSuccessResult(DtoResult result) {
		authActivity.showShortToast("验证码已发送成功，请稍后");
	} 
}
