/*
 * Fills the mode-3 screen with the employee record returned by the server. Name and ID number are
 * shown whenever an item is present. The confirm button appears and the tip hides only when both
 * values are non-empty and the enterprise has done business for the employee; otherwise the tip
 * text explains why authentication is blocked.
 */
package com.talnetro.hrs100.ui.person;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.talnetro.hrs100.callback.HttpRequestCallback;
import com.talnetro.hrs100.dto.DtoEmployeeInfoCanBusiness;
import com.talnetro.hrs100.dto.DtoResult;
import com.talnetro.hrs100.entity.EntityEmployeeInfoCanBusiness;

class AuthenticationMode3InfoCallback extends HttpRequestCallback<DtoEmployeeInfoCanBusiness> {

	final AuthenticationMode3Activity activity;

	AuthenticationMode3InfoCallback(AuthenticationMode3Activity activity, Context context) {
		super(context);
		this.activity = activity;
	}

	@Override
	public void onSuccessResult(DtoResult result) {
		DtoEmployeeInfoCanBusiness some = (DtoEmployeeInfoCanBusiness) result.dataObject;
		// A null payload or a null item leaves the screen unchanged.
		if (some != null && some.item != null) {
			EntityEmployeeInfoCanBusiness eeicb = some.item;
			activity.nameView.setText(eeicb.name);
			activity.cardNumberView.setText(eeicb.identityCard);
			if (!TextUtils.isEmpty(eeicb.name)
					&& !TextUtils.isEmpty(eeicb.identityCard)) {
				if (eeicb.isBusiness) {
					activity.sureButton.setVisibility(View.VISIBLE);
					activity.tipsView.setVisibility(View.GONE);
				} else
					activity.tipsView.setText("该企业未给您办理过业务,无法进行实名认证");
			} else
				activity.tipsView.setText("您的信息不完善,无法进行实名认证");
		}
	}

}
