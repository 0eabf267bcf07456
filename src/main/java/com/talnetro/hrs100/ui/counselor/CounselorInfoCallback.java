/*
 * Handles the counselor-info request for a SICounselorFragment. A non-null result becomes both the
 * fragment's dtoCounselorInfo and the shared BaseApplication.counselorInfo, and its sendLimit sets
 * BaseApplication.sessionTimeoutSeconds. A null payload or a failure instead leaves the fragment
 * showing the shared BaseApplication.counselorInfo. Every path calls
 * CounselorDefaults.fillCounselorInfoDefaults before fragment.updateUI.
 */
package com.talnetro.hrs100.ui.counselor;

import android.content.Context;

import com.talnetro.hrs100.base.BaseApplication;
import com.talnetro.hrs100.callback.HttpRequestCallback;
import com.talnetro.hrs100.dto.DtoCounselorInfo;
import com.talnetro.hrs100.dto.DtoResult;

/**
 * 获取咨询师信息的回调函数
 *
 */
class CounselorInfoCallback extends HttpRequestCallback<DtoCounselorInfo> {
	final SICounselorFragment fragment;

    CounselorInfoCallback(SICounselorFragment siCounselorFragment, Context context) {
		super(context);
		this.fragment = siCounselorFragment;
	}

	@Override
	public void onSuccessResult(DtoResult result) {
		// A null payload shows the default counselor, then returns.
		fragment.dtoCounselorInfo = (DtoCounselorInfo) result.dataObject;
		if (fragment.dtoCounselorInfo == null) {
			CounselorDefaults.fillCounselorInfoDefaults();
			fragment.dtoCounselorInfo = BaseApplication.counselorInfo;
			fragment.updateUI();
			return;
		}
		BaseApplication.counselorInfo = fragment.dtoCounselorInfo;
		// Not updated on the null or failure paths, which keep the previous timeout.
		BaseApplication.sessionTimeoutSeconds = fragment.dtoCounselorInfo.sendLimit;

		CounselorDefaults.fillCounselorInfoDefaults();
		fragment.updateUI();
	}

	@Override
	public void onFailureResult(DtoResult result) {
		super.onFailureResult(result);
		CounselorDefaults.fillCounselorInfoDefaults();
		fragment.dtoCounselorInfo = BaseApplication.counselorInfo;
		fragment.updateUI();
	}
}
