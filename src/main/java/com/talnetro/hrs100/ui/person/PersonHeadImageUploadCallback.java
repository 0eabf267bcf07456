/*
 * Handles a successful head image upload. After a toast, it copies the returned source and
 * breviary image paths into the person screen's user record, creating one if absent. It then saves
 * the record to the user cache and logs both paths.
 */
package com.talnetro.hrs100.ui.person;

import android.content.Context;

import com.dxl.utils.utils.MLog;
import com.talnetro.hrs100.callback.HttpRequestCallback;
import com.talnetro.hrs100.dto.DtoResult;
import com.talnetro.hrs100.dto.DtoUploadHeadImage;
import com.talnetro.hrs100.entity.EntityUserInfo;
import com.talnetro.hrs100.storage.UserInfoCache;

class PersonHeadImageUploadCallback extends HttpRequestCallback<DtoUploadHeadImage> {

	final PersonActivity activity;

	PersonHeadImageUploadCallback(PersonActivity activity, Context context) {
		super(context);
		this.activity = activity;
	}

	@Override
	public void onSuccessResult(DtoResult result) {
		DtoUploadHeadImage duhi = (DtoUploadHeadImage) result.dataObject; // 照片地址信息
		activity.showShortToast("上传成功");
		// 更新头像
		if (duhi != null) {
			if (activity.userInfo == null)
				activity.userInfo = new EntityUserInfo();
			activity.userInfo.headPortrait01 = duhi.sourcePath;
			activity.userInfo.headPortrait02 = duhi.breviaryPath;
			UserInfoCache.getInstance().saveUserInfo(activity.userInfo);
			MLog.i("PersonActivity",
					" onSuccessResult headPortrait01 = "
							+ activity.userInfo.headPortrait01);
			MLog.i("PersonActivity",
					" onSuccessResult headPortrait02 = "
							+ activity.userInfo.headPortrait02);
		}

	}

}
