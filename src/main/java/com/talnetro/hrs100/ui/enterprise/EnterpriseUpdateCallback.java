/*
 * After a successful enterprise edit it shows a toast, may update the stored organisation name,
 * marks three screens for refresh and closes the edit activity.
 */
package com.talnetro.hrs100.ui.enterprise;

import android.content.Context;
import android.text.TextUtils;

import com.talnetro.hrs100.base.BaseApplication;
import com.talnetro.hrs100.callback.HttpRequestCallback;
import com.talnetro.hrs100.dto.DtoResult;

class EnterpriseUpdateCallback extends HttpRequestCallback {
    final UpdateEnterpriseInfoActivity activity;

    EnterpriseUpdateCallback(UpdateEnterpriseInfoActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onSuccessResult(DtoResult result) {
        activity.showShortToast("修改成功");
        // Only update type 2 with a non-empty new short name replaces the saved organisation name;
        // every other case leaves it unchanged.
        if (activity.updateType == 2) {
            if (!TextUtils.isEmpty(activity.updatedInfo.orgShortName)) {
                BaseApplication.appPreferences.setOrgName(activity.updatedInfo.orgShortName);
            }
        }

        EnterpriseSettingFragment.needRefresh = true;
        EnterpriseManageActivity.needRefresh=true;
        EnterpriseServiceWebFragment.needRefresh=true;

        activity.finish();

    }
}
