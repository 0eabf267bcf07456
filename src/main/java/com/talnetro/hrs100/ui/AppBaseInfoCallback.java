/*
 * Handles the base-info response on the start screen. On success it copies contact fields into
 * static application state and preferences, triggers the city-database check and caches the app
 * version. The version update starts from here only if SplashCountDownTimer has already set
 * timerFinish; otherwise the timer's onFinish starts it. A null payload or a missing version is
 * treated as a failure, which retries through StartActivity up to a limit.
 */
package com.talnetro.hrs100.ui;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.dxl.utils.utils.MLog;
import com.talnetro.hrs100.base.BaseApplication;
import com.talnetro.hrs100.callback.HttpRequestCallback;
import com.talnetro.hrs100.constants.AppConstants;
import com.talnetro.hrs100.dialog.TextHelper;
import com.talnetro.hrs100.dialog.UmengErrorPoster;
import com.talnetro.hrs100.dto.DtoAppBaseInfo;
import com.talnetro.hrs100.dto.DtoResult;
import com.talnetro.hrs100.storage.VersionCache;
import com.talnetro.hrs100.ui.base.PromptNetworkFailActivity;
import com.talnetro.hrs100.ui.other.CityVersionUpdater;

import java.util.HashMap;
import java.util.Map;

/**
 * 获取应用基础信息的回调.
 */
class AppBaseInfoCallback extends HttpRequestCallback<DtoAppBaseInfo> {

    /**
     * Shared with the timer through the activity's timerFinish, dtoAppBaseInfo and failureTimes
     * fields.
     */
    private final StartActivity activity;

    AppBaseInfoCallback(StartActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onStarted() {
    }

    @Override
    public void onSuccessResult(DtoResult dtoResult) {
        // Stored on the activity before any check so the timer's onFinish can read it.
        activity.dtoAppBaseInfo = (DtoAppBaseInfo) dtoResult.dataObject;
        if (activity.dtoAppBaseInfo != null) {
            BaseApplication.isInitialized = activity.dtoAppBaseInfo.specialSwitch;
            BaseApplication.userPhone = activity.dtoAppBaseInfo.getCheckCodePhone;
            AppConstants.customerPhone = activity.dtoAppBaseInfo.getCheckCodePhone;
            BaseApplication.appPreferences.setKefuEmail(TextHelper.normalize(activity.dtoAppBaseInfo.kefuEmail));
            BaseApplication.appPreferences.setKefuPhone(TextHelper.normalize(activity.dtoAppBaseInfo.telphone));
            BaseApplication.appPreferences.setKefuQq(TextHelper.normalize(activity.dtoAppBaseInfo.serviceQQ));
            BaseApplication.appPreferences.setKefuWeixin(TextHelper.normalize(activity.dtoAppBaseInfo.serviceWeiXin));

            BaseApplication.setEmployeeToken(TextHelper.normalize(activity.dtoAppBaseInfo.imgUrl));
            BaseApplication.setEnterpriseToken(TextHelper.normalize(activity.dtoAppBaseInfo.cmsImageUrl));

            // 更新城市数据库
            CityVersionUpdater.getInstance().checkCityVersion(activity.dtoAppBaseInfo.cityDBVersion, activity.operateCitiesDatabase, context);

            // 更新App的新版本
            if (activity.dtoAppBaseInfo.version != null) {
                BaseApplication.isAndroidInReview = activity.dtoAppBaseInfo.version.androidInReview;
                VersionCache.getInstance().saveVersion(activity.dtoAppBaseInfo.version);
                // If the timer finished first, its onFinish saw no version, so the update must
                // start here.
                if (activity.timerFinish) {
                    MLog.i("StartActivity", "onSuccessResult 我是接口先搞定 ");
                    activity.startUpdateVersion(activity.dtoAppBaseInfo.version);
                }
            } else {
                UmengErrorPoster.postApiError(context, "version", "为空");
                // A missing version counts toward the retry limit and requests base info again.
                onFailureResult(dtoResult);
            }
        } else {
            onFailureResult(dtoResult);
        }
    }

    @Override
    public void onFailureResult(DtoResult dtoResult) {
        // Starting from 0, failures one and two request base info again; the third runs the base
        // failure handling and opens the network-failure page with error_type 2.
        this.activity.failureTimes += 1;
        if (this.activity.failureTimes < 3) {
            this.activity.getAppBaseInfo();
        } else {
            super.onFailureResult(dtoResult);
            activity.startActivityToIntent(new Intent(context, PromptNetworkFailActivity.class).putExtra("acTag", "开始页面").putExtra("error_type", 2));
        }
        // Reporting runs on every failure, retries included; an empty errmsg is reported as an
        // empty suffix.
        UmengErrorPoster.postApiError(context, "api", "base_GetAppInfo");
        if (dtoResult != null) {
            Map<String, String> errorMap = new HashMap<>();
            errorMap.put("api_errmsg", "base_GetAppInfo +" + (TextUtils.isEmpty(dtoResult.errmsg) ? "" : dtoResult.errmsg));
            UmengErrorPoster.postApiErrorMap(context, errorMap);
        }
    }
}
