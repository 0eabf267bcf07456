/*
 * Completes legal-person verification: on success it sets uthStatus to 1 on the cached enterprise
 * home info, flags the settings fragment for refresh and moves on to the enterprise authentication
 * screen.
 */
package com.talnetro.hrs100.ui.enterprise;

import android.content.Context;
import android.content.Intent;

import com.talnetro.hrs100.base.BaseApplication;
import com.talnetro.hrs100.callback.HttpRequestCallback;
import com.talnetro.hrs100.dialog.ActivityEventManager;
import com.talnetro.hrs100.dto.DtoResult;

/**
 * 法人信息认证回调
 */
class LegalPersonAuthCallback extends HttpRequestCallback {

    final EnterpriseLegalPersonInfoActivity activity;

    LegalPersonAuthCallback(EnterpriseLegalPersonInfoActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onSuccessResult(DtoResult baseDto) {
        // The home info cache may be null; the refresh flag below is set either way.
        if (BaseApplication.enterpriseHomeInfo != null) {
            BaseApplication.enterpriseHomeInfo.uthStatus = 1;
        }
        EnterpriseSettingFragment.needRefresh = true;
        // 完成，启动企业认证界面继续完成企业认证
        activity.startActivity(new Intent(context, EnterpriseAuthenticationActivity.class));
        // Runs after startActivity, so the authentication screen is launched before
        // ActivityEventManager finishes its activities.
        ActivityEventManager.getInstance().finishActivities();
    }
}
