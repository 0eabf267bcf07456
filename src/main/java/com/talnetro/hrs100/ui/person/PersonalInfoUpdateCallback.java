/*
 * Applies a successful partial update of personal info to the update screen's records. The
 * callback carries every candidate value, but only the fields belonging to the screen's updateType
 * are copied into userInfo. A name change also updates userAuth and, when a menu entry is
 * attached, jumps to that menu's detail page. Both records are then saved, the person screen is
 * flagged to reload and the update screen finishes.
 */
package com.talnetro.hrs100.ui.person;

import android.content.Context;

import com.talnetro.hrs100.R;
import com.talnetro.hrs100.callback.HttpRequestCallback;
import com.talnetro.hrs100.dialog.DialogUtils2;
import com.talnetro.hrs100.dto.DtoResult;
import com.talnetro.hrs100.storage.UserAuthCache;
import com.talnetro.hrs100.storage.UserInfoCache;
import com.talnetro.hrs100.ui.activity.CustomMenuJumper;

class PersonalInfoUpdateCallback extends HttpRequestCallback {

	/**
	 * These fields hold the values sent with the request. Only those matching updateType are used;
	 * the others may be fillers, such as the zeros and empty strings the save click listener
	 * passes.
	 */
	final PersonalPartInfoUpdateActivity activity;
	final String personalName;
	final int personalSex;
	final String personalBirthday;
	final int residenceCityId;
	final int residenceProvinceId;
	final int residenceCountyId;
	final String residenceAddress;
	final String emergencyLinkman;
	final String emergencyContactInfo;

	PersonalInfoUpdateCallback(PersonalPartInfoUpdateActivity activity,
			Context context, String personalName, int personalSex,
			String personalBirthday, int residenceCityId,
			int residenceProvinceId, int residenceCountyId,
			String residenceAddress, String emergencyLinkman,
			String emergencyContactInfo) {
		super(context);
		this.activity = activity;
		this.personalName = personalName;
		this.personalSex = personalSex;
		this.personalBirthday = personalBirthday;
		this.residenceCityId = residenceCityId;
		this.residenceProvinceId = residenceProvinceId;
		this.residenceCountyId = residenceCountyId;
		this.residenceAddress = residenceAddress;
		this.emergencyLinkman = emergencyLinkman;
		this.emergencyContactInfo = emergencyContactInfo;
	}

	@Override
	public void onSuccessResult(DtoResult result) {
		DialogUtils2.showShortToast(context, "设置成功");
		// updateType is compared against row view ids. An id that matches none of them changes no
		// field, yet both records are still saved and the screen still closes.
		switch (activity.updateType) {
		case R.id.relativeName:
			activity.userInfo.personalName = activity.userAuth.personalName = personalName;
			if (activity.menuEntity != null)
				CustomMenuJumper.getInstance().jumpToDetail(context,
						activity.menuEntity); // 跳到相应菜单详情页面
			break;
		case R.id.relativeSex:
			activity.userInfo.personalSex = personalSex;
			break;
		case R.id.relativeBirth:
			activity.userInfo.personalBirthday = personalBirthday;
			break;
		case R.id.relativeNowAddress:
			activity.userInfo.residenceCityId = residenceCityId;
			activity.userInfo.residenceProvinceId = residenceProvinceId;
			activity.userInfo.residenceCountyId = residenceCountyId;
			activity.userInfo.residenceAddress = residenceAddress;
			break;
		case R.id.relativeEmergencyContact:
			activity.userInfo.emergencyLinkman = emergencyLinkman;
			activity.userInfo.emergencyContactInfo = emergencyContactInfo;
			break;
		default:
			break;
		}
		UserInfoCache.getInstance().saveUserInfo(activity.userInfo);
		UserAuthCache.getInstance().saveUserAuth(activity.userAuth);
		PersonActivity.reloadOnResume = true;
		activity.finish();
	}

}
