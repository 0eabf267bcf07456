/*
 * Receives the app-info response for AboutActivity. A payload carrying a version is cached in
 * VersionCache, written to the activity's latestVersion and drawn. A missing payload or version is
 * treated as a failure. Failure redraws from the activity's existing latestVersion, which does
 * nothing when that is null.
 */
package com.talnetro.hrs100.ui.about;

import android.content.Context;

import com.talnetro.hrs100.callback.HttpRequestCallback;
import com.talnetro.hrs100.dto.DtoAppBaseInfo;
import com.talnetro.hrs100.dto.DtoResult;
import com.talnetro.hrs100.storage.VersionCache;

// 版本信息 回调
class VersionInfoCallback extends HttpRequestCallback<DtoAppBaseInfo> {
    final AboutActivity activity;

    VersionInfoCallback(AboutActivity activity, Context context) {
       super(context);
       this.activity = activity;
    }

    @Override
    public void onStarted() {
    }

    @Override
    public void onSuccessResult(DtoResult result) {
        DtoAppBaseInfo appInfo = (DtoAppBaseInfo) result.dataObject;
        if (appInfo != null && appInfo.version != null) {
            VersionCache.getInstance().saveVersion(appInfo.version);
            activity.latestVersion = appInfo.version;
            activity.showVersionState(appInfo.version);
        } else {
            // Routes an empty success through the same path as a real failure, so both redraw from
            // the previously held version.
            onFailureResult(result);
        }
    }

    @Override
    public void onFailureResult(DtoResult result) {
      activity.showVersionState(activity.latestVersion);
    }
}
