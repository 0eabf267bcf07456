/*
 * Handles the app info reply requested when the app returns to the foreground: on success with a
 * non-null version it stores the version in VersionCache and runs AppUpdateChecker's isForceUpdate
 * against the activity that triggered the request. The start and failure callbacks do nothing, so
 * a failed request is dropped without notice.
 */
package com.talnetro.hrs100.base;

import android.app.Activity;
import android.content.Context;

import com.talnetro.hrs100.callback.HttpRequestCallback;
import com.talnetro.hrs100.dialog.AppUpdateChecker;
import com.talnetro.hrs100.dto.DtoAppBaseInfo;
import com.talnetro.hrs100.dto.DtoResult;
import com.talnetro.hrs100.storage.VersionCache;

class VersionCheckCallback extends HttpRequestCallback<DtoAppBaseInfo> {
    final Activity activity;
    final ActivityLifecycleListener lifecycleListener;

    VersionCheckCallback(ActivityLifecycleListener listener, Context context, Activity activity) {
        // ActivityLifecycleListener passes BaseApplication.instance as the context; the activity
        // is kept apart for the update checker.
        super(context);
        this.lifecycleListener = listener;
        this.activity = activity;
    }

    @Override
    public void onStarted() {

    }

    @Override
    public void onSuccessResult(DtoResult result) {
        DtoAppBaseInfo dtoAppBaseInfo = (DtoAppBaseInfo) result.dataObject;
        // A null payload or null version skips both saving and the update check.
        if (dtoAppBaseInfo != null && dtoAppBaseInfo.version != null) {
            VersionCache.getInstance().saveVersion(dtoAppBaseInfo.version);
            AppUpdateChecker appUpdateChecker = new AppUpdateChecker(this.activity, dtoAppBaseInfo.version);
            appUpdateChecker.isForceUpdate();
        }
    }

    @Override
    public void onFailureResult(DtoResult result) {

    }
}
